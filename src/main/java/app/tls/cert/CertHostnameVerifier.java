/*
 * Checks whether a TLS peer's leaf certificate names the requested host. verify takes the first
 * peer certificate from the session and hands it to matchesHostname. That method compares an IP
 * literal against the certificate's IP address subject alternative names, and any other host
 * against its DNS names, allowing a leading wildcard label. A certificate with no subject
 * alternative names, or one whose names fail to parse, yields an empty list and so no match.
 */
package app.tls.cert;

import util.HostPatterns;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class CertHostnameVerifier implements HostnameVerifier {
    public static final CertHostnameVerifier INSTANCE = new CertHostnameVerifier();

    /**
     * Types 7 and 2 are the X.509 iPAddress and dNSName general-name types; the returned list puts
     * all IP names before all DNS names.
     */
    public static ArrayList getAllSubjectAltNames(X509Certificate certificate) {
        List<String> ipNames = getSubjectAltNamesOfType(certificate, 7);
        List<String> dnsNames = getSubjectAltNamesOfType(certificate, 2);
        ArrayList<String> names = new ArrayList<>(dnsNames.size() + ipNames.size());
        names.addAll(ipNames);
        names.addAll(dnsNames);
        return names;
    }

    public static List getSubjectAltNamesOfType(X509Certificate certificate, int type) {
        ArrayList names = new ArrayList();
        try {
            Collection<List<?>> subjectAlternativeNames = certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (List<?> list : subjectAlternativeNames) {
                // Each entry is a type-then-value pair; short or null entries and null values are
                // skipped instead of throwing.
                if (list != null && list.size() >= 2) {
                    Integer num = (Integer) list.get(0);
                    if (num != null && num.intValue() == type) {
                        String name = (String) list.get(1);
                        if (name != null) {
                            names.add(name);
                        }
                    }
                }
            }
            return names;
        } catch (CertificateParsingException unused) {
            return Collections.emptyList();
        }
    }

    public static boolean matchesHostname(String host, X509Certificate certificate) {
        boolean matched;
        if (HostPatterns.IP_ADDRESS.matcher(host).matches()) {
            List ipNames = getSubjectAltNamesOfType(certificate, 7);
            int size = ipNames.size();
            for (int i = 0; i < size; i++) {
                if (host.equalsIgnoreCase((String) ipNames.get(i))) {
                    return true;
                }
            }
        } else {
            // hostLower gains a trailing dot at the first usable pattern and keeps it for later
            // patterns, so host and pattern are both compared in dot-terminated form.
            String hostLower = host.toLowerCase(Locale.US);
            List dnsNames = getSubjectAltNamesOfType(certificate, 2);
            int size2 = dnsNames.size();
            for (int i = 0; i < size2; i++) {
                boolean matches = false;
                String pattern = (String) dnsNames.get(i);
                // An empty name, a name starting with a dot or a name ending in two dots, on
                // either side, never matches.
                if (hostLower != null && hostLower.length() != 0 && !hostLower.startsWith(".") && !hostLower.endsWith("..") && pattern != null && pattern.length() != 0 && !pattern.startsWith(".") && !pattern.endsWith("..")) {
                    if (!hostLower.endsWith(".")) {
                        hostLower = hostLower.concat(".");
                    }
                    if (!pattern.endsWith(".")) {
                        pattern = pattern.concat(".");
                    }
                    String patternLower = pattern.toLowerCase(Locale.US);
                    if (!patternLower.contains("*")) {
                        matches = hostLower.equals(patternLower);
                    } else if (!patternLower.startsWith("*.") || patternLower.indexOf('*', 1) != -1 || hostLower.length() < patternLower.length() || "*.".equals(patternLower)) {
                        matches = false;
                    } else {
                        // A wildcard only covers a single label left of the pattern's suffix.
                        String suffix = patternLower.substring(1);
                        if (hostLower.endsWith(suffix)) {
                            int length = hostLower.length() - suffix.length();
                            if (length <= 0 || hostLower.lastIndexOf('.', length - 1) == -1) {
                                matches = true;
                            }
                        }
                    }
                    matched = matches;
                } else {
                    matched = false;
                }
                if (matched) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean verify(String host, SSLSession session) {
        try {
            return matchesHostname(host, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (SSLException unused) {
            return false;
        }
    }
}
