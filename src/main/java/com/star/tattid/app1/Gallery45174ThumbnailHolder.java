/*
 * Holds the thumbnail ImageView that the index adapter keeps as a row's tag for reuse.
 */
package com.star.tattid.app1;

import android.widget.ImageView;

final class Gallery45174ThumbnailHolder {
	ImageView thumbnail = null;
}
