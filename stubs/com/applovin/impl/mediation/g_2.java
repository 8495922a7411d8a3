// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them.
package com.applovin.impl.mediation;

public class g_2 {
    public static void d(g_2 a, com.applovin.mediation.adapter.MaxSignalProvider b, com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters c, android.app.Activity d, com.applovin.impl.r4_2 e, com.applovin.impl.g4_2 f) {
    }
}
