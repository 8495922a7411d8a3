// Stand-in for Firebase components internals (firebase-components is not served by the registry): Provider.
package di;

public interface Provider {
    Object get();
}
