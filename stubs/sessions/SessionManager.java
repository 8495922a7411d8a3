// Stand-in for Firebase Sessions internals (not served by the registry); a plain holder.
package sessions;

public class SessionManager {

    public SessionManager(core.CoreApp app, settings.SessionSettings settings, concurrency.DispatchContext context, ServiceBinder binder) {
    }
}
