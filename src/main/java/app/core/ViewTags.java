/*
 * Stores a ViewTagData on a view under a fixed resource id key.
 */
package app.core;

import android.view.View;

public class ViewTags {

    public static void bindTag(View view, ViewTagData tag) {
        view.setTag(ViewIds3.resourceId, tag);
    }
}
