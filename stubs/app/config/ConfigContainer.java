// Stand-in for Firebase Remote Config internals (not served by the registry): ConfigContainer.
package app.config;

public class ConfigContainer {
}
