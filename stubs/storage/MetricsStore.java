// Stand-in for Firebase datatransport internals (not served by the registry): ClientHealthMetricsStore.
package storage;

public class MetricsStore {
}
