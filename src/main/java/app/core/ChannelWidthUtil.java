package app.core;

import android.net.wifi.ScanResult;
import android.os.Build;
import android.util.SparseIntArray;

/**
 * Resolves a scan result's channel width in MHz, returning -1 when the width cannot be determined.
 */
public final class ChannelWidthUtil {

    /**
     * Keyed by 2.4 GHz centre frequency in MHz; every channel is 22 MHz wide, so each spans its
     * centre plus or minus 11 MHz.
     */
    private static final SparseIntArray WIDTHS_2G = new SparseIntArray() {{
        append(2412, 22); // 1+- 11  22MHz
        append(2417, 22); // 2+- 11  22MHz
        append(2422, 22); // 3+- 11  22MHz
        append(2427, 22); // 4+- 11  22MHz
        append(2432, 22); // 5+- 11  22MHz
        append(2437, 22); // 6+- 11  22MHz
        append(2442, 22); // 7+- 11  22MHz
        append(2447, 22); // 8+- 11  22MHz
        append(2452, 22); // 9+- 11  22MHz
        append(2457, 22); // 10+- 11 22MHz
        append(2462, 22); // 11+- 11 22MHz
        append(2467, 22); // 12+- 11 22MHz
        append(2472, 22); // 13+- 11 22MHz
        append(2484, 22); // 14+- 11 22MHz
    }};

    /**
     * Keyed by 5 GHz centre frequency in MHz; the width is implied by the channel, e.g. 5210 is
     * channel 42 and spans 80 MHz.
     */
    private static final SparseIntArray WIDTHS_5G = new SparseIntArray() {{
        append(4915, 10);  //183+- 5  10MHz
        append(4920, 20);  //184+- 10 20MHz
        append(4925, 10);  //185+- 5  10MHz
        append(4935, 10);  //187+- 5  10MHz
        append(4940, 20);  //188+- 10 20MHz
        append(4945, 10);  //189+- 5  10MHz
        append(4960, 20);  //192+- 10 20MHz
        append(4980, 20);  //196+- 10 20MHz
        append(5035, 10);  // 7+- 5   10MHz
        append(5040, 20);  // 8+- 10  20MHz
        append(5045, 10);  // 9+- 5   10MHz
        append(5055, 10); //11+- 5  10MHz
        append(5060, 20); //12+- 10 20MHz
        append(5080, 20); //16+- 10 20MHz
        append(5170, 20); //34+- 10 20MHz
        append(5180, 20); //36+- 10 20MHz
        append(5190, 40); //38+- 20 40MHz
        append(5200, 20); //40+- 10 20MHz
        append(5210, 80); //42+- 40 80MHz
        append(5220, 20); //44+- 10 20MHz
        append(5230, 40); //46+- 20 40MHz
        append(5240, 20); //48+- 10 20MHz
        append(5250, 160); //50+- 80 160MHz
        append(5260, 20); //52+- 10 20MHz
        append(5270, 40); //54+- 20 40MHz
        append(5280, 20); //56+- 10 20MHz
        append(5290, 80); //58+- 40 80MHz
        append(5300, 20); //60+- 10 20MHz
        append(5310, 40); //62+- 20 40MHz
        append(5320, 20); //64+- 10 20MHz
        append(5500, 20); //100+- 10 20MHz
        append(5510, 40); //102+- 20 40MHz
        append(5520, 20); //104+- 10 20MHz
        append(5530, 80); //106+- 40 80MHz
        append(5540, 20); //108+- 10 20MHz
        append(5550, 40); //110+- 20 40MHz
        append(5560, 20); //112+- 10 20MHz
        append(5570, 160); //114+- 80 160MHz
        append(5580, 20); //116+- 10 20MHz
        append(5590, 40); //118+- 20 40MHz
        append(5600, 20); //120+- 10 20MHz
        append(5610, 80); //122+- 40 80MHz
        append(5620, 20); //124+- 10 20MHz
        append(5630, 40); //126+- 20 40MHz
        append(5640, 20); //128+- 10 20MHz
        append(5660, 20); //132+- 10 20MHz
        append(5670, 40); //134+- 20 40MHz
        append(5680, 20); //136+- 10 20MHz
        append(5690, 80); //138+- 40 80MHz
        append(5700, 20); //140+- 10 20MHz
        append(5710, 40); //142+- 20 40MHz
        append(5720, 20); //144+- 10 20MHz
        append(5745, 20); //149+- 10 20MHz
        append(5755, 40); //151+- 20 40MHz
        append(5765, 20); //153+- 10 20MHz
        append(5775, 80); //155+- 40 80MHz
        append(5785, 20); //157+- 10 20MHz
        append(5795, 40); //159+- 20 40MHz
        append(5805, 20); //161+- 10 20MHz
        append(5825, 20); //165+- 10 20MHz
    }};

    // Maps a ScanResult channel width code to a width in MHz
    public static int channelWidthFromCode(int channelWidth) {
        // 160 MHz and 80+80 MHz both map to 160 MHz; any unlisted code falls through to -1.
        switch (channelWidth) {
            case ScanResult.CHANNEL_WIDTH_20MHZ: {
                return 20;
            }
            case ScanResult.CHANNEL_WIDTH_40MHZ: {
                return 40;
            }
            case ScanResult.CHANNEL_WIDTH_80MHZ: {
                return 80;
            }
            case ScanResult.CHANNEL_WIDTH_160MHZ:
            case ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ: {
                return 160;
            }
            case ScanResult.CHANNEL_WIDTH_320MHZ: {
                return 320;
            }
        }
        return -1;
    }

    public static int getChannelWidth(ScanResult result) {

        // From API 23 the platform reports the width code directly, so the frequency tables are
        // only consulted on older releases.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return channelWidthFromCode(result.channelWidth);
        } else if (result.frequency >= 2396 && result.frequency <= 2501
                && WIDTHS_2G.indexOfKey(result.frequency) >= 0) {
            // The indexOfKey check matters because SparseIntArray.get returns 0 for a missing key,
            // which would read as a real width.
            return WIDTHS_2G.get(result.frequency);
        } else if (result.frequency >= 5140 && result.frequency <= 5885
                && WIDTHS_5G.indexOfKey(result.frequency) >= 0) {
            return WIDTHS_5G.get(result.frequency);
        }
        // Frequencies outside both bands, or not present in a table, give -1.
        return -1;
    }
}
