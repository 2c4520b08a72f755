/*
 * Photo screen for gallery 45166: it builds its own pager adapter and wallpaper receiver for
 * GalleryContentScreen and holds the overlay state that toggleOverlay reads and writes through
 * isOverlayVisible and setOverlay.
 */
package com.star.tattid.app1;

import android.content.BroadcastReceiver;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;

/**
 * Gallery 45166's photo screen.
 */
public class Gallery45166_Content extends GalleryContentScreen {
    /** Whether the pages show their title and caption. */
    boolean pagerVisible = true;
    /** The system UI visibility flags of the pages' views. */
    int viewerFlag;
    boolean wallpaperPending;
    /**
     * Kept because getPage asks it for live pages; it is null until the base onCreate calls
     * createPagerAdapter.
     */
    private Gallery45166ContentPagerAdapter adapter;

    @Override
    PagerAdapter createPagerAdapter() {
        adapter = new Gallery45166ContentPagerAdapter(this, getSupportFragmentManager());
        return adapter;
    }

    @Override
    Fragment getPage(int position) {
        return adapter.getFragment(position);
    }

    @Override
    boolean isOverlayVisible() {
        return pagerVisible;
    }

    @Override
    void setOverlay(boolean visible, int systemUiFlags) {
        pagerVisible = visible;
        // toggleOverlay passes 0 when showing the overlay and View.SYSTEM_UI_FLAG_LOW_PROFILE when
        // hiding it.
        viewerFlag = systemUiFlags;
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45166ContentWallpaperReceiver(this);
    }

    @Override
    void setWallpaperPending(boolean pending) {
        wallpaperPending = pending;
    }
}
