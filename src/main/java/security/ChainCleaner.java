package security;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

/** Turns the chain a peer sent into the chain from its first certificate to a trusted root. */
public abstract class ChainCleaner {
    /**
     * Throws SSLPeerUnverifiedException when no chain to a trusted root can be built.
     */
    public abstract List cleanChain(String hostname, List chain) throws SSLPeerUnverifiedException;
}
