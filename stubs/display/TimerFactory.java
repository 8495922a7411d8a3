// Stand-in for Firebase In-App Messaging internals (not served by the registry); a plain holder: the shared timer provider.
package display;

import storage.StaticProvider;

public final class TimerFactory {
    public static final StaticProvider instance = new StaticProvider(new RenewableTimer());
}
