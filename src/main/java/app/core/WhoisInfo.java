/*
 * Immutable holder for four whois text fields: network name, description, country and inetNum.
 * toString prints each field in single quotes, and a null field prints as the word null inside the
 * quotes.
 */
package app.core;

public class WhoisInfo {
    public final String netName;
    public final String description;
    public final String country;
    public final String inetNum;

    public WhoisInfo(final String netName,
                     final String description,
                     final String country,
                     final String inetNum) {
        this.netName = netName;
        this.description = description;
        this.country = country;
        this.inetNum = inetNum;
    }

    @Override
    public String toString() {
        return "WhoisInfo{" +
                "netName='" + netName + '\'' +
                ", description='" + description + '\'' +
                ", country='" + country + '\'' +
                ", inetNum='" + inetNum + '\'' +
                '}';
    }
}
