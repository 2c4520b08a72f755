package com.star.tattid.app1;

import android.content.Intent;
import android.content.pm.ResolveInfo;

/**
 * The calls of the chooser model that the share action makes.
 */
public interface ChooserBase {
    void setIntent(Intent intent);

    int getActivityCount();

    ResolveInfo getActivity(int index);

    int getActivityIndex(ResolveInfo resolveInfo);

    Intent chooseActivity(int index);
}
