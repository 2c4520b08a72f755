/*
 * Broadcast receiver that shows a success toast and calls onWallpaperSet on the gallery, but only
 * while the gallery's wallpaperPending flag is set; all other broadcasts are ignored.
 */
package com.star.tattid.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery45166WallpaperReceiver extends BroadcastReceiver {
    final Gallery45166 gallery;
    
    Gallery45166WallpaperReceiver(Gallery45166 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (gallery.wallpaperPending) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            gallery.onWallpaperSet();
        }
    }
}
