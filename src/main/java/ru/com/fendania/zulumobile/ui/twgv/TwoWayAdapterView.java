/*
 * Keeps a two-way list's adapter-side state in public fields that subclasses and helper classes
 * read and write directly: first visible position, item counts, current and pending selection, and
 * click listeners. Visible positions and the selected view are worked out from firstPosition plus
 * a child index, so children must map to consecutive adapter positions starting at firstPosition.
 * The static helpers only forward to the protected save and restore hooks, so code outside the
 * class can reach them.
 */
package ru.com.fendania.zulumobile.ui.twgv;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import unnamed.ItemClickListener;
import unnamed.ItemLongClickListener;

/**
 * The adapter-bound part of the two-way list: item count, first visible position, selection,
 * and the item click listeners.
 */
public abstract class TwoWayAdapterView extends AdapterView<ListAdapter> {
    /**
     * Adapter position of child 0; the last visible position and the selected view are both
     * offsets from it.
     */
    public int firstPosition;
    public boolean dataChanged;
    public int itemCount;
    public int oldItemCount;
    /**
     * Current and pending selection all start at AdapterView's invalid markers.
     */
    public int selectedPosition = INVALID_POSITION;
    public long selectedRowId = INVALID_ROW_ID;
    public int nextSelectedPosition = INVALID_POSITION;
    public long nextSelectedRowId = INVALID_ROW_ID;
    public boolean needSync;
    public ItemClickListener onItemClickListener;
    public ItemLongClickListener onItemLongClickListener;

    public TwoWayAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static Parcelable saveInstanceState(TwoWayAdapterView view) {
        return view.onSaveInstanceState();
    }

    public static void restoreInstanceState(TwoWayAdapterView view, Parcelable state) {
        view.onRestoreInstanceState(state);
    }

    @Override
    public int getFirstVisiblePosition() {
        return firstPosition;
    }

    @Override
    public int getLastVisiblePosition() {
        // With firstPosition 10 and 3 children this gives 12; with no children it gives
        // firstPosition - 1.
        return firstPosition + getChildCount() - 1;
    }

    /** Keeps the selection within the new item count. */
    public void syncPositions() {
        // With itemCount 0 both positions become -1, the same value as INVALID_POSITION; positions
        // already below itemCount stay unchanged.
        if (selectedPosition >= itemCount) selectedPosition = itemCount - 1;
        if (nextSelectedPosition >= itemCount) nextSelectedPosition = itemCount - 1;
        needSync = false;
    }

    /** Shows the empty view, if there is one, while there are no items. */
    public void refreshAfterDataChange() {
        View empty = getEmptyView();
        // Visibility depends only on itemCount, so update that field before calling this.
        if (empty != null) empty.setVisibility(itemCount == 0 ? VISIBLE : GONE);
    }

    /** Tells the selection listener that nothing is selected any more. */
    public void onSelectionReset() {
        if (getOnItemSelectedListener() != null) getOnItemSelectedListener().onNothingSelected(this);
    }

    @Override
    public boolean performItemClick(View view, int position, long id) {
        // The list's own listener takes precedence and plays the click sound; without it the click
        // falls through to AdapterView's listener.
        if (onItemClickListener == null) return super.performItemClick(view, position, id);
        playSoundEffect(android.view.SoundEffectConstants.CLICK);
        onItemClickListener.onItemClick(this, view, position, id);
        return true;
    }

    @Override
    public View getSelectedView() {
        // The child index is the position minus firstPosition, so selection 12 with firstPosition
        // 10 gives child 2; an off-screen selection gets null from getChildAt.
        return selectedPosition < 0 ? null : getChildAt(selectedPosition - firstPosition);
    }
}
