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

/**
 * Grid adapter for the gallery's thumbnails, with one cell per entry in the index file array.
 */
public final class Gallery45174IndexAdapter extends BaseAdapter {
	final Gallery45174 gallery;

	private final LayoutInflater inflater;

	private ImageCache imageLoader = null;

	String[] photoIndexFiles;

	int photoIndexFilesRes = R.array.Gallery45174_photo_index_files;

	Resources resources;

	private Context context;

	/**
	 * @param gallery
	 *            the owning gallery
	 * @param context
	 *            the context used to inflate views and load images
	 */
	public Gallery45174IndexAdapter(Gallery45174 gallery, Context context) {
		super();

		this.gallery = gallery;
		resources = gallery.getResources();
		this.context = context;
		inflater = LayoutInflater.from(context);
		imageLoader = ImageCache.getInstance(context);

		// The array is read once here, so getCount and getView use a fixed list for the adapter's
		// lifetime.
		photoIndexFiles = resources.getStringArray(photoIndexFilesRes);
	}

	@Override
	public int getCount() {
		return photoIndexFiles.length;
	}

	@Override
	public Object getItem(int position) {
		// Not needed for so far
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Row ids are the positions themselves.
		return position;
	}

	@Override
	public View getView(final int position, final View convertView,
			final ViewGroup parent) {
		View row = null;

		// A negative position gets no view and null is returned. Positions must also be below
		// getCount(), or the array lookup below throws.
		if (position < 0)
			return row;
		else {
			// Only freshly inflated rows get a new holder. A recycled convertView is expected to
			// carry the holder set on an earlier call.
			if (convertView == null) {
				if (inflater != null) {
					row = inflater.inflate(R.layout.index_grid_entry, parent,
							false);
					if (row != null) {
						// Setup the holder for this view
						final Gallery45174ThumbnailHolder holder = new Gallery45174ThumbnailHolder();

						holder.thumbnail = (ImageView) row
								.findViewById(R.id.thumbnail);

						// Every thumbnail is forced to a square of gallery.thumbnailSize on both
						// sides.
						holder.thumbnail
								.setLayoutParams(new LinearLayout.LayoutParams(
										gallery.thumbnailSize, gallery.thumbnailSize));

						// Associate the holder with the view for later re-use.
						row.setTag(holder);
					}
				}
			} else {
				// Re-use row view
				row = convertView;
			}

			// Bind row
			if (row != null) {
				// A row without a holder or thumbnail is returned unbound.
				final Gallery45174ThumbnailHolder holder = (Gallery45174ThumbnailHolder) row
						.getTag();
				if (holder == null) {
					return row;
				} else if (holder.thumbnail == null) {
					return row;
				} else {
					// The asset path is the gallery folder prefix followed by the index file name.
					final String imageFile = "Gallery45174/gallery_387826_385992_45174/"
							+ photoIndexFiles[position];

					final ImageRequest imageReq = new ImageRequest(
							holder.thumbnail, imageFile);

					// The tag is set before loadDrawable so the view records the file it should now
					// show.
					holder.thumbnail.setTag(imageFile);

					final BitmapDrawable thumbImage = imageLoader.loadDrawable(imageFile,
							imageReq);
					// An image returned at once is applied directly and the tag is cleared. On
					// null, the request holding the view stays with the loader.
					if (thumbImage != null) {
						holder.thumbnail.setImageDrawable(thumbImage);
						holder.thumbnail.setTag(null);
					}
				}
			}
		}
		return row;
	}
}
