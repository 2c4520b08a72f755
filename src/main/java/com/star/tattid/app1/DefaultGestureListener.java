/*
 * Gesture listener that accepts every two-finger gesture by always returning true.
 */
package com.star.tattid.app1;

public class DefaultGestureListener implements GestureListener {
    @Override
    public boolean onGesture(TwoFingerGestureDetector gestureDetector) {
        return true;
    }
}
