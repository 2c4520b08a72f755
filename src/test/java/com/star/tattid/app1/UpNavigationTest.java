/*
 * Robolectric tests for Up navigation and the action-handler fallback. One helper opens a screen,
 * checks that the action bar shows home as Up, taps home and expects the parent screen to start
 * and the current one to finish. The other tests call UpNavigationHelper and NoOpActionHandler
 * directly on a dashboard activity.
 */
package com.star.tattid.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpNavigationTest {
    @Test
    public void galleryAndPhotoScreensShowUpAndReturnToTheirParents() {
        // The gallery index returns to the dashboard, and its photo screen returns to the gallery
        // index.
        assertUpReturnsTo(Screens.start(Gallery45172.class, 0), Dashboard_000.class);
        assertUpReturnsTo(Screens.start(Gallery45172_Content.class, 0), Gallery45172.class);
    }

    @Test
    public void theSettingDecidesUnlessItIsNoneAndNoParentIsDeclared() {
        Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
        // The dashboard is used as the screen without a declared parent: the setting "none" turns
        // Up off and "always" turns it on.
        assertFalse(new UpNavigationHelper().shouldUseHomeAsUp(dashboard, "none"));
        assertTrue(new UpNavigationHelper().shouldUseHomeAsUp(dashboard, "always"));
    }

    @Test
    public void noOpActionHandlerNeverAttachesAndIsNeverActive() {
        Activity activity = Robolectric.buildActivity(Dashboard_000.class).setup().get();
        BaseActionHandler handler = new NoOpActionHandler();
        // An empty anonymous ActionCallback is enough, because the no-op handler refuses to attach
        // whatever callback it gets.
        assertFalse(handler.attach(activity, new FrameLayout(activity), new ActionCallback() {
        }));
        assertFalse(handler.isActive());
        assertEquals(0, handler.getType());
        assertFalse(handler.onActionView(activity, new View(activity)));
    }

    private static void assertUpReturnsTo(Activity screen, Class parent) {
        // The display options bitmask must have the home-as-up bit set.
        assertTrue((screen.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertTrue(shadowOf(screen).clickMenuItem(android.R.id.home));
        // Only the class name of the started intent's component is compared with the expected
        // parent.
        assertEquals(parent.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }
}
