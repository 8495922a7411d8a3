// Stand-in for Firebase In-App Messaging internals (not served by the registry): a provider of one instance.
package inject;

public class InstanceProvider extends storage.StaticProvider {
    public InstanceProvider(Object value) {
        super(value);
    }
}
