/*
 * Index screen for gallery 45173: it hands its own thumbnail adapter, tap listener and wallpaper
 * receiver to GalleryIndexScreen and keeps the wallpaper flag.
 */
package com.star.tattid.app1;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Gallery 45173's index screen.
 */
public class Gallery45173 extends GalleryIndexScreen {
    boolean wallpaperRequested;

    public Gallery45173() {
        // The folder ends in a slash because the long-press handler appends a file name from the
        // photo array straight onto it.
        super(R.array.Gallery45173_photo_files, "Gallery45173/gallery_387826_385992_45173/");
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery45173IndexAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new Gallery45173ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45173WallpaperReceiver(this);
    }

    @Override
    void setWallpaperPending(boolean pending) {
        wallpaperRequested = pending;
    }
}
