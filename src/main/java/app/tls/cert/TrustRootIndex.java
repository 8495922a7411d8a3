/*
 * Groups CA certificates by subject name when built, then finds which CA has a certificate's
 * issuer name and a public key that verifies its signature. Several CAs can share one name, so
 * each name keeps a set in insertion order, and the first CA that verifies is returned.
 */
package app.tls.cert;

import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

/** Trusted CA certificates by subject; finds the one that issued and signed a certificate. */
public final class TrustRootIndex {
    private final Map<X500Principal, Set<X509Certificate>> subjectToCaCerts = new HashMap<>();

    public TrustRootIndex(X509Certificate... caCerts) {
        for (X509Certificate caCert : caCerts) {
            // Because each name holds a set, a certificate listed twice is kept only once.
            subjectToCaCerts.computeIfAbsent(caCert.getSubjectX500Principal(), k -> new LinkedHashSet<>()).add(caCert);
        }
    }

    public X509Certificate findTrustedIssuer(X509Certificate cert) {
        Set<X509Certificate> issuers = subjectToCaCerts.get(cert.getIssuerX500Principal());
        // If no CA has that name there is no issuer; null is also returned when no candidate's key
        // verifies.
        if (issuers == null) return null;
        for (X509Certificate issuer : issuers) {
            PublicKey key = issuer.getPublicKey();
            try {
                // verify throws when the signature does not match this key or cannot be checked;
                // the loop then tries the next candidate.
                cert.verify(key);
                return issuer;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof TrustRootIndex && ((TrustRootIndex) other).subjectToCaCerts.equals(subjectToCaCerts);
    }

    @Override
    public int hashCode() {
        return subjectToCaCerts.hashCode();
    }
}
