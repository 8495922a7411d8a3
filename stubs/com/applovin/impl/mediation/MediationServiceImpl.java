// Stand-in for an AppLovin SDK internal (the SDK is not served by the registry); only the members the app's merged code calls, doing nothing: no app flow reaches them.
package com.applovin.impl.mediation;

public class MediationServiceImpl {
    public static void f(MediationServiceImpl a, com.applovin.impl.g4_2 b, com.applovin.impl.mediation.g_2 c, MaxAdapterParametersImpl d, com.applovin.impl.r4_2 e, android.app.Activity f) {
    }
}
