/*
 * Reacts to a broadcast for the gallery screen: when the gallery's settingWallpaper flag is set,
 * it shows a long success toast and calls onWallpaperSet. Otherwise it ignores the broadcast.
 */
package com.star.tattid.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery45169WallpaperReceiver extends BroadcastReceiver {
    final Gallery45169 gallery;

    Gallery45169WallpaperReceiver(Gallery45169 gallery) {
        this.gallery = gallery;
    }

    public final void onReceive(Context context, Intent intent) {
        if (gallery.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            gallery.onWallpaperSet();
        }
    }
}
