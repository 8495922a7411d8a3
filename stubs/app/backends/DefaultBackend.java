// Stand-in for Firebase datatransport internals (not served by the registry): the CCT backend; prepare = decorate (nothing is added here).
package app.backends;

import app.transport.TransportEvent;

public class DefaultBackend implements TransportBackend {
    public TransportEvent prepare(TransportEvent event) {
        return event;
    }
}
