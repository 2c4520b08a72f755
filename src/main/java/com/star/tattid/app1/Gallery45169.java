/*
 * Index screen for gallery 45169: it hands its own thumbnail adapter, tap listener and wallpaper
 * receiver to GalleryIndexScreen and keeps the wallpaper flag.
 */
package com.star.tattid.app1;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Gallery 45169's index screen.
 */
public class Gallery45169 extends GalleryIndexScreen {
    boolean settingWallpaper;

    public Gallery45169() {
        // The folder ends in a slash because the long-press handler appends a file name from the
        // photo array straight onto it.
        super(R.array.Gallery45169_photo_files, "Gallery45169/gallery_387826_385992_45169/");
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery45169ThumbnailAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new Gallery45169ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45169WallpaperReceiver(this);
    }

    @Override
    void setWallpaperPending(boolean pending) {
        settingWallpaper = pending;
    }
}
