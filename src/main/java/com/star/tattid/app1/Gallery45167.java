/*
 * Index screen for gallery 45167: it hands its own thumbnail adapter, tap listener and wallpaper
 * receiver to GalleryIndexScreen and keeps the wallpaper flag.
 */
package com.star.tattid.app1;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Gallery 45167's index screen.
 */
public class Gallery45167 extends GalleryIndexScreen {
    boolean wallpaperPending;

    public Gallery45167() {
        // The folder ends in a slash because the long-press handler appends a file name from the
        // photo array straight onto it.
        super(R.array.Gallery45167_photo_files, "Gallery45167/gallery_387826_385992_45167/");
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery45167IndexGridAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new Gallery45167IndexItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45167WallpaperReceiver(this);
    }

    @Override
    void setWallpaperPending(boolean pending) {
        wallpaperPending = pending;
    }
}
