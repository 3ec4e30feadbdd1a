package app.core;

/**
 * Turns a frequency in MHz into its Wi-Fi channel number.
 */
public final class ChannelFormatter {

    /**
     * For example 2412 gives "1", 2484 gives "14", 5180 gives "36" and 5955 gives "1"; a frequency
     * outside the 2.4, 5 and 6 GHz channel plans gives null.
     */
    public static String formatChannel(int frequency) {
        int channel;
        if (frequency == 2484) {
            channel = 14;
        } else if (frequency >= 2412 && frequency <= 2472) {
            // 2412 gives (2412 - 2407) / 5 = 1 and 2472 gives 13; integer division maps an
            // off-grid 2414 to 1.
            channel = (frequency - 2407) / 5;
        } else if (frequency >= 4915 && frequency <= 4980) {
            // These channels count from 4000 MHz: 4920 gives 184.
            channel = (frequency - 4000) / 5;
        } else if (frequency >= 5035 && frequency <= 5885) {
            // 5180 gives 36 and 5885 gives 177.
            channel = (frequency - 5000) / 5;
        } else if (frequency == 5935) {
            // 6 GHz channel 2 lies below channel 1's frequency, off the formula.
            channel = 2;
        } else if (frequency >= 5955 && frequency <= 7115) {
            // 5955 gives 1 and 7115 gives 233.
            channel = (frequency - 5950) / 5;
        } else {
            return null;
        }
        return String.valueOf(channel);
    }
}
