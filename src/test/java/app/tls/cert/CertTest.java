/*
 * Tests certificate chain cleaning and hostname matching with four certificates loaded from
 * chain.pem before each test. CertChainCleaner must rebuild the chain up to the root in its
 * TrustRootIndex, skipping the impostor and extra entries, and must reject any chain it cannot
 * complete. CertHostnameVerifier must match the leaf's DNS and IP entries and must fail when the
 * session has no verified peer.
 */
package app.tls.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSession;

import org.junit.Before;
import org.junit.Test;

/** chain.pem: leaf (SAN *.example.com, example.org, 192.0.2.7, 2001:db8::1) <- "Inter" <- self-signed "Root", then a self-signed impostor also named "Inter". */
public class CertTest {
    private X509Certificate leaf, inter, root, fake;

    @Before
    public void load() throws Exception {
        // The certificates come back in file order, which these indexes rely on.
        Object[] c = CertificateFactory.getInstance("X.509")
                .generateCertificates(getClass().getResourceAsStream("chain.pem")).toArray();
        leaf = (X509Certificate) c[0];
        inter = (X509Certificate) c[1];
        root = (X509Certificate) c[2];
        fake = (X509Certificate) c[3];
    }

    @Test
    public void chainIsCleanedToTrustedRoot() throws Exception {
        CertChainCleaner cleaner = new CertChainCleaner(new TrustRootIndex(root));
        // The root is missing from the input, so the cleaner adds it from the index.
        assertEquals(Arrays.asList(leaf, inter, root), cleaner.cleanChain("a.example.com", Arrays.asList(leaf, inter)));
        // An impostor with the right name but a wrong signature is passed over, as are extra certificates.
        assertEquals(Arrays.asList(leaf, inter, root), cleaner.cleanChain("a.example.com", Arrays.asList(leaf, fake, root, inter)));
    }

    @Test
    public void brokenChainIsRejected() {
        CertChainCleaner cleaner = new CertChainCleaner(new TrustRootIndex(root));
        // Neither a leaf followed only by the impostor nor a bare leaf reaches the trusted root.
        for (List<X509Certificate> chain : Arrays.asList(Arrays.asList(leaf, fake), Arrays.asList(leaf))) {
            try {
                cleaner.cleanChain("a.example.com", chain);
                fail("accepted " + chain.size());
            } catch (SSLPeerUnverifiedException expected) {
            }
        }
        try {
            // When only the impostor is trusted, even the real leaf and intermediate are refused.
            new CertChainCleaner(new TrustRootIndex(fake)).cleanChain("a.example.com", Arrays.asList(leaf, inter));
            fail();
        } catch (SSLPeerUnverifiedException expected) {
        }
    }

    @Test
    public void hostnamesMatchDnsAndIpEntries() {
        // Upper case, a trailing dot and the uncompressed IPv6 form must not matter, so IP entries
        // are compared as addresses, not as text.
        for (String host : new String[]{"a.example.com", "WWW.Example.COM", "a.example.com.", "example.org", "192.0.2.7", "2001:DB8:0:0:0:0:0:1"}) {
            assertTrue(host, CertHostnameVerifier.matchesHostname(host, leaf));
        }
        // The wildcard covers exactly one label, so the bare domain and a two-label prefix fail,
        // as do a neighbouring IP, an empty name and a leading dot.
        for (String host : new String[]{"example.com", "a.b.example.com", "www.example.org", "192.0.2.8", "leaf", "", ".example.org"}) {
            assertFalse(host, CertHostnameVerifier.matchesHostname(host, leaf));
        }
    }

    @Test
    public void verifyChecksThePeersFirstCertificate() {
        assertTrue(CertHostnameVerifier.INSTANCE.verify("x.example.com", session(new Certificate[]{leaf, inter})));
        assertFalse(CertHostnameVerifier.INSTANCE.verify("x.example.net", session(new Certificate[]{leaf})));
        assertFalse(CertHostnameVerifier.INSTANCE.verify("x.example.com", session(null)));
    }

    private static SSLSession session(Certificate[] peers) {
        // Every SSLSession call returns the given certificates, or throws
        // SSLPeerUnverifiedException when they are null, as an unverified session does.
        return (SSLSession) Proxy.newProxyInstance(SSLSession.class.getClassLoader(), new Class[]{SSLSession.class}, (p, m, a) -> {
            if (peers == null) throw new SSLPeerUnverifiedException("not verified");
            return peers;
        });
    }
}
