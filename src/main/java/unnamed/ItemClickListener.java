/*
 * Callback for a click on an item of a TwoWayAdapterView.
 */
package unnamed;

import android.view.View;

import ru.com.fendania.zulumobile.ui.twgv.TwoWayAdapterView;

public interface ItemClickListener {
    void onItemClick(TwoWayAdapterView w, View v, int position, long id);
}
