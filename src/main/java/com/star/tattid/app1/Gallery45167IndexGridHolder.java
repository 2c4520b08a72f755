/*
 * Holds a grid cell's thumbnail view, stored in that cell's tag.
 */
package com.star.tattid.app1;

import android.widget.ImageView;

final class Gallery45167IndexGridHolder {
    ImageView thumbnail = null;
}
