// Stand-in for the AppLovin SDK's ad load callback (the SDK is not served by the registry).
package app.ads;

public interface AdCallback {
}
