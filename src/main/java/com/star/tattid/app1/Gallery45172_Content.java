/*
 * Photo screen for gallery 45172: it builds its own pager adapter and wallpaper receiver for
 * GalleryContentScreen and holds the overlay state that toggleOverlay reads and writes through
 * isOverlayVisible and setOverlay.
 */
package com.star.tattid.app1;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Gallery 45172's photo screen.
 */
public class Gallery45172_Content extends GalleryContentScreen {
    /** Whether the pages show their title and caption. */
    boolean overlayVisible = true;
    /** The system UI visibility flags of the pages' views. */
    int overlayState;
    boolean wallpaperRequested;
    /**
     * Kept because getPage asks its cache for live pages; it is null until the base onCreate calls
     * createPagerAdapter.
     */
    private Gallery45172PagerAdapter adapter;

    @Override
    PagerAdapter createPagerAdapter() {
        adapter = new Gallery45172PagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    @Override
    Fragment getPage(int position) {
        return adapter.getCachedFragment(position);
    }

    @Override
    boolean isOverlayVisible() {
        return overlayVisible;
    }

    @Override
    void setOverlay(boolean visible, int systemUiFlags) {
        overlayVisible = visible;
        // toggleOverlay passes 0 when showing the overlay and View.SYSTEM_UI_FLAG_LOW_PROFILE when
        // hiding it.
        overlayState = systemUiFlags;
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45172ContentWallpaperReceiver(this);
    }

    @Override
    void setWallpaperPending(boolean pending) {
        wallpaperRequested = pending;
    }
}
