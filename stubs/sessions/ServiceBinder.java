// Stand-in for Firebase Sessions internals (not served by the registry); a plain holder.
package sessions;

public class ServiceBinder {
}
