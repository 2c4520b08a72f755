/*
 * Checks Dashboard_000's grid sizing on Robolectric's default screen in portrait and in landscape,
 * and checks that tapping a cell starts the matching gallery. In portrait the width is split into
 * three columns. In landscape each cell is capped by the height, which fits more columns.
 */
package com.star.tattid.app1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {
    @Test
    public void layoutSizesTheGridOfNineGalleriesAndATapOpensOne() {
        Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();
        GridView grid = (GridView) dashboard.findViewById(R.id.gridview);

        // The default screen is 320 px wide at density 1: 3 px padding, 3 columns of 320 / 3.
        assertEquals(320, grid.getWidth());
        assertEquals(3, dashboard.columnCount);
        assertEquals(106, dashboard.cellSize);
        assertEquals(3, grid.getNumColumns());
        assertSame(dashboard.gridAdapter, grid.getAdapter());
        assertEquals(9, grid.getAdapter().getCount());
        // The first cell's height equals cellSize, so rows follow the computed cell size.
        assertEquals(106, grid.getChildAt(0).getHeight());
        assertEquals("Gallery 5", ((TextView) grid.getChildAt(4).findViewById(R.id.name)).getText().toString());

        // Robolectric only records the started intent and does not run the gallery, so the check
        // reads that recorded intent.
        grid.performItemClick(grid.getChildAt(4), 4, 4);
        assertEquals(Gallery45170.class.getName(), shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "land")
    public void landscapeCapsTheCellByTheDisplayHeight() {
        Dashboard_000 dashboard = Robolectric.buildActivity(Dashboard_000.class).setup().get();

        // 470 px wide, 320 px high: the cell is capped at (320 - 6) / 3 = 104, so 4 columns fit.
        assertEquals(4, dashboard.columnCount);
        // Four columns share the 470 px width, so each cell becomes 470 / 4 = 117 px, wider than
        // the 104 px cap used to count the columns.
        assertEquals(470 / 4, dashboard.cellSize);
    }
}
