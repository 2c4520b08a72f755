/*
 * Index screen for gallery 45170: it hands its own thumbnail adapter, tap listener and wallpaper
 * receiver to GalleryIndexScreen and keeps the wallpaper flag.
 */
package com.star.tattid.app1;

import android.content.BroadcastReceiver;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * Gallery 45170's index screen.
 */
public class Gallery45170 extends GalleryIndexScreen {
    boolean settingWallpaper;

    public Gallery45170() {
        // The folder ends in a slash because the long-press handler appends a file name from the
        // photo array straight onto it.
        super(R.array.Gallery45170_photo_files, "Gallery45170/gallery_387826_385992_45170/");
    }

    @Override
    ListAdapter createAdapter() {
        return new Gallery45170ThumbnailAdapter(this, this);
    }

    @Override
    AdapterView.OnItemClickListener createItemClickListener() {
        return new Gallery45170ItemClickListener(this);
    }

    @Override
    BroadcastReceiver createWallpaperReceiver() {
        return new Gallery45170WallpaperReceiver(this);
    }

    @Override
    void setWallpaperPending(boolean pending) {
        settingWallpaper = pending;
    }
}
