/*
 * Value object for a discovered network host: a fixed address and type, plus a hostname and MAC
 * that may be filled in later. Hosts sort by a numeric key derived from the address, while
 * equality compares address, hostname, MAC and type.
 */
package app.core;

public class HostInfo implements Comparable<HostInfo> {
    private final String ipAddress;
    private final long sortKey;
    private final HostType type;
    private String hostname = "";
    private String macAddress = "00:00:00:00:00:00";

    HostInfo(String ipAddress, HostType type) {
        this.ipAddress = ipAddress;
        this.type = type;
        // Computed once here, and compareTo uses only this key, so two hosts with the same address
        // compare as 0 even when equals is false.
        this.sortKey = IpAddressUtils.ipToLong(ipAddress);
    }

    public HostType getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HostInfo hostInfo = (HostInfo) o;
        return ipAddress.equals(hostInfo.ipAddress)
                && hostname.equals(hostInfo.hostname)
                && macAddress.equals(hostInfo.macAddress)
                && type == hostInfo.type;
    }

    public String getMacAddress() {
        return macAddress;
    }

    @Override
    public int hashCode() {
        int result = ipAddress.hashCode();
        result = 31 * result + hostname.hashCode();
        result = 31 * result + macAddress.hashCode();
        // Includes the mutable hostname and MAC, so the hash changes after either setter runs.
        result = 31 * result + type.hashCode();
        return result;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    void setMacAddress(String macAddress) {
        // A null MAC resets to the all-zero form; others are upper-cased, so equals matches MACs
        // regardless of input case.
        this.macAddress = macAddress != null ? macAddress.toUpperCase() : "00:00:00:00:00:00";
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public String getHostname() {
        return hostname;
    }

    @Override
    public String toString() {
        return "{ipAddress: \"" + ipAddress + "\", macAddress: \"" + macAddress + "\"}";
    }

    @Override
    public int compareTo(HostInfo hostInfo) {
        if (sortKey < hostInfo.sortKey) {
            return -1;
        }
        if (sortKey > hostInfo.sortKey) {
            return 1;
        }
        return 0;
    }

    public enum HostType {
        GATEWAY, SELF, COMMON
    }
}
