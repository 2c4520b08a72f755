package com.star.tattid.app1;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: starting a screen as the app does, and waiting for ImageCache's loads.
 */
final class Screens {
    private Screens() {
    }

    static <T extends Activity> T start(Class<T> screen, int indexPosition) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("index_position", indexPosition);
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    /** Starts the screen that the activity started last, as the system would. */
    static Activity startNext(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        try {
            return start(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class),
                    next.getIntExtra("index_position", 0));
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the view no longer waits for its image. */
    static void awaitImage(ImageView view) throws InterruptedException {
        for (int i = 0; i < 1000 && view.getTag() != null; i++) {
            Thread.sleep(5);
            idle();
        }
    }

    /** The drawable that ImageCache holds for key, loaded first where it has none. */
    static Drawable cached(String key) throws InterruptedException {
        ImageView probe = new ImageView(RuntimeEnvironment.getApplication());
        probe.setTag(key);
        Drawable drawable = ImageCache.getInstance(probe.getContext()).loadDrawable(key, new ImageRequest(probe, key));
        if (drawable == null) {
            awaitImage(probe);
            drawable = probe.getDrawable();
        }
        return drawable;
    }

    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        idle();
    }
}
