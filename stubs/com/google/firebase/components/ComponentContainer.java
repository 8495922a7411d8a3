// Stand-in for Firebase components internals (firebase-components is not served by the registry): ComponentContainer.
package com.google.firebase.components;

public interface ComponentContainer {
}
