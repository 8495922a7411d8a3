// Stand-in for the AppLovin SDK public type (not served by the registry).
package com.applovin.mediation.adapter;

public interface MaxSignalProvider {

}
