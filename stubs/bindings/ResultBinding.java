// Stand-in for Firebase components internals (firebase-components is not served by the registry): ComponentContainer.
package bindings;

public interface ResultBinding {
}
