package app.core;

public class IpAddressUtils {
    public static String intToIp(int i) {
        return (i & 0xFF) + "." +
                ((i >> 8) & 0xFF) + "." +
                ((i >> 16) & 0xFF) + "." +
                (i >> 24 & 0xFF);
    }

    public static String longToIp(long ip){
        return (ip >> 24 & 0xFF) + "." +
                (ip >> 16 & 0xFF) + "." +
                (ip >> 8 & 0xFF) + "." +
                (ip & 0xFF);
    }

    /**
     * IP 주소를 long 형식으로 변환
     */
    public static long ipToLong(String ipAddress) {
        // Expects at least four dot-separated decimal parts. Fewer throws
        // ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
        String[] addrArray = ipAddress.split("\\.");
        long num = 0;

        for (int i = 0; i < 4; i++) {
            int power = 3 - i;
            num |= (Long.parseLong(addrArray[i]) << (power * 8));
        }

        return num;
    }

    /**
     * 같은 /24 대역의 .1 주소 계산
     */
    public static long gatewayAddress(long ip) {
        return (ip >> 8 << 8) + 1;
    }

    /**
     * 같은 /24 대역의 .254 주소 계산
     */
    public static long lastHostAddress(long ip) {
        return (ip >> 8 << 8) + 254;
    }
}
