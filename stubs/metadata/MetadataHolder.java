// Stand-in for Firebase Crashlytics internals (not served by the registry): the session a key snapshot belongs to.
package metadata;

public class MetadataHolder {
    public Object store;
    public Object sessionId;
}
