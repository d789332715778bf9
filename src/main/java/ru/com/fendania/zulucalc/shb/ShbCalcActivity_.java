/*
 * Subclass that wires ShbCalcActivity to its layout: it finds the eight TextViews and the
 * calculate button, attaches a click listener, then runs bindFields. During onCreate it makes its
 * own ViewChangeNotifier current, registers itself, runs the parent onCreate (which creates
 * viewBinder), puts the previous notifier back, and only then sets the layout. Each setContentView
 * overload tells the notifier of the change, passing the activity as the ViewFinder. components is
 * a per-activity map keyed by Class behind get and set.
 */
package ru.com.fendania.zulucalc.shb;

import ru.com.fendania.zulucalc.R;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import unnamed.ShbCalcIntentBuilder;
import unnamed.ShbClickListener;
import unnamed.TypedStore;
import unnamed.ViewChangeListener;
import unnamed.ViewFinder;
import unnamed.ViewChangeNotifier;

public final class ShbCalcActivity_ extends ShbCalcActivity
    implements TypedStore, ViewFinder, ViewChangeListener {

	public final ViewChangeNotifier notifier = new ViewChangeNotifier();
	public final Map components = new HashMap();

	@Override
	public View findView(int id) {
		return findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replace returns the notifier that was current, so register runs only while this
		// activity's notifier is installed, and the old one is restored after.
		ViewChangeNotifier previous = ViewChangeNotifier.replace(notifier);
		registerListeners(savedInstanceState);
		super.onCreate(savedInstanceState);
		ViewChangeNotifier.replace(previous);
		// Comes after super.onCreate so viewBinder exists before the layout's views are injected
		// and bound.
		setContentView(R.layout.shb_calc_activity);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifying only after the content is in place lets findViewById find the new layout's
		// views.
		notifier.notifyViewChanged(this);
	}

	private void registerListeners(Bundle savedInstanceState) {
		ViewChangeNotifier.register(this);
	}

	public static ShbCalcIntentBuilder newBuilder(Context context) {
		return new ShbCalcIntentBuilder(context);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	public static ShbCalcIntentBuilder newBuilder(Fragment fragment) {
		return new ShbCalcIntentBuilder(fragment);
	}

	public static ShbCalcIntentBuilder newBuilder(androidx.fragment.app.Fragment fragment) {
		return new ShbCalcIntentBuilder(fragment);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}

	@Override
	public Object get(Class cls) {
		// Gives null for a class never set; a second set on the same class replaces the first
		// object.
		return components.get(cls);
	}

	@Override
	public void set(Class cls, Object object) {
		components.put(cls, object);
	}

	@Override
	public void injectViews(ViewFinder finder) {
		// Text views are cast without null checks; only the button is checked, so a layout lacking
		// it simply gets no click listener.
		gView = (TextView) finder.findView(R.id.g);
		hView = (TextView) finder.findView(R.id.h);
		dminView = (TextView) finder.findView(R.id.dmin);
		d1View = (TextView) finder.findView(R.id.d1);
		d2View = (TextView) finder.findView(R.id.d2);
		num1View = (TextView) finder.findView(R.id.num1);
		num2View = (TextView) finder.findView(R.id.num2);
		kvsView = (TextView) finder.findView(R.id.kvs);
		View view = finder.findView(R.id.calculateBtn);
		if (view != null) {
			view.setOnClickListener(new ShbClickListener(this));
		}
		// Runs last, once every view field is assigned, because bindFields ties those views to the
		// Amounts.
		bindFields();
	}

}
