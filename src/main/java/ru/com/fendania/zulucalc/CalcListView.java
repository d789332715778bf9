/*
 * A list view of navigation items. Items without an activity class become headers, and items with
 * one become tappable rows. Tapping a row starts that row's activity and passes along the item's
 * title and mode.
 */
package ru.com.fendania.zulucalc;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;

import ru.com.fendania.zulumobile.utils.BaseDroidApp;

import unnamed.CalcListAdapter;
import unnamed.OnItemClick;
import unnamed.NavItem;
import unnamed.ViewGroupLayout;
import unnamed.ViewById;

@ViewGroupLayout(R.layout.layout_calclistview)
public class CalcListView extends LinearLayout {
	@ViewById(R.id.list)
	public ListView list;

	public CalcListAdapter adapter;

	public CalcListView(Context context) {
		super(context);
	}

	@OnItemClick(R.id.list)
	public void openItem(NavItem selected) {
		// Header items have no activity class, so tapping one does nothing.
		if (selected.activityClass != null) {
			// The intent is built from the application-wide context but started through this
			// view's own context.
			Intent intent = new Intent(BaseDroidApp.context, selected.activityClass);
			// Title and mode travel as intent extras under these two keys.
			intent.putExtra("ru.com.fendania.zulucalc.LABEL", selected.title);
			intent.putExtra("ru.com.fendania.zulucalc.MODE", selected.mode);
			getContext().startActivity(intent);
		}
	}

	public void setItems(NavItem[] items) {
		// Each call builds a new adapter, so a second call replaces the earlier list instead of
		// adding to it.
		adapter = new CalcListAdapter(this);
		for (NavItem item : items) {
			if (item.activityClass == null) {
				adapter.addHeader(item);
			} else {
				adapter.addItem(item);
			}
		}
		// Needs the list field to be injected first, because nothing here checks it for null.
		list.setAdapter(adapter);
	}
}
