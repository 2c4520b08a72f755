package com.star.tattid.app1;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.util.LruCache;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's memory cache of images from its assets, keyed by asset path. Misses are decoded in
 * the background and handed to the view that still waits for them.
 */
final class ImageCache {
    private static final String TAG = ImageCache.class.getSimpleName();
    private static ImageCache instance;

    private final LruCache cache;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private ImageCache(Context context) {
        // An eighth of the app's memory class, in bytes.
        int memoryClass = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
        cache = new LruCache(memoryClass * 1024 * 1024 / 8) {
            @Override
            protected int sizeOf(Object key, Object value) {
                return ((BitmapDrawable) value).getBitmap().getByteCount();
            }
        };
    }

    static synchronized ImageCache getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCache(context);
        }
        return instance;
    }

    /**
     * Returns the cached drawable for key, or null after starting its load. The loaded image is
     * set on the request's view only while the view's tag still equals key; the tag is then
     * cleared.
     */
    BitmapDrawable loadDrawable(final String key, final ImageRequest request) {
        BitmapDrawable cached = (BitmapDrawable) cache.get(key);
        if (cached != null) {
            return cached;
        }
        final Context context = request.imageView.getContext();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // An earlier load of the same key may have cached it since.
                BitmapDrawable loaded = (BitmapDrawable) cache.get(key);
                if (loaded == null) {
                    try {
                        InputStream in = context.getAssets().open(key);
                        try {
                            loaded = new BitmapDrawable(context.getResources(), BitmapFactory.decodeStream(in));
                        } finally {
                            in.close();
                        }
                    } catch (IOException e) {
                        Log.e(TAG, "Cannot load " + key, e);
                        return;
                    }
                    cache.put(key, loaded);
                }
                final BitmapDrawable drawable = loaded;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (key.equals(request.imageView.getTag())) {
                            request.imageView.setImageDrawable(drawable);
                            request.imageView.setTag(null);
                        }
                    }
                });
            }
        });
        return null;
    }
}
