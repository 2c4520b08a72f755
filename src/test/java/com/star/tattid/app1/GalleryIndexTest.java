/*
 * Drives gallery index screens under Robolectric. The first test opens each gallery from the
 * dashboard as the app does, waits for every thumbnail and compares it by identity with
 * ImageCache's entry, then checks the intent a tap sends to the photo screen. The second test
 * recycles an adapter cell while its first image is still loading and checks that the late result
 * does not replace the newer one. The identity checks hold because ImageCache returns the same
 * cached object for a key.
 */
package com.star.tattid.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GalleryIndexTest {
    @Test
    public void galleryShowsItsOwnThumbnailsAndATapOpensThatPhoto() throws Exception {
        // One gallery of each adapter family.
        Class[] galleries = {Gallery45166.class, Gallery45169.class, Gallery45172.class};
        for (Class screen : galleries) {
            Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
            GridView dashboardGrid = (GridView) dashboard.findViewById(R.id.gridview);
            // The dashboard cell index is the gallery's position in Dashboard_000.GALLERIES.
            int cell = java.util.Arrays.asList(Dashboard_000.GALLERIES).indexOf(screen);
            dashboardGrid.performItemClick(dashboardGrid.getChildAt(cell), cell, cell);
            GalleryIndexScreen gallery = (GalleryIndexScreen) Screens.startNext(dashboard);
            assertSame(screen, gallery.getClass());

            // substring(7) drops the seven letters of "Gallery", so Gallery45166 gives the folder
            // Gallery45166/gallery_387826_385992_45166/.
            String folder = screen.getSimpleName() + "/gallery_387826_385992_" + screen.getSimpleName().substring(7) + "/";
            GridView grid = (GridView) gallery.findViewById(R.id.gridview);
            assertEquals(3, grid.getChildCount());
            for (int i = 0; i < 3; i++) {
                ImageView thumbnail = (ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail);
                // Waits until the cache clears the tag, or about five seconds (1000 tries of 5 ms)
                // have passed.
                Screens.awaitImage(thumbnail);
                assertEquals(gallery.thumbnailSize, thumbnail.getWidth());
                assertSame(Screens.cached(folder + "photo_" + (i + 1) + ".png"), thumbnail.getDrawable());
            }

            grid.performItemClick(grid.getChildAt(1), 1, 1);
            Intent next = shadowOf(gallery).getNextStartedActivity();
            assertEquals(screen.getName() + "_Content", next.getComponent().getClassName());
            // The tapped position travels as the index_position extra.
            assertEquals(1, next.getIntExtra("index_position", -1));
        }
    }

    @Test
    public void aLoadThatFinishesAfterItsViewWasRecycledIsNotShown() throws Exception {
        // Only this test loads gallery 45168's images, so photo_1 is not cached yet.
        String folder = "Gallery45168/gallery_387826_385992_45168/";
        Gallery45168 gallery = Robolectric.buildActivity(Gallery45168.class).create().get();
        GridView grid = (GridView) gallery.findViewById(R.id.gridview);
        Gallery45168IndexGridAdapter adapter = new Gallery45168IndexGridAdapter(gallery, gallery);
        // Loading photo_2 first makes it a cache hit, so the recycled cell gets it at once.
        Object second = Screens.cached(folder + "photo_2.png");

        // photo_1 misses, so its load is queued and the tag keeps its path.
        View cell = adapter.getView(0, null, grid);
        ImageView thumbnail = (ImageView) cell.findViewById(R.id.thumbnail);
        assertEquals(folder + "photo_1.png", thumbnail.getTag());
        // Recycled before photo_1 has loaded: photo_2 is a hit, set at once.
        assertSame(cell, adapter.getView(1, cell, grid));
        assertSame(second, thumbnail.getDrawable());
        // The cleared tag is what blocks photo_1's pending result from being shown.
        assertNull(thumbnail.getTag());

        // The single-thread executor finishes the cell's earlier load first, and that result is
        // posted before the probe's. So when this returns, the cell's callback has run and found
        // its tag cleared.
        assertNotNull(Screens.cached(folder + "photo_1.png"));
        // Runs anything still posted; the thumbnail must still show photo_2.
        Screens.idle();
        assertSame(second, thumbnail.getDrawable());
    }
}
