/*
 * Keeps two flag words, one for each direction, and reports their bitwise union.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;

public class ViewTransitionState {
    private int startFlags;
    private int endFlags;

    public ViewTransitionState(ViewGroup viewGroup) {

    }

    public void setFlags(View view, View childAt, int flags, int direction) {
        // Direction 1 writes the end word; any other value writes the start word.
        if (direction == 1) {
            this.endFlags = flags;
        } else {
            this.startFlags = flags;
        }
    }

    public void clearFlags(View view, int direction) {
        if (direction == 1) {
            this.endFlags = 0;
        } else {
            this.startFlags = 0;
        }
    }

    public int getFlags() {
        // For example, an end word of 0b01 and a start word of 0b10 give 0b11.
        return this.endFlags | this.startFlags;
    }

    public void setFlagsDefault(View view, View childAt, int flags) {
        // Uses direction 0, so only the start word changes.
        setFlags(view, childAt, flags, 0);
    }
}
