package com.star.tattid.app1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the gallery's content activity at the clicked thumbnail.
 */
final class Gallery45174ItemClickListener implements android.widget.AdapterView.OnItemClickListener {
	
	/** The defining gallery 45174 */
	final Gallery45174 gallery;
	
	/**
	 * Construct gallery thumb-nail on item click listener
	 * 
	 * @param gallery the owning gallery
	 */
	Gallery45174ItemClickListener(Gallery45174 gallery) {
		this.gallery = gallery;
	}
	
	/**
	 * Start the gallery
	 * 
	 * @param parent the parent of the clicked view
	 * @param view The click view
	 * @param position index position
	 * @param id the row id of the clicked item
	 */
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Start the gallery when the user clicks the thumbnail
    	try {
			// The class is looked up by name. If it is missing, the ClassNotFoundException is
			// swallowed and the click does nothing.
			@SuppressWarnings("rawtypes")
			final Class galleryClass = Class.forName("com.star.tattid.app1.Gallery45174_Content");
			
			final Intent i = new Intent(gallery, galleryClass);
			// If the content activity is already in the task, the activities above it are finished
			// instead of another copy being stacked.
			i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			// The clicked position is passed under the "index_position" key.
			i.putExtra("index_position", position);
			ActivityLauncher.launch(gallery, i);
    	}
    	catch (ClassNotFoundException cnfe) {}
	}
}
