/*
 * Populates the gallery's thumbnail grid, one square image cell per entry of the gallery's
 * index-file string array. getView reuses recycled cells via a holder saved in the view tag, and
 * sizes the image to the gallery's thumbnailSize. It then requests the picture from the
 * ImageCache, setting it right away when a drawable is returned.
 */
package com.star.tattid.app1;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class Gallery45171ThumbnailAdapter extends BaseAdapter {

    private final LayoutInflater inflater;
    private ImageCache imageCache;
    final Gallery45171 gallery;
    int indexFilesResId;
    /**
     * Fetched once in the constructor; getCount and all thumbnail paths come from this array.
     */
    String photoIndexFiles[];
    Resources resources;
    private Context context;

    public Gallery45171ThumbnailAdapter(Gallery45171 gallery, Context context) {
        this.gallery = gallery;
        imageCache = null;
        indexFilesResId = R.array.Gallery45171_photo_index_files;
        resources = gallery.getResources();
        photoIndexFiles = resources.getStringArray(indexFilesResId);
        this.context = context;
        inflater = LayoutInflater.from(context);
        imageCache = ImageCache.getInstance(context);
    }

    @Override
    public final int getCount() {
        return photoIndexFiles.length;
    }

    @Override
    public final Object getItem(int i) {
        // Cells have no data object; the position, which getItemId also returns, identifies each
        // one.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewgroup) {
        if (position >= 0) {
            // A cell is inflated only when no recycled view is supplied. The holder goes into its
            // tag so rebinding avoids findViewById.
            if (view == null) {
                if (inflater != null) {
                    view = inflater.inflate(R.layout.index_grid_entry, viewgroup, false);
                    if (view != null) {
                        Gallery45171ThumbnailHolder holder = new Gallery45171ThumbnailHolder();
                        holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
                        holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
                        view.setTag(holder);
                    }
                } else {
                    view = null;
                }
            }
            if (view != null) {
                Gallery45171ThumbnailHolder holder = (Gallery45171ThumbnailHolder) view.getTag();
                if (holder != null && holder.thumbnail != null) {
                    String url = "Gallery45171/gallery_387826_385992_45171/" + photoIndexFiles[position];
                    ImageRequest req = new ImageRequest(holder.thumbnail, url);
                    // The url is tagged before the cache call and cleared only if a drawable comes
                    // back at once. A waiting cell thus holds the path of its latest position;
                    // position 7, say, tags the folder prefix plus photoIndexFiles[7].
                    holder.thumbnail.setTag(url);
                    BitmapDrawable drawable = imageCache.loadDrawable(url, req);
                    if (drawable != null) {
                        holder.thumbnail.setImageDrawable(drawable);
                        holder.thumbnail.setTag(null);
                    }
                }
            }
        } else {
            view = null;
        }
        return view;
    }
}
