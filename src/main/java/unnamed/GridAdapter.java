package unnamed;

import android.view.View;

/**
 * Cells of a TableView: a grid of rows and columns of numbers, each drawn by its own view.
 */
public interface GridAdapter {
    int getRowCount();

    int getColumnCount();

    Double getCellValue(int row, int col);

    int getItemViewType(int position);

    View getView(int row, int col);
}
