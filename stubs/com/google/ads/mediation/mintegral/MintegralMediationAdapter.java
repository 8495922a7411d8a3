// Stand-in for the AdMob Mintegral mediation adapter (not served by the registry): only its SDK handle.
package com.google.ads.mediation.mintegral;

import com.mbridge.msdk.MBridgeSDK;

public class MintegralMediationAdapter {
    public static MBridgeSDK b = new MBridgeSDK();
}
