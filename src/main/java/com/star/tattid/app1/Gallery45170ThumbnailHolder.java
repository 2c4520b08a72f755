/*
 * Remembers a grid cell's thumbnail ImageView between rebinds.
 */
package com.star.tattid.app1;

import android.widget.ImageView;

final class Gallery45170ThumbnailHolder {
    ImageView thumbnail;

    Gallery45170ThumbnailHolder() {
        thumbnail = null;
    }
}
