/*
 * Converts IPv4 addresses between dotted strings, ints and longs, and derives the .1 and .254
 * addresses of a /24 network. The int form takes its lowest byte as the first octet, while the
 * long form takes its highest byte first.
 */
package app.core;

public class IpAddressUtils {
    public static String intToIp(int address) {
        return (address & 0xFF) + "." +
                ((address >> 8) & 0xFF) + "." +
                ((address >> 16) & 0xFF) + "." +
                (address >> 24 & 0xFF);
    }

    public static String longToIp(long ip){
        return (ip >> 24 & 0xFF) + "." +
                (ip >> 16 & 0xFF) + "." +
                (ip >> 8 & 0xFF) + "." +
                (ip & 0xFF);
    }

    /**
     * Converts a dotted IPv4 address to a long.
     */
    public static long ipToLong(String ipAddress) {
        String[] addrArray = ipAddress.split("\\.");
        long num = 0;

        for (int i = 0; i < 4; i++) {
            int power = 3 - i;
            num |= (Long.parseLong(addrArray[i]) << (power * 8));
        }

        return num;
    }

    /**
     * The .1 address of the same /24 network.
     */
    public static long gatewayAddress(long ip) {
        return (ip >> 8 << 8) + 1;
    }

    /**
     * The .254 address of the same /24 network.
     */
    public static long lastHostAddress(long ip) {
        return (ip >> 8 << 8) + 254;
    }
}
