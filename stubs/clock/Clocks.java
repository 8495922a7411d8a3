// Stand-in for Firebase datatransport internals (not served by the registry): the wall and uptime clock providers.
package clock;

import android.os.SystemClock;

import storage.StaticProvider;

public final class Clocks {
    public static final StaticProvider wallClock = new StaticProvider((Clock) System::currentTimeMillis);
    public static final StaticProvider uptimeClock = new StaticProvider((Clock) SystemClock::elapsedRealtime);
}
