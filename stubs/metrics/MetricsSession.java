// Stand-in for Firebase Performance internals (not served by the registry); a plain holder.
package metrics;

public class MetricsSession {
}
