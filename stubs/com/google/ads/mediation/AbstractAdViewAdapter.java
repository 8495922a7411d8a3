// Stand-in for Google Mobile Ads mediation internals (not served by the registry): the AdMob adapter base class.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
