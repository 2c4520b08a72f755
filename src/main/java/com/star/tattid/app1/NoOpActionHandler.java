/*
 * Action handler that never attaches, reports type 0, is never active and handles no action view;
 * each of its boolean methods returns false.
 */
package com.star.tattid.app1;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class NoOpActionHandler extends BaseActionHandler {
    @Override
    public final boolean attach(Activity activity, ViewGroup container, ActionCallback callback) {
        return false;
    }

    @Override
    protected final int getType() {
        return 0;
    }

    @Override
    protected final boolean isActive() {
        return false;
    }

    @Override
    protected final boolean onActionView(Activity activity, View actionView) {
        return false;
    }
}
