package com.star.tattid.app1;

import android.app.Activity;
import android.support.v4.app.NavUtils;

/**
 * Finds the parent activity that the manifest declares for an activity.
 */
final class ParentActivityHelper {
    private ParentActivityHelper() {
    }

    /** The parent's class name, or null when the manifest declares none. */
    static String getParent(Activity activity) {
        return NavUtils.getParentActivityName(activity);
    }
}
