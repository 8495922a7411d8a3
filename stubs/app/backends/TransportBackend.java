// Stand-in for Firebase datatransport internals (not served by the registry): TransportBackend.
package app.backends;

public interface TransportBackend {
}
