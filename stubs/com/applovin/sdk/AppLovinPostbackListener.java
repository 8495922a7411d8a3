// Stand-in for the AppLovin SDK public type (not served by the registry).
package com.applovin.sdk;

public interface AppLovinPostbackListener {

}
