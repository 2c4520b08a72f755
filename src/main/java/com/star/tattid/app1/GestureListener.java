/*
 * Callback that receives a TwoFingerGestureDetector so it can read the gesture state.
 */
package com.star.tattid.app1;

public interface GestureListener {
    boolean onGesture(TwoFingerGestureDetector gestureDetector);
}
