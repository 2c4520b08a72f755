/*
 * Opens this gallery's content activity when a grid cell is tapped, sending the tapped position as
 * index_position.
 */
package com.star.tattid.app1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery45172ItemClickListener implements AdapterView.OnItemClickListener {
    final Gallery45172 gallery;

    Gallery45172ItemClickListener(Gallery45172 gallery) {
        this.gallery = gallery;
    }

    public final void onItemClick(AdapterView adapterview, View view, int position, long id) {
        try {
            // The class is found by name; if lookup fails, the exception is ignored and the tap
            // does nothing.
            Class contentclass = Class.forName("com.star.tattid.app1.Gallery45172_Content");
            Intent intent = new Intent(gallery, contentclass);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("index_position", position);
            ActivityLauncher.launch(gallery, intent);
        } catch (ClassNotFoundException ignored) {
        }
    }
}
