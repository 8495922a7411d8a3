// Stand-in for firebase-datatransport's TransportRegistrar (needs firebase-components, not served); its factories answer a plain transport factory.
package com.google.firebase.datatransport;

import com.google.firebase.components.ComponentContainer;

public class TransportRegistrar {
    public static Object a(ComponentContainer container) {
        return new Object();
    }

    public static Object b(ComponentContainer container) {
        return new Object();
    }
}
