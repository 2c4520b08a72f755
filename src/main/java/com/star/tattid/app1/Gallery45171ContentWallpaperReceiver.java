/*
 * On a broadcast, acts only while its content activity's settingWallpaper flag is set. It then
 * shows a long success toast and calls onWallpaperSet; the intent's data is never used.
 */
package com.star.tattid.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery45171ContentWallpaperReceiver extends BroadcastReceiver {
    final Gallery45171_Content content;

    Gallery45171ContentWallpaperReceiver(Gallery45171_Content content) {
        this.content = content;
    }

    public final void onReceive(Context context, Intent intent) {
        if (content.settingWallpaper) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            content.onWallpaperSet();
        }
    }
}
