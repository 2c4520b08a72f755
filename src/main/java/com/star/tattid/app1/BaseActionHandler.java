package com.star.tattid.app1;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * An action that a screen can attach to a container and show as an action view.
 */
public abstract class BaseActionHandler {
    public abstract boolean attach(Activity activity, ViewGroup container, ActionCallback callback);

    protected abstract int getType();

    protected abstract boolean isActive();

    protected abstract boolean onActionView(Activity activity, View actionView);
}
