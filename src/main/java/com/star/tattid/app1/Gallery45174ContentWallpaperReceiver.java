package com.star.tattid.app1;

/**
 * Handles the wallpaper broadcast for the content activity. It acts only while
 * content.wallpaperRequested is set, so broadcasts arriving at other times do nothing.
 */
final class Gallery45174ContentWallpaperReceiver extends android.content.BroadcastReceiver {
	
	/** The owning content activity */
	final Gallery45174_Content content;
	
	/**
	 * Construct this receive of this Activity
	 * 
	 * @param content the owning content activity
	 */
	Gallery45174ContentWallpaperReceiver(Gallery45174_Content content) {
		super();
		this.content = content;
	}
	
	/**
	 * Do receive when the user successful sets a wallpaper for the photo
	 */
	public void onReceive(android.content.Context context, android.content.Intent intent) {
		// The toast is shown before onWallpaperSet is called.
		if (content.wallpaperRequested) {
            // We were just successful with setting the wallpaper
            android.widget.Toast.makeText(
                    context,
                    R.string.wallpaper_set_successfully,
                    android.widget.Toast.LENGTH_LONG).show();
            
            content.onWallpaperSet();
           
        }
	}
}
