// Stand-in for Firebase Performance internals (not served by the registry); a plain holder.
package metrics;

public class MetricsService {

    public MetricsService(com.google.firebase.inject.Provider provider, core.CoreApp app, android.app.Application application, configs.ConfigSource config, MetricsSession session) {
    }
}
