package unnamed;

import android.view.View;

/**
 * Told which cell of a TableView was tapped: the cell's view, its row and its column.
 */
public interface OnCellSelectListener {
    void onSelect(View view, int position, int parameterId);
}
