// Stand-in for Firebase datatransport internals (not served by the registry): the scheduler-config provider.
package storage;

public class ConfigProvider extends StaticProvider {
    public ConfigProvider(Object config) {
        super(config);
    }
}
