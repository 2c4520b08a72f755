/*
 * Builds the thumbnail grid from the subclass's adapter and tap listener. A long press on a cell
 * sets the wallpaper to the photo at that cell's position, which is found from the subclass's
 * photo array and asset folder.
 */
package com.star.tattid.app1;

import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;

/**
 * A gallery's index: a grid of its thumbnails. A tap opens the photo; a long press offers to set
 * it as wallpaper.
 */
abstract class GalleryIndexScreen extends GalleryScreen {
    /** The side of a thumbnail, in pixels. */
    int thumbnailSize;
    private final int photoFilesId;
    private final String assetFolder;

    GalleryIndexScreen(int photoFilesId, String assetFolder) {
        this.photoFilesId = photoFilesId;
        this.assetFolder = assetFolder;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid);
        // Read before createAdapter runs, so the field already holds the pixel size when the
        // subclass builds its adapter.
        thumbnailSize = getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
        GridView grid = (GridView) findViewById(R.id.gridview);
        grid.setAdapter(createAdapter());
        grid.setOnItemClickListener(createItemClickListener());
        registerForContextMenu(grid);
    }

    abstract ListAdapter createAdapter();

    abstract AdapterView.OnItemClickListener createItemClickListener();

    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo menuInfo) {
        // The menu holds only this item, so onContextItemSelected treats any selection as set as
        // wallpaper.
        menu.add(R.string.set_as_wallpaper);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
        // The cell position indexes the photo array, so the grid's positions must line up with
        // that array; the file name is appended to the folder prefix.
        setWallpaper(assetFolder + getResources().getStringArray(photoFilesId)[position]);
        return true;
    }
}
