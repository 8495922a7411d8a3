// Stand-in for Firebase Crashlytics internals (not served by the registry): UserMetadata.
package app.metadata;

import java.util.concurrent.atomic.AtomicMarkableReference;

public class UserMetadata extends metadata.MetadataHolder {
    public final AtomicMarkableReference<String> userIdReference = new AtomicMarkableReference<>(null, false);
}
