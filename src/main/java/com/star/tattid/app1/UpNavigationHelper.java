package com.star.tattid.app1;

import android.app.Activity;

public final class UpNavigationHelper {
    private boolean upEnabled;
    private boolean upChecked;

    public final boolean shouldUseHomeAsUp(Activity activity, String upNavigation) {
        // Computed once per instance, and later arguments are ignored. Up is off only when
        // upNavigation is "none" and no parent activity is found.
        if (!upChecked) {
            (new StringBuilder()).append("shouldUseHomeAsUp called from ").append(activity).toString();
            boolean flag = !"none".equals(upNavigation) || ParentActivityHelper.getParent(activity) != null;
            upEnabled = flag;
            upChecked = true;
        }
        return upEnabled;
    }
}
