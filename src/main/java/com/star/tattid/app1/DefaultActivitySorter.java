/*
 * Indexes the activities by component name, walks the records from the end of the list back to the
 * start, and sorts the list in place by the summed weights.
 */
package com.star.tattid.app1;

import android.content.ComponentName;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Weighs each activity by its own records, newest first, each older record counting 0.95 times
 * the one after it, and sorts the heaviest first.
 */
final class DefaultActivitySorter implements ActivitySorter {
    private static final float WEIGHT_DECAY_COEFFICIENT = 0.95f;

    @Override
    public void sort(List activities, List historicalRecords) {
        Map byComponent = new HashMap();
        for (int i = 0; i < activities.size(); i++) {
            ActivityResolveInfo activity = (ActivityResolveInfo) activities.get(i);
            // Cleared first so that a second sort does not add onto the weights left by the last
            // one.
            activity.weight = 0.0f;
            byComponent.put(new ComponentName(activity.resolveInfo.activityInfo.packageName,
                    activity.resolveInfo.activityInfo.name), activity);
        }
        float nextRecordWeight = 1.0f;
        for (int i = historicalRecords.size() - 1; i >= 0; i--) {
            HistoricalRecord record = (HistoricalRecord) historicalRecords.get(i);
            ActivityResolveInfo activity = (ActivityResolveInfo) byComponent.get(record.activity);
            if (activity != null) {
                activity.weight += record.weight * nextRecordWeight;
                // The weight decays only after a matching record; for example, records A, B, A of
                // weight 1, oldest to newest, give A 1 + 0.9025 = 1.9025 and B 0.95.
                nextRecordWeight *= WEIGHT_DECAY_COEFFICIENT;
            }
        }
        Collections.sort(activities);
    }
}
