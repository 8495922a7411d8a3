// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them: the SDK's mapper interface.
package com.applovin.impl;

public interface h3_2 {
    interface a_2 {
        Object a(Object value);
    }
}
