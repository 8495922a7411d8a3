// Stand-in for Firebase datatransport internals (not served by the registry): Clock.
package clock;

public interface Clock {
    long getTime();
}
