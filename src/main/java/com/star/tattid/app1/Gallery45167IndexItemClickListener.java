/*
 * Opens the photo viewer for a tapped index cell. It looks up Gallery45167_Content by name, adds
 * the position as the index_position extra, and launches it through ActivityLauncher.
 * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing viewer instance in the task.
 */
package com.star.tattid.app1;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class Gallery45167IndexItemClickListener implements AdapterView.OnItemClickListener {
    final Gallery45167 gallery;
    
    Gallery45167IndexItemClickListener(Gallery45167 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            Class<?> actcls = Class.forName("com.star.tattid.app1.Gallery45167_Content");
            Intent viewIntent = new Intent(gallery, actcls);
            viewIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            viewIntent.putExtra("index_position", position);
            ActivityLauncher.launch(gallery, viewIntent);
        }
        catch (ClassNotFoundException ex) {}
    }
}
