// Stand-in for Play Billing (not served by the registry), under the names the app's inlined billing code uses.
package app.collections;

public final class ReadOnlyList {
    public static ArrayReadOnlyList fromArray(int size, Object[] items) {
        return new ArrayReadOnlyList(items, size);
    }
}
