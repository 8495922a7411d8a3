/*
 * Rebuilds a peer's certificate chain into an ordered path from the leaf toward a trusted root.
 * cleanChain starts from the first certificate in the list. On each step it asks the trust index
 * for a trusted issuer of the newest certificate in the path, and only when there is none does it
 * search the remaining peer certificates for one whose subject matches and whose key verifies the
 * signature. It returns at a trusted self-signed root that verifies its own signature, or when a
 * trusted issuer was already seen but no further link exists. Otherwise it throws
 * SSLPeerUnverifiedException, and equality and hashing depend only on the trust index.
 */
package app.tls.cert;

import security.ChainCleaner;

import java.security.GeneralSecurityException;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

public final class CertChainCleaner extends ChainCleaner {
    public final TrustRootIndex trustRootIndex;

    public CertChainCleaner(TrustRootIndex trustRootIndex) {
        this.trustRootIndex = trustRootIndex;
    }

    @Override
    public final List cleanChain(String hostname, List list) throws SSLPeerUnverifiedException {
        // The deque holds the peer certificates not yet placed in the path; an empty input list
        // makes removeFirst throw NoSuchElementException before any check runs.
        ArrayDeque arrayDeque = new ArrayDeque(list);
        ArrayList result = new ArrayList();
        result.add(arrayDeque.removeFirst());
        boolean foundTrusted = false;
        // Follows issuers for at most 9 links, preferring trusted roots over certificates sent by the peer.
        nextLink: for (int i = 0; i < 9; i++) {
            X509Certificate certificate = (X509Certificate) result.get(result.size() - 1);
            X509Certificate trustedCertificate = this.trustRootIndex.findTrustedIssuer(certificate);
            if (trustedCertificate != null) {
                // The trusted certificate is skipped only while the path is still just the leaf
                // and the leaf itself is the trusted one, so a trusted leaf is not listed twice.
                if (result.size() > 1 || !certificate.equals(trustedCertificate)) {
                    result.add(trustedCertificate);
                }
                if (trustedCertificate.getIssuerDN().equals(trustedCertificate.getSubjectDN())) {
                    try {
                        trustedCertificate.verify(trustedCertificate.getPublicKey());
                        return result;
                    } catch (GeneralSecurityException unused) {
                    }
                }
                // A trusted issuer that is not a verifying self-signed root still counts: the loop
                // continues from it, and running out of peer issuers later returns the path
                // instead of throwing.
                foundTrusted = true;
            } else {
                Iterator it = arrayDeque.iterator();
                while (it.hasNext()) {
                    X509Certificate x509Certificate2 = (X509Certificate) it.next();
                    if (certificate.getIssuerDN().equals(x509Certificate2.getSubjectDN())) {
                        try {
                            certificate.verify(x509Certificate2.getPublicKey());
                            // Removing the used certificate keeps it from being matched again on a
                            // later link.
                            it.remove();
                            result.add(x509Certificate2);
                            continue nextLink;
                        } catch (GeneralSecurityException unused2) {
                        }
                    }
                }
                if (!foundTrusted) {
                    throw new SSLPeerUnverifiedException("Failed to find a trusted cert that signed " + certificate);
                }
                return result;
            }
        }
        throw new SSLPeerUnverifiedException("Certificate chain too long: " + result);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof CertChainCleaner) && ((CertChainCleaner) obj).trustRootIndex.equals(this.trustRootIndex);
    }

    @Override
    public final int hashCode() {
        return this.trustRootIndex.hashCode();
    }
}
