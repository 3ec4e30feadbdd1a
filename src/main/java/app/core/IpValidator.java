package app.core;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

public final class IpValidator {

    /**
     * Each octet is 0 to 255 without leading zeros: "01" and "256" are rejected.
     */
    private static final Pattern IPV4 = Pattern.compile(
            "((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)");

    /**
     * Dotted decimal, e.g. "203.0.113.7".
     */
    public static boolean isValidIpv4(String address) {
        return address != null && IPV4.matcher(address).matches();
    }

    /**
     * An IPv6 literal, e.g. "2001:db8::7". Text with a colon is parsed as a literal only, never
     * looked up as a name.
     */
    public static boolean isValidIpv6(String address) {
        if (address == null || !address.contains(":")) {
            return false;
        }
        try {
            return InetAddress.getByName(address) instanceof Inet6Address;
        } catch (UnknownHostException e) {
            return false;
        }
    }
}
