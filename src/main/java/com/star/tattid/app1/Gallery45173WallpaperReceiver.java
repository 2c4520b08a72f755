package com.star.tattid.app1;

/**
 * Handles the wallpaper broadcast. It acts only while the owning gallery has wallpaperRequested
 * set, so broadcasts arriving at other times do nothing.
 */
final class Gallery45173WallpaperReceiver extends android.content.BroadcastReceiver {
	
	/** The owning gallery */
	final Gallery45173 gallery;
	
	/**
	 * Construct this receive of this Activity
	 * 
	 * @param gallery the owning gallery
	 */
	Gallery45173WallpaperReceiver(Gallery45173 gallery) {
		super();
		this.gallery = gallery;
	}
	
	/**
	 * Do receive when the user successful sets a wallpaper for the photo
	 */
	public void onReceive(android.content.Context context, android.content.Intent intent) {
		// The toast is shown before onWallpaperSet is called.
		if (gallery.wallpaperRequested) {
            // We were just successful with setting the wallpaper
            android.widget.Toast.makeText(
                    context,
                    R.string.wallpaper_set_successfully,
                    android.widget.Toast.LENGTH_LONG).show();
            
            gallery.onWallpaperSet();
        }
	}
}
