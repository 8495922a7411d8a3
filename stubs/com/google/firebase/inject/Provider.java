// Stand-in for Firebase components internals (firebase-components is not served by the registry): Provider.
package com.google.firebase.inject;

public interface Provider {
    Object get();
}
