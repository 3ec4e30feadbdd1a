/*
 * Extends the Android Menu interface without adding members.
 */
package app.core;

import android.view.Menu;

public interface ExtendedMenu extends Menu {
}
