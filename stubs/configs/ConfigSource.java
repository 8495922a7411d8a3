// Stand-in for Firebase Performance internals (not served by the registry); a plain holder.
package configs;

public class ConfigSource {
}
