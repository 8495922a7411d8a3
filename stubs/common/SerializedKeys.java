// Stand-in for Firebase Crashlytics internals (not served by the registry): the custom keys waiting to be written.
package common;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public class SerializedKeys {
    public final AtomicReference<Runnable> pendingWrite = new AtomicReference<>();
    public AtomicMarkableReference keysRef;
    public Object metadata;
    public boolean isInternal;
}
