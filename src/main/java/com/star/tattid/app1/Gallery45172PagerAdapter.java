/*
 * Supplies a ViewPager with one photo page per entry in the photo files array, built from the
 * matching file, title, caption and the owning activity's overlay settings.
 * FragmentStatePagerAdapter calls getItem when a page is needed, then instantiateItem records the
 * fragment under its position as a weak reference. destroyItem clears that reference, and
 * getCachedFragment returns a live page without keeping it from being collected.
 */
package com.star.tattid.app1;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery45172PagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
	
	final Gallery45172_Content content;
	/**
	 * Maps a boxed page position to a WeakReference to its fragment; entries are cleared but never
	 * removed, so a destroyed position gives null rather than a missing key.
	 */
	private Map fragmentRefs = new HashMap();

	/**
	 * Create this adapter class
	 * 
	 * @param content the owning content activity
	 * @param fm the Fragment Manager
	 */
	public Gallery45172PagerAdapter(Gallery45172_Content content, FragmentManager fm) {
		super(fm);
		this.content = content;
	}
	
	public Fragment getCachedFragment(int pos) {
		// Null when no fragment was recorded, destroyItem cleared it, or it has been collected.
		WeakReference ref = (WeakReference) fragmentRefs.get(pos);
        if (ref != null)
            return (Fragment) ref.get();
        else
            return null;
    }
	
    /* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#destroyItem(android.view.ViewGroup, int, java.lang.Object)
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        super.destroyItem(container, position, item);
        // The superclass has already removed the page; clearing the reference makes
        // getCachedFragment(position) return null from now on.
        WeakReference ref = (WeakReference) fragmentRefs.get(position);
        if (ref != null)
        	ref.clear();
    }
    
    /* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#getCount()
     */
    @Override
    public int getCount() {
    	// The array is read on every call, so the page count follows its current length.
    	return content.getResources().getStringArray(R.array.Gallery45172_photo_files).length;
    }

    /* (non-Javadoc)
     * @see android.support.v4.app.FragmentStatePagerAdapter#getItem(int)
     */
    @Override
    public Fragment getItem(int position) {
    	Fragment fragment = null;
        
        // Grab the photo file names	
        final Resources r = content.getResources();
    	if (r != null) {
    		String[] photoFiles = r.getStringArray(R.array.Gallery45172_photo_files);
    		String[] photoTitles = r.getStringArray(R.array.Gallery45172_photo_titles);
    		String[] photoCaptions = r.getStringArray(R.array.Gallery45172_photo_captions);
    		
    		if (photoFiles != null && photoTitles != null && photoCaptions != null) {
    			// The titles and captions arrays must have an entry at every photo file position,
    			// e.g. position 2 pairs the folder prefix plus photoFiles[2] with photoTitles[2]
    			// and photoCaptions[2]; the overlay values are those of the content activity at
    			// creation time.
    			fragment = PhotoViewerFragment.newInstance("Gallery45172/gallery_387826_385992_45172/" 
    	                + photoFiles[position], photoTitles[position], photoCaptions[position], 
    	                content.overlayVisible, content.overlayState);
    		}
    	}
    	return fragment;
    }

	/* (non-Javadoc)
     * @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup, int)
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        if (item != null) {
            PhotoViewerFragment fragment = (PhotoViewerFragment) item;
            // Any earlier reference for this position is cleared before the new fragment takes its
            // place in the map.
            WeakReference ref = (WeakReference) fragmentRefs.get(position);
            if (ref != null)
            	ref.clear();
            fragmentRefs.put(position, new WeakReference(fragment));
        }
        return item;
    }
}
