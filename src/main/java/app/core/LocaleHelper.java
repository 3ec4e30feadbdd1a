package app.core;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * The locale the app's resources are shown in.
 */
public final class LocaleHelper {

    public static Locale getCurrentLocale(Context context) {
        // API 24 added a locale list; its first entry is the primary locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return context.getResources().getConfiguration().getLocales().get(0);
        } else {
            // Before API 24 the configuration holds a single locale in this field, which is
            // deprecated from then on.
            return context.getResources().getConfiguration().locale;
        }
    }
}
