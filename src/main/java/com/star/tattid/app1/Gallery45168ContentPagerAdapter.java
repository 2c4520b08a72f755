/*
 * Feeds a swipeable viewer one PhotoViewerFragment per entry of the gallery's photo file array,
 * building each page from parallel file, title and caption string arrays read through the content
 * activity's resources. The pager creates pages through getItem, attaches them through
 * instantiateItem and drops them through destroyItem. The last two keep an index-to-weak-reference
 * map, which getFragment reads to hand back the live page at an index.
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

public final class Gallery45168ContentPagerAdapter extends FragmentStatePagerAdapter {
    final Gallery45168_Content content;
    /**
     * Maps an Integer page index to a WeakReference, so this map alone never keeps a page alive.
     */
    private Map fragments;

    public Gallery45168ContentPagerAdapter(Gallery45168_Content content, FragmentManager fragmentmanager) {
        super(fragmentmanager);
        fragments = new HashMap();
        this.content = content;
    }

    /**
     * Returns null if the index was never attached, if destroyItem cleared it, or if its fragment
     * has been garbage collected.
     */
    public final Fragment getFragment(int index) {
        WeakReference wr = (WeakReference) fragments.get(index);
        Fragment fragment = null;
        if (wr != null)
            fragment = (Fragment) wr.get();
        return fragment;
    }

    public final void destroyItem(ViewGroup viewgroup, int index, Object obj) {
        super.destroyItem(viewgroup, index, obj);
        WeakReference ref = (WeakReference) fragments.get(index);
        if (ref != null)
            ref.clear();
    }

    public final int getCount() {
        // Only the file array sets the count, so the title and caption arrays need at least as
        // many entries or getItem indexes past their end.
        return content.getResources().getStringArray(R.array.Gallery45168_photo_files).length;
    }

    public final Fragment getItem(int index) {
        Fragment fragment = null;
        Resources res = content.getResources();
        if (res != null) {
            String filenames[] = res.getStringArray(R.array.Gallery45168_photo_files);
            String titles[] = res.getStringArray(R.array.Gallery45168_photo_titles);
            String captions[] = res.getStringArray(R.array.Gallery45168_photo_captions);
            if (filenames != null && captions != null && titles != null)
                fragment = PhotoViewerFragment.newInstance(
                        "Gallery45168/gallery_387826_385992_45168/" + filenames[index],
                        titles[index],
                        captions[index],
                        content.visible,
                        content.viewerMode);
        }
        return fragment;
    }

    public final Object instantiateItem(ViewGroup container, int index) {
        Object obj = super.instantiateItem(container, index);
        if (obj != null) {
            PhotoViewerFragment fragment = (PhotoViewerFragment) obj;
            // Any older reference for the index is cleared and replaced, leaving one reference per
            // index that points at the fragment now attached.
            WeakReference ref = (WeakReference) fragments.get(index);
            if (ref != null)
                ref.clear();
            fragments.put(index, new WeakReference(fragment));
        }
        return obj;
    }
}
