/*
 * Scans whois response lines for four values, keeping the first non-empty net range (inetnum or
 * NetRange), organization (netname, NetName or owner), descr and country (country or Country).
 * Lines starting with % or # and empty lines are skipped, and the scan stops once all four are
 * set. A response with no organization value yields null.
 */
package app.core;

import java.util.List;

public class WhoisParser {

    private static String extractValue(String line) {
        // Everything after the first colon, trimmed: "country:   XX" gives "XX".
        return line.substring(line.indexOf(":") + 1).trim();
    }


    public static WhoisInfo parse(List<String> resultList) {
        String netRange = "";
        String organization = "";
        String descr = "";
        String country = "";

        for (String line : resultList) {
            if (line.startsWith("%") || line.startsWith("#") || line.isEmpty()) {
                continue; // comment or empty line
            }

            // The else-if chain lets one line fill at most one field, and a field whose line had
            // an empty value stays empty, so a later line can still fill it.
            if (netRange.isEmpty() && (line.startsWith("inetnum:") || line.startsWith("NetRange:"))) {
                netRange = extractValue(line);
            } else if (organization.isEmpty() && (line.startsWith("netname:") || line.startsWith("NetName:") || line.startsWith("owner:"))) {
                organization = extractValue(line);
            } else if (descr.isEmpty() && line.startsWith("descr:")) {
                descr = extractValue(line);
            } else if (country.isEmpty() && (line.startsWith("country:") || line.startsWith("Country:"))) {
                country = extractValue(line);
            }

            if (!netRange.isEmpty() && !organization.isEmpty() && !descr.isEmpty() && !country.isEmpty()) {
                break;
            }
        }

        if (organization.isEmpty()) {
            return null;
        }

        return new WhoisInfo(
                organization,
                descr,
                country,
                netRange);
    }
}
