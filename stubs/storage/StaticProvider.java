// Stand-in for Firebase components internals (firebase-components is not served by the registry): a provider of one fixed value.
package storage;

import com.google.firebase.inject.Provider;

public class StaticProvider implements Provider {
    public final Object value;

    public StaticProvider(Object value) {
        this.value = value;
    }

    @Override
    public Object get() {
        return value;
    }
}
