/*
 * Broadcast receiver that, only while the content activity has a wallpaper change pending, shows a
 * success toast and calls onWallpaperSet on it; any broadcast that arrives when nothing is pending
 * is ignored.
 */
package com.star.tattid.app1;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

final class Gallery45166ContentWallpaperReceiver extends BroadcastReceiver {
    final Gallery45166_Content content;
    
    Gallery45166ContentWallpaperReceiver(Gallery45166_Content content) {
        this.content = content;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (content.wallpaperPending) {
            Toast.makeText(context, R.string.wallpaper_set_successfully, Toast.LENGTH_LONG).show();
            content.onWallpaperSet();
        }
    }
}
