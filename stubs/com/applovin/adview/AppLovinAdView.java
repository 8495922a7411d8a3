// Stand-in for the AppLovin SDK public type (not served by the registry); an ad view that never shows an ad.
package com.applovin.adview;

import android.content.Context;
import android.widget.RelativeLayout;

public class AppLovinAdView extends RelativeLayout {
    public AppLovinAdView(Context context) {
        super(context);
    }
}
