package com.star.tattid.app1;

import android.widget.ImageView;

/**
 * A view waiting for the image stored under key. The view's tag tells whether it still waits.
 */
final class ImageRequest {
    final ImageView imageView;
    final String key;

    ImageRequest(ImageView imageView, String key) {
        this.imageView = imageView;
        this.key = key;
    }
}
