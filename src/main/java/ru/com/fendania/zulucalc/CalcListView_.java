/*
 * Subclass that inflates the list layout into this view once and wires the inner ListView. The
 * constructor registers this view with its own change notifier. Inflation then notifies that
 * notifier. injectViews fetches the ListView and routes item clicks back to this view. build is
 * the entry point for creating the view in code, because it constructs the view and also triggers
 * inflation.
 */
package ru.com.fendania.zulucalc;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import unnamed.ViewChangeNotifier;
import unnamed.ViewChangeListener;
import unnamed.ListItemClickListener;
import unnamed.ViewFinder;

public final class CalcListView_ extends CalcListView implements ViewFinder, ViewChangeListener {
	public boolean inflated = false;
	public final ViewChangeNotifier notifier = new ViewChangeNotifier();

	public CalcListView_(Context context) {
		super(context);
		registerListeners();
	}

	public static CalcListView build(Context context) {
		CalcListView_ calcListView = new CalcListView_(context);
		// A view made in code does not get this callback from the framework, so build calls it by
		// hand to inflate the layout.
		calcListView.onFinishInflate();
		return calcListView;
	}

	@Override
	public void onFinishInflate() {
		// The flag keeps the layout from being inflated twice if onFinishInflate is called again,
		// for example by the framework after build.
		if (!inflated) {
			inflated = true;
			LinearLayout.inflate(getContext(), R.layout.layout_calclistview, this);
			notifier.notifyViewChanged(this);
		}

		// The superclass callback runs on every call, including calls that skip inflation.
		super.onFinishInflate();
	}

	private void registerListeners() {
		// Makes this view the notifier's target, then restores the previous global notifier so
		// other components are unaffected.
		ViewChangeNotifier previous = ViewChangeNotifier.replace(notifier);
		ViewChangeNotifier.register(this);
		ViewChangeNotifier.replace(previous);
	}

	@Override
	public View findView(int id) {
		return findViewById(id);
	}

	@Override
	public void injectViews(ViewFinder finder) {
		list = (ListView) finder.findView(R.id.list);
		if (list != null) {
			// The click listener is attached only when the list is found, so a layout without
			// R.id.list leaves clicks unwired instead of throwing.
			list.setOnItemClickListener(new ListItemClickListener(this));
		}
	}
}
