/*
 * Enumerates the two Internet Protocol versions, IPv4 and IPv6.
 */
package app.core;

public enum IpVersion {
    IPV4,
    IPV6
}
