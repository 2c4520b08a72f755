package com.star.tattid.app1;

import java.util.List;

/**
 * Orders the model's activities by their historical records.
 */
interface ActivitySorter {
    void sort(List activities, List historicalRecords);
}
