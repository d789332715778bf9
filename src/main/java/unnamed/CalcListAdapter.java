/*
 * Backs a CalcListView with two parallel lists: rows holds the NavItem at each position and
 * headers records whether that position is a header. Both lists grow together only through
 * addHeader and addItem. Headers and items report different view types, and headers report as
 * disabled, so header rows can't be clicked and recycled views of one kind are not reused for the
 * other.
 */
package unnamed;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import ru.com.fendania.zulucalc.CalcListView;

/**
 * Rows of the calculator list: headers, drawn bold and not clickable, and items.
 */
public class CalcListAdapter extends BaseAdapter {
    public final CalcListView view;
    public final List<NavItem> rows = new ArrayList<>();
    /**
     * Index-aligned with rows; each add appends to both lists.
     */
    public final List<Boolean> headers = new ArrayList<>();

    public CalcListAdapter(CalcListView view) {
        this.view = view;
    }

    public void addHeader(NavItem item) {
        rows.add(item);
        headers.add(true);
    }

    public void addItem(NavItem item) {
        rows.add(item);
        headers.add(false);
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public NavItem getItem(int position) {
        return rows.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift whenever rows are added before a position.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is a header and 1 is an item, matching the count of 2; convertView is only
        // recycled within one type.
        return headers.get(position) ? 0 : 1;
    }

    @Override
    public boolean isEnabled(int position) {
        return !headers.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) (convertView != null ? convertView : LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_1, parent, false));
        row.setText(getItem(position).title);
        // Bold is set but never cleared, which holds only because header and item views are never
        // swapped through recycling.
        if (headers.get(position)) row.setTypeface(Typeface.DEFAULT_BOLD);
        return row;
    }
}
