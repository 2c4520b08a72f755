/*
 * Supplies the photo pages of one gallery to a support-library view pager. It builds one
 * PhotoViewerFragment per entry of the Gallery45166 photo file array, together with the matching
 * title and caption. The base FragmentStatePagerAdapter creates, saves and restores the fragments.
 * instantiateItem records a weak reference for each position so getFragment can return the live
 * page, and destroyItem clears that reference when the pager drops the page.
 */
package com.star.tattid.app1;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class Gallery45166ContentPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Maps a position to a WeakReference to the fragment last instantiated there, so the map
     * itself never keeps a dropped page alive.
     */
    private Map fragmentRefs;
    final Gallery45166_Content content;
    
    public Gallery45166ContentPagerAdapter(Gallery45166_Content content, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.fragmentRefs = new HashMap();
        this.content = content;
    }

    /**
     * Returns null if nothing was instantiated at pos, if the page was destroyed, or if it has
     * been garbage collected.
     */
    public final Fragment getFragment(int pos) {
        WeakReference ref = (WeakReference)this.fragmentRefs.get(pos);
        return (ref != null) ? (Fragment) ref.get() : null;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The base class removes and saves the fragment first; clearing the reference afterwards
        // makes getFragment return null for this position, while the map entry itself stays.
        super.destroyItem(container, position, object);
        WeakReference oldRef = (WeakReference)this.fragmentRefs.get(position);
        if (oldRef != null) {
            oldRef.clear();
        }
    }

    @Override
    public final int getCount() {
        // Read from the file array alone, so the titles and captions arrays need at least as many
        // entries, or getItem throws an index error.
        return content.getResources().getStringArray(R.array.Gallery45166_photo_files).length;
    }

    @Override
    public final Fragment getItem(int position) {
        // Stays null when resources are unavailable.
        PhotoViewerFragment photoFragment = null;
        Resources resources = this.content.getResources();
        if (resources != null) {
            String[] files = resources.getStringArray(R.array.Gallery45166_photo_files);
            String[] titles = resources.getStringArray(R.array.Gallery45166_photo_titles);
            String[] captions = resources.getStringArray(R.array.Gallery45166_photo_captions);
            // Only return fragment if there are elements to show.
            if (files != null && titles != null && captions != null) {
                // The asset path is the gallery folder prefix plus the file name; pagerVisible and
                // viewerFlag are read from the content activity when the page is created.
                photoFragment = PhotoViewerFragment.newInstance("Gallery45166/gallery_387826_385992_45166/"+ files[position], titles[position], captions[position], this.content.pagerVisible, this.content.viewerFlag);
            }
        }
        return photoFragment;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // The base class hands back a fragment it already holds or restored for this position, and
        // otherwise calls getItem; either result is recorded below.
        Object f = super.instantiateItem(container, position);
        if (f != null) {
            PhotoViewerFragment fragment = (PhotoViewerFragment)f;
            // Any older reference at this position is cleared before it is replaced.
            WeakReference oldRef = (WeakReference) this.fragmentRefs.get(position);
            if (oldRef != null) {
                oldRef.clear();
            }
            WeakReference newRef = new WeakReference(fragment);
            this.fragmentRefs.put(position, newRef);
        }
        return f;
    }
}
