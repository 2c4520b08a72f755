/*
 * Exercises the photo screens under Robolectric: opening at the tapped position, page texts and
 * images, swiping, hiding the overlay by a tap, and two-finger zoom. Touches are built as
 * MotionEvents and dispatched straight to views. Helpers build a two-pointer event, drag across
 * the pager and check a hidden overlay. Pages come from the content screen's getPage, which
 * returns null for a page the pager has not made.
 */
package com.star.tattid.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhotoViewerTest {
    @Test
    public void photoScreenOpensAtTheTappedPhotoAndSwipesToTheNext() throws Exception {
        // One gallery of each pager adapter family.
        Class[] galleries = {Gallery45167.class, Gallery45170.class, Gallery45173.class};
        for (Class screen : galleries) {
            // The gallery is started directly with index 0, not through the dashboard.
            GalleryIndexScreen gallery = (GalleryIndexScreen) Screens.start(screen, 0);
            GridView grid = (GridView) gallery.findViewById(R.id.gridview);
            grid.performItemClick(grid.getChildAt(1), 1, 1);
            GalleryContentScreen content = (GalleryContentScreen) Screens.startNext(gallery);
            assertEquals(screen.getName() + "_Content", content.getClass().getName());
            // The photo screen must open on position 1, the photo tapped in the grid.
            assertEquals(1, content.pager.getCurrentItem());

            View page = content.getPage(1).getView();
            assertEquals("Photo 2", ((TextView) page.findViewById(R.id.title)).getText().toString());
            // The caption numbers the gallery by its 1-based position in Dashboard_000.GALLERIES,
            // not by its id.
            assertEquals("Gallery " + (java.util.Arrays.asList(Dashboard_000.GALLERIES).indexOf(screen) + 1) + ", photo 2 of 3",
                    ((TextView) page.findViewById(R.id.caption)).getText().toString());
            ImageView photo = (ImageView) page.findViewById(R.id.photo);
            Screens.awaitImage(photo);
            String id = screen.getSimpleName().substring(7);
            assertSame(Screens.cached("Gallery" + id + "/gallery_387826_385992_" + id + "/photo_2.png"), photo.getDrawable());

            // A left swipe must move from position 1 to position 2.
            swipeLeft(content.pager);
            assertEquals(2, content.pager.getCurrentItem());
        }
    }

    @Test
    public void aTapHidesTheOverlayOnLivePagesAndOnPagesMadeLater() {
        Gallery45171_Content content = Screens.start(Gallery45171_Content.class, 0);
        // At position 0 the pager has made pages 0 and 1 only, so page 2 is built after the tap
        // and must take the stored state.
        assertNull(content.getPage(2));

        Screens.tap(content.getPage(0).getView().findViewById(R.id.photo));
        assertFalse(content.visible);
        // A hidden overlay goes with the low-profile system UI flag.
        assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, content.viewerMode);
        assertHidden(content.getPage(0).getView());
        assertHidden(content.getPage(1).getView());

        // Moving to page 1 makes the pager create page 2, whose new view must read the hidden
        // state from its arguments.
        content.pager.setCurrentItem(1);
        Screens.idle();
        assertHidden(content.getPage(2).getView());
    }

    @Test
    public void aTwoFingerSpreadZoomsThePhotoByTheSpanRatio() {
        Gallery45174_Content content = Screens.start(Gallery45174_Content.class, 0);
        View photo = content.getPage(0).getView().findViewById(R.id.photo);
        long t = SystemClock.uptimeMillis();
        // The first finger goes down alone. The second arrives as pointer index 1, shifted into
        // the action bits.
        photo.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        photo.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200));
        // 100 px apart, then 200 px apart.
        photo.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, 50, 250));
        // The span grows from 100 to 200 px, so the scale becomes 1 * 200 / 100 = 2.
        assertEquals(2.0f, photo.getScaleX(), 0.001f);
        assertEquals(2.0f, photo.getScaleY(), 0.001f);
        // Lifting the second finger ends the gesture, leaving the photo at scale 2.
        photo.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 250));

        // A new gesture starts from the scale reached: 100 px to 150 px gives 2 * 1.5.
        photo.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 100, 200));
        photo.dispatchTouchEvent(twoFingers(t, MotionEvent.ACTION_MOVE, 100, 250));
        assertEquals(3.0f, photo.getScaleX(), 0.001f);
        // The overlay was not toggled by the gesture.
        assertEquals(View.VISIBLE, content.getPage(0).getView().findViewById(R.id.overlay).getVisibility());

        // The second pointer on the screen, for a view 40 px right of and 30 px below its origin.
        MotionEvent inView = twoFingers(t, MotionEvent.ACTION_MOVE, 100, 250);
        // A focus of 250, 100 shows that getFocusX and getFocusY report the second pointer's raw
        // screen position, not its in-view 210, 70.
        inView.offsetLocation(-40, -30);
        assertEquals(250f, TwoFingerGestureDetector.getFocusX(inView), 0.001f);
        assertEquals(100f, TwoFingerGestureDetector.getFocusY(inView), 0.001f);
    }

    /**
     * Builds a two-pointer event with ids 0 and 1, both at y = 100, so the pointers differ only in
     * x. The event time is 20 ms after downTime.
     */
    private static MotionEvent twoFingers(long downTime, int action, float x0, float x1) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[2];
        float[] xs = {x0, x1};
        for (int i = 0; i < 2; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xs[i];
            coords[i].y = 100;
            coords[i].pressure = 1;
        }
        // Precision is 1 on both axes; meta state, buttons, device, edge flags, source and flags
        // are all zero.
        return MotionEvent.obtain(downTime, downTime + 20, action, 2, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    private static void assertHidden(View page) {
        assertEquals(View.GONE, page.findViewById(R.id.overlay).getVisibility());
        // A hidden overlay also sets the low-profile flag on the page's photo view.
        assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, page.findViewById(R.id.photo).getSystemUiVisibility());
    }

    /**
     * Drags from 10 px inside the right edge to 10 px inside the left in ten moves 10 ms apart,
     * then lifts. For a 320 px pager each move is (320 - 20) / 10 = 30 px, from 310 down to 10.
     */
    private static void swipeLeft(View pager) {
        long t = SystemClock.uptimeMillis();
        int width = pager.getWidth();
        int y = pager.getHeight() / 2;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width - 10, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, width - 10 - i * (width - 20) / 10, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 10, y, 0));
        // Idling lets the pager settle and run any page creation it posts before the caller checks
        // the current item.
        Screens.idle();
    }
}
