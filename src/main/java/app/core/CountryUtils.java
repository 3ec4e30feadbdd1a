package app.core;

import java.util.Locale;

public final class CountryUtils {

    /**
     * The country's name in the device language for a two-letter code, e.g. "DE" gives "Germany";
     * a code with no known name comes back as it is.
     */
    public static String getCountryName(String code) {
        // An empty language keeps only the country; the name uses the default locale.
        return new Locale("", code).getDisplayCountry();
    }
}
