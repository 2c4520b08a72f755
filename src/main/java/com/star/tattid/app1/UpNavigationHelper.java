/*
 * Computes its answer on the first call only: true unless upNavigation is "none" and no parent
 * activity is found. Every later call returns that cached value, whatever arguments are passed.
 */
package com.star.tattid.app1;

import android.app.Activity;

public final class UpNavigationHelper {
    private boolean upEnabled;
    private boolean upChecked;

    public final boolean shouldUseHomeAsUp(Activity activity, String upNavigation) {
        if (!upChecked) {
            upEnabled = !"none".equals(upNavigation) || ParentActivityHelper.getParent(activity) != null;
            upChecked = true;
        }
        return upEnabled;
    }
}
