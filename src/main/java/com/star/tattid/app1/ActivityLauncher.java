package com.star.tattid.app1;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the screens that the dashboard and the galleries open.
 */
final class ActivityLauncher {
    private ActivityLauncher() {
    }

    static void launch(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
