/*
 * Shows the gallery grid and opens the gallery activity at the tapped position; the adapter is
 * built here, and the grid's sizing is left to a global-layout listener that receives this
 * activity.
 */
package com.star.tattid.app1;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * The app's first screen: a grid of the nine galleries, sized by DashboardGridLayoutListener once
 * it has been laid out. A tap opens the gallery.
 */
public class Dashboard_000 extends Activity implements AdapterView.OnItemClickListener {
    /**
     * Kept in the same order as gallery_names, so position 0 opens Gallery45166 and position 8
     * opens Gallery45174.
     */
    static final Class[] GALLERIES = {
            Gallery45166.class, Gallery45167.class, Gallery45168.class,
            Gallery45169.class, Gallery45170.class, Gallery45171.class,
            Gallery45172.class, Gallery45173.class, Gallery45174.class};

    int cellSize;
    int columnCount;
    DashboardAdapter gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.grid);
        gridAdapter = new DashboardAdapter(this);
        GridView grid = (GridView) findViewById(R.id.gridview);
        grid.setOnItemClickListener(this);
        grid.getViewTreeObserver().addOnGlobalLayoutListener(new DashboardGridLayoutListener(this));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes GALLERIES directly, so the grid must show no more than these nine
        // entries.
        ActivityLauncher.launch(this, new Intent(this, GALLERIES[position]));
    }
}
