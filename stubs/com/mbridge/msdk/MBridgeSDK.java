// Stand-in for the Mintegral SDK (not served by the registry): its init reports success, ads then simply never load.
package com.mbridge.msdk;

import android.content.Context;

import java.util.Map;

import com.mbridge.msdk.out.SDKInitStatusListener;

public class MBridgeSDK {
    public void init(Map map, Context context, SDKInitStatusListener listener) {
        listener.onInitSuccess();
    }
}
