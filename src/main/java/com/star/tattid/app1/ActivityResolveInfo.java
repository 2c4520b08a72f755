package com.star.tattid.app1;

import android.content.pm.ResolveInfo;

/**
 * An activity of the model with its weight from the history; the heavier sorts first.
 */
final class ActivityResolveInfo implements Comparable {
    final ResolveInfo resolveInfo;
    float weight;

    ActivityResolveInfo(ResolveInfo resolveInfo) {
        this.resolveInfo = resolveInfo;
    }

    @Override
    public int compareTo(Object other) {
        return Float.compare(((ActivityResolveInfo) other).weight, weight);
    }
}
