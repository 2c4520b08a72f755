package com.star.tattid.app1;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.GridView;

/**
 * Sizes the dashboard grid once, after a layout pass has given the GridView a real width, and then
 * unregisters itself.
 */
final class DashboardGridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final Dashboard_000 dashboard;
    
    DashboardGridLayoutListener(Dashboard_000 dashboard) {
        this.dashboard = dashboard;
    }

    @Override
	public final void onGlobalLayout() {
        GridView gridView = (GridView)dashboard.findViewById(R.id.gridview);
        if (gridView != null) {
            // Calculate column count based on current orientation and screen size.
            int maxColumnCount = 3;
            // Converts 3dp to pixels, rounded to the nearest pixel. For example, density 2.0 gives
            // 6 px.
            int padding = (int) (dashboard.getResources().getDisplayMetrics().density * 3.0f + 0.5f);
            int widthToDistribute = gridView.getWidth() - 2 * padding; // subtract 1x padding at both left and right.
            if (dashboard.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                // Check for short screen and use screen height instead of width for better results if needed.
                Display display = ((WindowManager) dashboard.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();  
                // In landscape the cell is also capped by the display height, so three cells
                // stacked vertically still fit on a short screen.
                dashboard.cellSize = Math.min(widthToDistribute / maxColumnCount, 
                                       (display.getHeight() - 2 * padding) / maxColumnCount);
            }
            else {
                dashboard.cellSize = widthToDistribute / maxColumnCount;
            }
            // Example: width 720 minus 12 px of padding leaves 708, so the cell is 236 and the
            // grid gets 3 columns.
            dashboard.columnCount = widthToDistribute / dashboard.cellSize;
            
            // Account for rounding up.
            if (dashboard.columnCount + 0.5 < (widthToDistribute / (double)dashboard.cellSize)) {
                ++dashboard.columnCount;
            }

            // Cell size is taken again from the full width, padding included, so the columns fill
            // the grid exactly: 720 / 3 = 240.
            dashboard.cellSize = gridView.getWidth() / dashboard.columnCount;
            
            // Force re-layout now that we have calculated optimal column count.
            if (dashboard.gridAdapter != null) {
                dashboard.gridAdapter.setCellSize(dashboard.cellSize);
            }
            // Removed before changing columns and adapter, because those request a new layout that
            // would otherwise run this calculation again.
            gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
            gridView.setNumColumns(dashboard.columnCount);
            gridView.setAdapter(dashboard.gridAdapter);
        }
    }
}
