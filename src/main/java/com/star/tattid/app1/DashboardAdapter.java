/*
 * Supplies one dashboard cell per gallery name, paired by index with the icon at the same
 * position; cells stay 0 by 0 pixels until setCellSize gives them a size.
 */
package com.star.tattid.app1;

import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The dashboard's cells, one a gallery: its name over its image, in squares of the cell size.
 */
final class DashboardAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final String[] names;
    /**
     * Read at the same position as names, so it needs an entry at every index below names.length.
     */
    private final TypedArray icons;
    /**
     * Starts at 0, so every cell is zero-sized until setCellSize runs.
     */
    private int cellSize;

    DashboardAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        names = context.getResources().getStringArray(R.array.gallery_names);
        icons = context.getResources().obtainTypedArray(R.array.gallery_icons);
    }

    /** Makes every cell a square of cellSize pixels and refreshes the grid. */
    void setCellSize(int cellSize) {
        this.cellSize = cellSize;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cell = convertView != null ? convertView : inflater.inflate(R.layout.dashboard_cell, parent, false);
        // Set on every call, for recycled and new cells alike, so a cell reused after a size
        // change takes the current size.
        cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
        ((TextView) cell.findViewById(R.id.name)).setText(names[position]);
        ((ImageView) cell.findViewById(R.id.icon)).setImageDrawable(icons.getDrawable(position));
        return cell;
    }
}
