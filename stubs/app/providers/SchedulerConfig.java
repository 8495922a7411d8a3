// Stand-in for Firebase datatransport internals (not served by the registry): SchedulerConfig.
package app.providers;

public class SchedulerConfig {
}
