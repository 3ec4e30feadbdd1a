/*
 * Gives callers access to an ActivityResultRegistry through a single getter.
 */
package app.core;

import androidx.activity.result.ActivityResultRegistry;

public interface ActivityResultProvider {

    ActivityResultRegistry getActivityResultRegistry();
}
