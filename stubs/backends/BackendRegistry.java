// Stand-in for Firebase datatransport internals (not served by the registry): BackendRegistry, backends by name.
package backends;

import java.util.HashMap;
import java.util.Map;

import app.backends.TransportBackend;

public class BackendRegistry {
    private final Map<String, TransportBackend> backends = new HashMap<>();

    public void register(String name, TransportBackend backend) {
        backends.put(name, backend);
    }

    public TransportBackend getBackend(String name) {
        return backends.get(name);
    }
}
