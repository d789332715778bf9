package ru.com.fendania.zulucalc;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import unnamed.ComponentInjector;
import unnamed.InjectionTarget;
import unnamed.ListItemClickListener;
import unnamed.ViewFinder;

/**
 * Inflates its own children and wires the list click, because this view is built in code and not
 * from XML.
 */
public final class CalcListView_ extends CalcListView implements ViewFinder, InjectionTarget {
	public boolean inflated = false;
	public final ComponentInjector injector = new ComponentInjector();

	public CalcListView_(Context context) {
		super(context);
		initInjector();
	}

	/**
	 * A view built in code never gets onFinishInflate from the framework, so it is called here to
	 * inflate the children and inject views.
	 */
	public static CalcListView build(Context context) {
		CalcListView_ calcListView = new CalcListView_(context);
		calcListView.onFinishInflate();
		return calcListView;
	}

	@Override
	public void onFinishInflate() {
		// The flag keeps a second onFinishInflate call from inflating the children twice.
		if (!inflated) {
			inflated = true;
			LinearLayout.inflate(getContext(), 2131492960, this);
			injector.inject(this);
		}

		super.onFinishInflate();
	}

	private void initInjector() {
		// Makes this view the injector's target, then restores the previous global injector so
		// other components are unaffected.
		ComponentInjector old = ComponentInjector.replace(injector);
		ComponentInjector.setTarget(this);
		ComponentInjector.replace(old);
	}

	@Override
	public View findView(int id) {
		return findViewById(id);
	}

	@Override
	public void injectViews(ViewFinder finder) {
		list = (ListView) finder.findView(R.id.list);
		// The list is null when the layout lacks it, and then no click listener is attached.
		if (list != null) {
			list.setOnItemClickListener(new ListItemClickListener(this));
		}
	}
}
