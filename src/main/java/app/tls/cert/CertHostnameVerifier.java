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
     * Type 7 entries are IP addresses and type 2 are DNS names. IP entries come first in the
     * result.
     */
    public static ArrayList getAllSubjectAltNames(X509Certificate x509Certificate) {
        List<String> subjectAltNamesOfType = getSubjectAltNamesOfType(x509Certificate, 7);
        List<String> subjectAltNamesOfType2 = getSubjectAltNamesOfType(x509Certificate, 2);
        ArrayList<String> arrayList = new ArrayList<>(subjectAltNamesOfType2.size() + subjectAltNamesOfType.size());
        arrayList.addAll(subjectAltNamesOfType);
        arrayList.addAll(subjectAltNamesOfType2);
        return arrayList;
    }

    /**
     * A missing extension, malformed entries and parse errors all give an empty or shorter list,
     * which leads to no match rather than an exception.
     */
    public static List getSubjectAltNamesOfType(X509Certificate x509Certificate, int i4) {
        ArrayList arrayList = new ArrayList();
        try {
            Collection<List<?>> subjectAlternativeNames = x509Certificate.getSubjectAlternativeNames();
            if (subjectAlternativeNames == null) {
                return Collections.emptyList();
            }
            for (List<?> list : subjectAlternativeNames) {
                if (list != null && list.size() >= 2) {
                    Integer num = (Integer) list.get(0);
                    if (num != null && num.intValue() == i4) {
                        String str = (String) list.get(1);
                        if (str != null) {
                            arrayList.add(str);
                        }
                    }
                }
            }
            return arrayList;
        } catch (CertificateParsingException unused) {
            return Collections.emptyList();
        }
    }

    public static boolean matchesHostname(String str, X509Certificate x509Certificate) {
        boolean zMatch;
        // An IP literal is compared only against IP entries, ignoring case. DNS entries and the
        // subject name are never consulted for it.
        if (HostPatterns.IP_ADDRESS.matcher(str).matches()) {
            List list = getSubjectAltNamesOfType(x509Certificate, 7);
            int size = list.size();
            for (int i4 = 0; i4 < size; i4++) {
                if (str.equalsIgnoreCase((String) list.get(i4))) {
                    return true;
                }
            }
        } else {
            String strLowerCase = str.toLowerCase(Locale.US);
            List list2 = getSubjectAltNamesOfType(x509Certificate, 2);
            int size2 = list2.size();
            for (int i5 = 0; i5 < size2; i5++) {
                boolean zMatches = false;
                String str2 = (String) list2.get(i5);
                // Empty names, a leading dot or a trailing ".." on either side never match.
                if (strLowerCase != null && strLowerCase.length() != 0 && !strLowerCase.startsWith(".") && !strLowerCase.endsWith("..") && str2 != null && str2.length() != 0 && !str2.startsWith(".") && !str2.endsWith("..")) {
                    // A trailing dot is added to both so "a.com" and "a.com." compare equal. The
                    // host keeps its dot for the remaining entries.
                    if (!strLowerCase.endsWith(".")) {
                        strLowerCase = strLowerCase.concat(".");
                    }
                    if (!str2.endsWith(".")) {
                        str2 = str2.concat(".");
                    }
                    String strLowerCase2 = str2.toLowerCase(Locale.US);
                    if (!strLowerCase2.contains("*")) {
                        zMatches = strLowerCase.equals(strLowerCase2);
                    } else if (!strLowerCase2.startsWith("*.") || strLowerCase2.indexOf(42, 1) != -1 || strLowerCase.length() < strLowerCase2.length() || "*.".equals(strLowerCase2)) {
                        zMatches = false;
                    } else {
                        // A wildcard only covers a single label left of the pattern's suffix.
                        String strSubstring = strLowerCase2.substring(1);
                        if (strLowerCase.endsWith(strSubstring)) {
                            int length = strLowerCase.length() - strSubstring.length();
                            // Example: "*.example.com." gives suffix ".example.com." (13 chars).
                            // "a.example.com." leaves 1 char, "a", with no dot, so it matches.
                            // "a.b.example.com." leaves "a.b", which contains a dot, so it does
                            // not.
                            if (length <= 0 || strLowerCase.lastIndexOf(46, length - 1) == -1) {
                                zMatches = true;
                            }
                        }
                    }
                    zMatch = zMatches;
                } else {
                    zMatch = false;
                }
                if (zMatch) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final boolean verify(String str, SSLSession sSLSession) {
        try {
            // Only the first peer certificate is checked. An unverified session surfaces as an
            // SSLException and yields false.
            return matchesHostname(str, (X509Certificate) sSLSession.getPeerCertificates()[0]);
        } catch (SSLException unused) {
            return false;
        }
    }
}
