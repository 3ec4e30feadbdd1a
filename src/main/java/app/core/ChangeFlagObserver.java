package app.core;

import android.database.ContentObserver;
import android.os.Handler;

final class ChangeFlagObserver extends ContentObserver {
    // The given handler is not used; the observer is registered without one.
    ChangeFlagObserver(Handler handler) { super(null); }

    @Override
    public final void onChange(boolean selfChange) {
        // Any change notification just raises the shared flag; selfChange is ignored.
        SettingsCache.changedFlag().set(true);
    }
}
