// Stand-in for Firebase Sessions internals (not served by the registry); a plain holder.
package settings;

public class SessionSettings {

    public SessionSettings(core.CoreApp app, concurrency.DispatchContext blocking, concurrency.DispatchContext background, installations.Installations installations) {
    }
}
