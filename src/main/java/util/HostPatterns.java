package util;

import java.util.regex.Pattern;

/**
 * The IP pattern is loose: any string containing a colon, or made only of digits and dots such as
 * 999.1, matches.
 */
public final class HostPatterns {
    /** Loosely matches an IPv6 or IPv4 literal, so such hosts are checked against IP entries. */
    public static final Pattern IP_ADDRESS = Pattern.compile("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)");
}
