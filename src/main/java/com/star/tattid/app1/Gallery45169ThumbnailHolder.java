/*
 * Keeps a grid cell's thumbnail ImageView so rebinding skips a lookup.
 */
package com.star.tattid.app1;

import android.widget.ImageView;

final class Gallery45169ThumbnailHolder {
    ImageView thumbnail;

    Gallery45169ThumbnailHolder() {
        thumbnail = null;
    }
}
