package app.core;

/**
 * Wi-Fi channel numbers from centre frequencies.
 */
public final class FrequencyUtils {

    /**
     * The channel of a centre frequency in MHz, e.g. 2437 gives "6", 5180 gives "36" and 5955
     * gives "1"; null for a frequency outside the Wi-Fi bands.
     */
    public static String getBandName(int frequency) {
        int channel;
        if (frequency == 2484) {
            channel = 14;
        } else if (frequency >= 2412 && frequency <= 2472) {
            channel = (frequency - 2407) / 5;
        } else if (frequency >= 4915 && frequency <= 4980) {
            channel = (frequency - 4000) / 5;
        } else if (frequency >= 5035 && frequency <= 5885) {
            channel = (frequency - 5000) / 5;
        } else if (frequency == 5935) {
            channel = 2;
        } else if (frequency >= 5955 && frequency <= 7115) {
            channel = (frequency - 5950) / 5;
        } else {
            return null;
        }
        return String.valueOf(channel);
    }

    private FrequencyUtils() {
    }
}
