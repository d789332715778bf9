/*
 * Subclass that wires SOCalcActivity to its layout: it finds the fifteen TextViews and both
 * buttons, attaches the calculate and open-graph click listeners, then runs bindFields. In
 * onCreate its own ViewChangeNotifier is current only while the activity registers itself. The
 * parent onCreate then creates viewBinder, the previous notifier is restored, and the layout is
 * set last. Each setContentView overload tells the notifier of the change, passing the activity as
 * ViewFinder. components maps classes to objects for get and set.
 */
package ru.com.fendania.zulucalc.so;

import ru.com.fendania.zulucalc.R;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import unnamed.SOCalcIntentBuilder;
import unnamed.SOCalcClickListener;
import unnamed.SOOpenGraphClickListener;
import unnamed.TypedStore;
import unnamed.ViewChangeListener;
import unnamed.ViewFinder;
import unnamed.ViewChangeNotifier;

public final class SOCalcActivity_ extends SOCalcActivity
		implements TypedStore, ViewFinder, ViewChangeListener {

	public final ViewChangeNotifier	notifier	= new ViewChangeNotifier();
	public final Map						components	= new HashMap();

	@Override
	public View findView(int id) {
		return findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replace hands back the notifier that was current, so registration happens only against
		// this activity's notifier and the old one is put back afterwards.
		ViewChangeNotifier previous = ViewChangeNotifier.replace(notifier);
		registerListeners(savedInstanceState);
		super.onCreate(savedInstanceState);
		ViewChangeNotifier.replace(previous);
		// After super.onCreate so viewBinder exists before views are injected and bindFields runs.
		setContentView(R.layout.so_calc_activity);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifying after super.setContentView means the new layout's views can already be found.
		notifier.notifyViewChanged(this);
	}

	private void registerListeners(Bundle savedInstanceState) {
		ViewChangeNotifier.register(this);
	}

	public static SOCalcIntentBuilder newBuilder(Context context) {
		return new SOCalcIntentBuilder(context);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	public static SOCalcIntentBuilder newBuilder(Fragment fragment) {
		return new SOCalcIntentBuilder(fragment);
	}

	public static SOCalcIntentBuilder newBuilder(androidx.fragment.app.Fragment fragment) {
		return new SOCalcIntentBuilder(fragment);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}

	@Override
	public Object get(Class cls) {
		// Null for a class never set; set on an existing class replaces its object.
		return components.get(cls);
	}

	@Override
	public void set(Class cls, Object object) {
		components.put(cls, object);
	}

	@Override
	public void injectViews(ViewFinder finder) {
		// Casts have no null check, so every id here must exist in the layout as a TextView.
		tnvrView =		(TextView) finder.findView(R.id.tnvr);
		tpodrView =		(TextView) finder.findView(R.id.tpodr);
		tsorView =		(TextView) finder.findView(R.id.tsor);
		tobrrView =		(TextView) finder.findView(R.id.tobrr);
		tvvrView =		(TextView) finder.findView(R.id.tvvr);
		tnvView =		(TextView) finder.findView(R.id.tnv);
		tpodView =		(TextView) finder.findView(R.id.tpod);
		gotView =		(TextView) finder.findView(R.id.got);
		uView =			(TextView) finder.findView(R.id.u);
		qotView =		(TextView) finder.findView(R.id.qot);
		tsoView =		(TextView) finder.findView(R.id.tso);
		tobrView =		(TextView) finder.findView(R.id.tobr);
		tvvView =		(TextView) finder.findView(R.id.tvv);
		tpodGraphView =	(TextView) finder.findView(R.id.tpodGraph);
		qotGraphView =	(TextView) finder.findView(R.id.qotGraph);

		// Each button is checked on its own; a layout missing one just leaves that action without
		// a listener.
		View calculateButton = finder.findView(R.id.calculateBtn);
		View graphButton = finder.findView(R.id.openGraphBtn);
		if (calculateButton != null) {
			calculateButton.setOnClickListener(new SOCalcClickListener(this));
		}

		if (graphButton != null) {
			graphButton.setOnClickListener(new SOOpenGraphClickListener(this));
		}

		// Last, because bindFields needs every view field above assigned.
		bindFields();
	}

}
