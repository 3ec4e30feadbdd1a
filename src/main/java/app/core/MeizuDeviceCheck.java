/*
 * Reports whether Build.MANUFACTURER, lowercased with the English locale, equals one fixed
 * manufacturer name.
 */
package app.core;

import android.os.Build;

import java.util.Locale;

public class MeizuDeviceCheck {

    public MeizuDeviceCheck() {
        super();
    }

    public static boolean isMeizuDevice() {
        return Build.MANUFACTURER.toLowerCase(Locale.ENGLISH).equals("meizu");
    }
}
