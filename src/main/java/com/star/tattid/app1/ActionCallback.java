package com.star.tattid.app1;

/**
 * Handed to an action handler when it attaches.
 */
public interface ActionCallback {
}
