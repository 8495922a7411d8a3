// Stand-in for firebase-datatransport's TransportRegistrar (needs firebase-components, not served); its factories answer a plain transport factory.
package com.google.firebase.datatransport;

import bindings.ResultBinding;

public class TransportRegistrar {
    public static Object a(ResultBinding container) {
        return new Object();
    }

    public static Object b(ResultBinding container) {
        return new Object();
    }
}
