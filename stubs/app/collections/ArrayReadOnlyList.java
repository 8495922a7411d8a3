// Stand-in for Play Billing (not served by the registry), under the names the app's inlined billing code uses.
// = the billing library's immutable list.
package app.collections;

import java.util.AbstractList;

public class ArrayReadOnlyList extends AbstractList<Object> {
    final Object[] items;
    final int size;

    ArrayReadOnlyList(Object[] items, int size) {
        this.items = items;
        this.size = size;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return size;
    }
}
