/*
 * Exposes one constant, set once, that is true on API level 27 (O_MR1) or higher.
 */
package app.core;

import android.os.Build;

public interface SdkVersionCheck {
    @Deprecated
    boolean isAtLeastApi27 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;
}
