/*
 * Tracks a two-pointer touch gesture by comparing each new event with the first event of the
 * gesture, held in initialEvent. updateEvents derives the pointer-to-pointer span vectors at the
 * start and now, the current midpoint, the elapsed time and both pressure sums. getCurrentSpan and
 * getPreviousSpan compute span lengths lazily and cache them until the next update. initialEvent
 * must hold a two-pointer event before updateEvents runs, and reset recycles both stored events
 * and clears the flags between gestures.
 */
package com.star.tattid.app1;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public final class TwoFingerGestureDetector {
    // Aggregated state.
    MotionEvent initialEvent;
    /**
     * Private copy of the latest event, owned and recycled by this detector.
     */
    private MotionEvent prevEvent;
    /**
     * Cached span lengths; -1 means the value must be recomputed.
     */
    private float currentSpan;
    private float previousSpan;
    private float prevSpanX;
    private float prevSpanY;
    private float spanX;
    private float spanY;
    float focusX;
    float focusY;
    float deltaX;
    float deltaY;
    float cachedSpanRatio;
    long timeDelta;
    float pressureSum;
    float initialPressureSum;
    boolean scaling;
    boolean finished;
    float edgeSlop;
    Context context;
    GestureListener listener;

    public TwoFingerGestureDetector(Context context, GestureListener listener) {
        ViewConfiguration config = ViewConfiguration.get(context);
        this.context = context;
        this.listener = listener;
        this.edgeSlop = config.getScaledEdgeSlop();
    }

    /**
     * Converts the second pointer's view-relative x to screen x, using the first pointer's
     * raw-minus-relative offset; for example, rawX 110, getX 10 and getX(1) 50 give 150.
     */
    static float getFocusX(MotionEvent e) {
        return e.getRawX() - e.getX() + e.getX(1);
    }

    static float getFocusY(MotionEvent e) {
        return e.getRawY() - e.getY() + e.getY(1);
    }

    /**
     * Recycling returns the copies to the MotionEvent pool; the fields are nulled so that a second
     * reset does not recycle them again.
     */
    final void reset() {
        if (this.initialEvent != null) {
            this.initialEvent.recycle();
            this.initialEvent = null;
        }
        if (this.prevEvent != null) {
            this.prevEvent.recycle();
            this.prevEvent = null;
        }
        this.finished = false;
        this.scaling = false;
    }

    /**
     * Computes the length from spanX and spanY once per update; for example, 30 and 40 give 50.
     */
    public final float getCurrentSpan() {
        if (this.currentSpan == -1.0f) {
            float sx = this.spanX;
            float sy = this.spanY;
            this.currentSpan = (float)Math.sqrt(sx * sx + sy * sy);
        }
        return this.currentSpan;
    }

    /**
     * This is the span length at initialEvent, not at the last event, because prevSpanX and
     * prevSpanY are taken from initialEvent.
     */
    public final float getPreviousSpan() {
        if (this.previousSpan == -1.0f) {
            float sx = this.prevSpanX;
            float sy = this.prevSpanY;
            this.previousSpan = (float)Math.sqrt(sx * sx + sy * sy);
        }
        return this.previousSpan;
    }

    final void updateEvents(MotionEvent event) {
        if (this.prevEvent != null) {
            this.prevEvent.recycle();
        }
        // The event is copied because the caller's event may be reused after dispatch; the old
        // copy is recycled first so it is not lost to the pool.
        this.prevEvent = MotionEvent.obtain(event);
        // Marks the cached lengths and ratio stale, so the getters recompute them from the new
        // spans.
        this.currentSpan = -1.0f;
        this.previousSpan = -1.0f;
        this.cachedSpanRatio = -1.0f;

        // Both this and event need at least two pointers, because index 1 is read from each.
        MotionEvent e1 = this.initialEvent;
        float px0 = e1.getX(0);
        float py0 = e1.getY(0);
        float px1 = e1.getX(1);
        float py1 = e1.getY(1);
        float cx0 = event.getX(0);
        float cy0 = event.getY(0);
        float cx1 = event.getX(1);
        float cy1 = event.getY(1);
        // The focus is the midpoint in view-relative coordinates; for example, x0 100 and x1 300
        // give (300-100)*0.5+100 = 200.
        float nfx = (cx1 - cx0) * 0.5f + cx0;
        float nfy = (cy1 - cy0) * 0.5f + cy0;
        this.prevSpanX = px1 - px0;
        this.prevSpanY = py1 - py0;
        this.spanX = cx1 - cx0;
        this.spanY = cy1 - cy0;
        this.focusX = nfx;
        this.focusY = nfy;

        // The elapsed time is in milliseconds since the gesture's first event; the pressure sums
        // cover the two pointers now and at that start.
        this.timeDelta = event.getEventTime() - e1.getEventTime();
        this.pressureSum = event.getPressure(0) + event.getPressure(1);
        this.initialPressureSum = e1.getPressure(0) + e1.getPressure(1);
    }
}
