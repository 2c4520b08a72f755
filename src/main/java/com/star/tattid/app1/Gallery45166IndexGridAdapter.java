/*
 * Feeds the thumbnail grid of one gallery index screen, with one cell per entry of the
 * Gallery45166 index file array. getView reuses recycled cells through a holder kept in each
 * cell's tag, and it sizes the thumbnail to the gallery's thumbnailSize. It then asks the shared
 * ImageCache for the image, keyed by its asset path. The ImageView's own tag holds that key while
 * the image is being fetched.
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

public final class Gallery45166IndexGridAdapter extends BaseAdapter {
    private Context context = null;
    private final LayoutInflater inflater;
    private ImageCache imageCache = null;
    int photoIndexResId;
    Resources resources;
    /**
     * File names are read once in the constructor; the count and every asset key come from this
     * array.
     */
    String[] indexFiles;
    final Gallery45166 gallery;
    
    public Gallery45166IndexGridAdapter(Gallery45166 gallery, Context context) {
    	super();
        this.gallery = gallery;
        photoIndexResId = R.array.Gallery45166_photo_index_files;
        resources = gallery.getResources();
        indexFiles = resources.getStringArray(this.photoIndexResId);
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.imageCache = ImageCache.getInstance(context);
    }

    @Override
    public final int getCount() {
        return indexFiles.length;
    }

    @Override
    public final Object getItem(final int position) {
        // No item object is exposed; the click listener works from the position.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(final int position, final View view, final ViewGroup container) {
        View currentView = null;
        // A negative position returns a null view.
        if (position >= 0) {
            // A recycled cell from the grid is reused as is, since its holder is already in its
            // tag.
            currentView = view;
            if (currentView == null) {
                // Inflate view and store holder/tag.
                if (this.inflater != null) {
                    // Passing the container with attachToRoot false gives the root layout params
                    // from the grid but leaves adding the view to the grid.
                    currentView = this.inflater.inflate(R.layout.index_grid_entry, container, false);
                    if (currentView != null) {
                        Gallery45166IndexGridHolder holder = new Gallery45166IndexGridHolder();
                        // The entry layout must contain an ImageView with id thumbnail; it is then
                        // made a square of thumbnailSize pixels per side.
                        holder.thumbnail = (ImageView)currentView.findViewById(R.id.thumbnail);
                        // Force the thumbnail size.
                        holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(gallery.thumbnailSize, gallery.thumbnailSize));
                        currentView.setTag(holder);
                    }
                }
            }

            if (currentView != null) {
                // Fetch the image through the cache.
                Gallery45166IndexGridHolder holder = (Gallery45166IndexGridHolder) currentView.getTag();
                if (holder != null && holder.thumbnail != null) {
                    // For example, an entry a.jpg becomes the key
                    // Gallery45166/gallery_387826_385992_45166/a.jpg.
                    String imageFileAsKey = "Gallery45166/gallery_387826_385992_45166/" + indexFiles[position];
                    ImageRequest imageRequest = new ImageRequest(holder.thumbnail, imageFileAsKey);
                    // The tag is set before the cache call, so it names this position's image even
                    // when the view was recycled from another position.
                    holder.thumbnail.setTag(imageFileAsKey);
                    // On a null result nothing is set here: a recycled cell keeps its old image
                    // and the tag keeps the key.
                    BitmapDrawable drawable = this.imageCache.loadDrawable(imageFileAsKey, imageRequest);
                    if (drawable != null) {
                        // Bitmap is already in the cache, so just set it now.
                        // Clear tag to signal that we are done retrieving that image.
                        holder.thumbnail.setImageDrawable(drawable);
                        holder.thumbnail.setTag(null);
                    }
                }
            }
         }
        // Null when the position is negative or inflation failed.
        return currentView;
    }
}
