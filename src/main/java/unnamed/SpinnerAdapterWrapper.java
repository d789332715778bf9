/*
 * Adapts a SpinnerAdapter for places that require a ListAdapter, forwarding count, items, ids and
 * observers to the delegate. A null delegate behaves as an empty adapter. Every row, in the list
 * or in the drop-down, is built from the delegate's drop-down view, so there is a single view
 * type.
 */
package unnamed;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.SpinnerAdapter;

public class SpinnerAdapterWrapper implements ListAdapter, SpinnerAdapter {
    public final SpinnerAdapter delegate;

    public SpinnerAdapterWrapper(SpinnerAdapter delegate) {
        this.delegate = delegate;
    }

    public boolean areAllItemsEnabled() {
        SpinnerAdapter adapter = delegate;
        // Only a BaseAdapter exposes enabled state; any other delegate, including null, counts as
        // all enabled.
        return !(adapter instanceof BaseAdapter) || ((BaseAdapter)adapter).areAllItemsEnabled();
    }

    public boolean isEnabled(int position) {
        SpinnerAdapter adapter = delegate;
        return !(adapter instanceof BaseAdapter) || ((BaseAdapter)adapter).isEnabled(position);
    }

    public int getCount() {
        return delegate == null ? 0 : delegate.getCount();
    }

    public Object getItem(int position) {
        return delegate == null ? null : delegate.getItem(position);
    }

    public long getItemId(int position) {
        return delegate == null ? -1 : delegate.getItemId(position);
    }

    public boolean hasStableIds() {
        return delegate != null && delegate.hasStableIds();
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // List rows reuse the drop-down view, so they look the same as the spinner's drop-down
        // entries.
        return getDropDownView(position, convertView, parent);
    }

    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return delegate == null ? null
                : delegate.getDropDownView(position, convertView, parent);
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        if (delegate != null) delegate.registerDataSetObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (delegate != null) delegate.unregisterDataSetObserver(observer);
    }

    /**
     * A single type matches getViewTypeCount, so any recycled convertView is handed back to the
     * delegate's getDropDownView.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    public int getViewTypeCount() {
        return 1;
    }

    /**
     * Goes through getCount, so a null delegate reports empty.
     */
    public boolean isEmpty() {
        return getCount() == 0;
    }
}
