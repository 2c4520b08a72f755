package com.star.tattid.app1;

import android.app.WallpaperManager;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.NavUtils;
import android.util.Log;
import android.view.MenuItem;

import java.io.IOException;
import java.io.InputStream;

/**
 * What the gallery and photo screens share: Up to the parent that the manifest declares, and
 * setting a photo as wallpaper, which the screen's receiver reports once the system has changed
 * it.
 */
abstract class GalleryScreen extends FragmentActivity {
    private BroadcastReceiver wallpaperReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (new UpNavigationHelper().shouldUseHomeAsUp(this, getString(R.string.up_navigation))) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        wallpaperReceiver = createWallpaperReceiver();
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            NavUtils.navigateUpFromSameTask(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    abstract BroadcastReceiver createWallpaperReceiver();

    /** Sets the flag that the screen's wallpaper receiver reads. */
    abstract void setWallpaperPending(boolean pending);

    /** Called by the screen's receiver once the wallpaper has changed. */
    final void onWallpaperSet() {
        setWallpaperPending(false);
    }

    /** Hands the photo at assetPath to the wallpaper; the flag stays set only if that worked. */
    final void setWallpaper(String assetPath) {
        setWallpaperPending(true);
        try {
            InputStream in = getAssets().open(assetPath);
            try {
                WallpaperManager.getInstance(this).setStream(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            Log.e(getClass().getSimpleName(), "Cannot set wallpaper " + assetPath, e);
            setWallpaperPending(false);
        }
    }
}
