/*
 * Click listener bound to one table cell. On a click it passes the view, together with the cell's
 * fixed row and column, to the table's cell listener.
 */
package unnamed;

import android.view.View;

import ru.com.fendania.zulumobile.ui.widget.table.TableView;

public class TableCellClickListener implements View.OnClickListener {
    public final TableView table;
    public final int row;
    public final int column;

    public TableCellClickListener(TableView table, int row, int column) {
        this.table = table;
        this.row = row;
        this.column = column;
    }

    @Override
    public void onClick(View view) {
        // With no cell listener set on the table, the click is ignored.
        if (TableView.getCellClickListener(table) != null)
            TableView.getCellClickListener(table).onSelect(view, row, column);
    }
}
