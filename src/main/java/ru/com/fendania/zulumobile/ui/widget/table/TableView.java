/*
 * Builds a TableLayout inside a vertical ScrollView from a GridAdapter, with one TableRow per
 * adapter row and one adapter view per column, and stretches all columns to share the width. Each
 * call to setAdapter rebuilds the whole grid. Every cell gets its own click listener that carries
 * its row and column. clearSelection walks the same row and column structure to reset the cell
 * backgrounds.
 */
package ru.com.fendania.zulumobile.ui.widget.table;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;

import unnamed.GridAdapter;
import unnamed.OnCellSelectListener;
import unnamed.TableCellClickListener;

/**
 * A vertically scrolling grid of the adapter's cells; a tapped cell is reported to the cell
 * listener with its row and column.
 */
public class TableView extends ScrollView {
    public final TableLayout grid;
    public OnCellSelectListener cellClickListener;

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ScrollView takes only one direct child, so all rows go into this single TableLayout.
        grid = new TableLayout(context);
        grid.setStretchAllColumns(true);
        addView(grid);
    }

    public static OnCellSelectListener getCellClickListener(TableView table) {
        return table.cellClickListener;
    }

    public void setOnCellClickListener(OnCellSelectListener listener) {
        cellClickListener = listener;
    }

    public void setAdapter(GridAdapter adapter) {
        // Removes the earlier rows so a second adapter replaces the grid rather than appending to
        // it.
        grid.removeAllViews();
        for (int row = 0; row < adapter.getRowCount(); row++) {
            TableRow tableRow = new TableRow(getContext());
            for (int col = 0; col < adapter.getColumnCount(); col++) {
                // Each returned view is added as a child, so it must not already have a parent.
                View cell = adapter.getView(row, col);
                // Row and column are fixed when the grid is built: the cell at row 2, column 3
                // reports (2, 3) until the next rebuild.
                cell.setOnClickListener(new TableCellClickListener(this, row, col));
                tableRow.addView(cell);
            }
            grid.addView(tableRow);
        }
    }

    /** Clears the background that marks a selected cell. */
    public void clearSelection() {
        for (int row = 0; row < grid.getChildCount(); row++) {
            TableRow tableRow = (TableRow) grid.getChildAt(row);
            for (int col = 0; col < tableRow.getChildCount(); col++) {
                // Resets every cell, including unmarked ones, and replaces any background drawable
                // a cell had with the transparent color.
                tableRow.getChildAt(col).setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }
}
