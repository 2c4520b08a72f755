/*
 * Index screen for gallery 45166: it hands its own thumbnail adapter, tap listener and wallpaper
 * receiver to GalleryIndexScreen and keeps the wallpaper flag.
 */
package com.star.tattid.app1;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Gallery 45166's index screen.
 */
public class Gallery45166 extends GalleryIndexScreen {
    boolean wallpaperPending;

    public Gallery45166() {
        // The folder ends in a slash because the long-press handler appends a file name from the
        // photo array straight onto it.
        super(R.array.Gallery45166_photo_files, "Gallery45166/gallery_387826_385992_45166/");
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery45166IndexGridAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new Gallery45166IndexItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45166WallpaperReceiver(this);
    }

    @Override
    void setWallpaperPending(boolean pending) {
        wallpaperPending = pending;
    }
}
