package unnamed;

import android.view.View;

import ru.com.fendania.zulumobile.ui.twgv.TwoWayAdapterView;

/**
 * Interface for callbacks when an item in this view has been
 * clicked and held.
 */
public interface ItemLongClickListener {

    /**
     * Callback method to be invoked when an item in this view has been
     * clicked and held.
     *
     * @param parent   The view where the touch happened
     * @param view     The view within the adapter view that was clicked
     * @param position The position of the view in the adapter
     * @param id       The row id of the item that was clicked
     * @return true if the long click has been handled
     */
    boolean onItemLongClick(TwoWayAdapterView parent, View view, int position, long id);
}
