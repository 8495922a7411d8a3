// Stand-in for Firebase components internals (firebase-components is not served by the registry): a provider handed in by the component container.
package components;

public class ComponentProvider extends storage.StaticProvider {
    public ComponentProvider(Object value) {
        super(value);
    }
}
