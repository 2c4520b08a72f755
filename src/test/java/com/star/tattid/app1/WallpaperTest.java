/*
 * Robolectric tests for setting a photo as wallpaper from a photo screen and from a gallery
 * index's long-press menu. Native graphics mode makes the stored wallpaper bitmap hold real
 * pixels, so the helper can check a centre and a corner colour. Each screen keeps a flag while a
 * request is pending; a wallpaper-changed broadcast then shows the success toast and clears it. A
 * broadcast with no pending request must show no toast.
 */
package com.star.tattid.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.GridView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {
    @Test
    public void photoScreenSetsItsPhotoAsWallpaperAndSaysSo() {
        // Index 2 opens the third photo, whose colours are checked below.
        Gallery45174_Content content = Screens.start(Gallery45174_Content.class, 2);
        assertTrue(shadowOf(content).clickMenuItem(R.id.set_wallpaper));
        // The flag stays set until the wallpaper-changed broadcast arrives.
        assertTrue(content.wallpaperRequested);
        // Photo 3 of gallery 9: a yellow triangle on brown.
        assertWallpaper(content, 0xFFFFEB3B, 0xFF4E342E);

        wallpaperChanged(content);
        assertEquals(content.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(content.wallpaperRequested);
    }

    @Test
    public void galleryIndexSetsALongPressedThumbnailsPhotoAsWallpaper() {
        Gallery45171 gallery = Screens.start(Gallery45171.class, 0);
        GridView grid = (GridView) gallery.findViewById(R.id.gridview);
        // Long-pressing the second thumbnail opens a menu whose first row is the set-as-wallpaper
        // action.
        assertTrue(grid.getChildAt(1).performLongClick());
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(gallery.getString(R.string.set_as_wallpaper), menu.getListView().getAdapter().getItem(0).toString());
        shadowOf(menu).clickOnItem(0);
        assertTrue(gallery.settingWallpaper);
        // Photo 2 of gallery 6: a dark circle on blue.
        assertWallpaper(gallery, 0xFF212121, 0xFF1565C0);

        wallpaperChanged(gallery);
        assertEquals(gallery.getString(R.string.wallpaper_set_successfully), ShadowToast.getTextOfLatestToast());
        assertFalse(gallery.settingWallpaper);
    }

    @Test
    public void aBroadcastWithNoRequestPendingShowsNothing() {
        Gallery45166 gallery = Screens.start(Gallery45166.class, 0);
        wallpaperChanged(gallery);
        assertEquals(0, ShadowToast.shownToastCount());
        assertFalse(gallery.wallpaperPending);
    }

    private static void assertWallpaper(Context context, int centre, int corner) {
        // Reads the system wallpaper bitmap stored by the shadow manager and samples one pixel at
        // the point the test treats as the centre and one near the top-left corner.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(centre, wallpaper.getPixel(120, 160));
        assertEquals(corner, wallpaper.getPixel(2, 2));
    }

    private static void wallpaperChanged(Context context) {
        // The receiver runs on the main looper, so the test idles after sending before checking
        // the toast and the flags.
        context.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        Screens.idle();
    }
}
