/*
 * Relays item clicks to CalcListView.openItem, fetching the row object from the adapter by its
 * position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import ru.com.fendania.zulucalc.CalcListView;

/**
 * Hands the tapped row's NavItem to the list's openItem.
 */
public class ListItemClickListener implements AdapterView.OnItemClickListener {
    public final CalcListView view;

    public ListItemClickListener(CalcListView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        // The cast needs every adapter item to be a NavItem; any other type throws
        // ClassCastException here.
        view.openItem((NavItem) parent.getItemAtPosition(position));
    }
}
