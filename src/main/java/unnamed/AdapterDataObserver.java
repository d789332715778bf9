/*
 * Keeps a TwoWayAdapterView in step with its adapter. onInvalidated zeroes the item count and
 * clears the selection, first saving the view's state when ids are stable. A later onChanged that
 * takes the count from zero to positive restores that state once; otherwise it resyncs positions.
 * Both handlers end with a refresh and a layout request.
 */
package unnamed;

import android.database.DataSetObserver;
import android.os.Parcelable;

import ru.com.fendania.zulumobile.ui.twgv.TwoWayAdapterView;

public class AdapterDataObserver extends DataSetObserver {
    public final TwoWayAdapterView view;
    /**
     * Set only by onInvalidated and consumed by the next qualifying onChanged.
     */
    public Parcelable             savedState = null;

    public AdapterDataObserver(final TwoWayAdapterView view) {
        this.view = view;
    }

    public void clearSavedState() {
        savedState = null;
    }

    @Override
    public void onChanged() {
        view.dataChanged  = true;
        // Captured before itemCount is overwritten, because the restore test compares the old and
        // new counts.
        view.oldItemCount = view.itemCount;
        view.itemCount = view.getAdapter().getCount();

        // Restore the state saved on invalidation once the adapter has items again
        if (view.getAdapter().hasStableIds() && savedState != null && view.oldItemCount == 0 && view.itemCount > 0) {
            TwoWayAdapterView.restoreInstanceState(view, savedState);
            savedState = null;
        }
        else {
            view.syncPositions();
        }

        view.refreshAfterDataChange();
        view.requestLayout();
    }

    @Override
    public void onInvalidated() {
        view.dataChanged = true;
        if (view.getAdapter().hasStableIds()) savedState = TwoWayAdapterView.saveInstanceState(view);

        view.oldItemCount = view.itemCount;
        view.itemCount = 0;
        view.selectedPosition = TwoWayAdapterView.INVALID_POSITION;
        view.selectedRowId = Long.MIN_VALUE;
        view.nextSelectedPosition = TwoWayAdapterView.INVALID_POSITION;
        view.nextSelectedRowId = Long.MIN_VALUE;
        view.needSync = false;
        view.onSelectionReset();

        view.refreshAfterDataChange();
        view.requestLayout();
    }
}
