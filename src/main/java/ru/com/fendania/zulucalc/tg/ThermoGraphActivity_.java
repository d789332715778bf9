/*
 * Subclass that wires ThermoGraphActivity to the tg_view_activity layout. In onCreate its own
 * ViewChangeNotifier is current only while the activity registers itself, the parent onCreate then
 * creates viewBinder, and setContentView runs last. Each setContentView overload notifies with the
 * activity as ViewFinder. injectViews assigns the text fields, checkboxes, panels, table, graph
 * view and spinners, then attaches the calculate listener, both spinner listeners and the text
 * watchers before calling bindFields. components holds objects by Class for get and set.
 */
package ru.com.fendania.zulucalc.tg;

import ru.com.fendania.zulucalc.R;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import ru.com.fendania.zulumobile.ui.widget.table.TableView;

import unnamed.CityItemSelectedListener;
import unnamed.GraphItemSelectedListener;
import unnamed.ThermoGraphCalculateClickListener;
import unnamed.ThermoGraphIntentBuilder;
import unnamed.TnChangeWatcher;
import unnamed.TobrChangeWatcher;
import unnamed.TypedStore;
import unnamed.ViewChangeListener;
import unnamed.ViewFinder;
import unnamed.ViewChangeNotifier;

public final class ThermoGraphActivity_ extends ThermoGraphActivity
    implements TypedStore, ViewFinder, ViewChangeListener {

	public final ViewChangeNotifier		notifier	= new ViewChangeNotifier();
	public final Map								components	= new HashMap();

	@Override
	public View findView(int id) {
		return findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replace returns the old notifier, so registration targets only this activity's notifier
		// and the old one is restored afterwards.
		ViewChangeNotifier previous = ViewChangeNotifier.replace(notifier);
		registerListeners(savedInstanceState);
		super.onCreate(savedInstanceState);
		ViewChangeNotifier.replace(previous);
		// Last, so viewBinder from super.onCreate exists before injection and bindFields.
		setContentView(R.layout.tg_view_activity);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Notifying after the layout is set lets findViewById reach the new views.
		notifier.notifyViewChanged(this);
	}

	private void registerListeners(Bundle savedInstanceState) {
		ViewChangeNotifier.register(this);
	}

	public static ThermoGraphIntentBuilder newBuilder(Context context) {
		return new ThermoGraphIntentBuilder(context);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	public static ThermoGraphIntentBuilder newBuilder(Fragment fragment) {
		return new ThermoGraphIntentBuilder(fragment);
	}

	public static ThermoGraphIntentBuilder newBuilder(androidx.fragment.app.Fragment fragment) {
		return new ThermoGraphIntentBuilder(fragment);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}

	@Override
	public Object get(Class cls) {
		// Null for a class never set; set on the same class overwrites.
		return components.get(cls);
	}

	@Override
	public void set(Class cls, Object object) {
		components.put(cls, object);
	}

	@Override
	public void injectViews(ViewFinder finder) {
		// Casts are unchecked, so each id must exist in the layout with the cast type.
		tnView =		(TextView) finder.findView(R.id.tn);
		tpodView =		(TextView) finder.findView(R.id.tpod);
		tsoView =		(TextView) finder.findView(R.id.tso);
		tobrView =		(TextView) finder.findView(R.id.tobr);
		tvView =		(TextView) finder.findView(R.id.tv);
		polkaView =		(TextView) finder.findView(R.id.polka);
		srezkaView =	(TextView) finder.findView(R.id.srezka);
        
		polkaCheck =	(CheckBox) finder.findView(R.id.usePolka);
		srezkaCheck =	(CheckBox) finder.findView(R.id.useSrezka);

        inputPanel =	finder.findView(R.id.input_panel);
		resultPanel =	finder.findView(R.id.result_panel);
		resultTable =	(TableView) finder.findView(R.id.result_table);
		graph =			(ThermoGraphView) finder.findView(R.id.thermo_graph);
		
		citySpinner =	(Spinner) finder.findView(R.id.citySpinner);
		graphSpinner =	(Spinner) finder.findView(R.id.graphSpinner);
        
		// Button and spinners are null-checked; a missing one simply gets no listener.
		View view = finder.findView(R.id.calculateBtn);
		if (view != null) {
			view.setOnClickListener(new ThermoGraphCalculateClickListener(this));
		}
        
		if (citySpinner != null) {
			citySpinner.setOnItemSelectedListener(new CityItemSelectedListener(this));
		}
        
		if (graphSpinner != null) {
			graphSpinner.setOnItemSelectedListener(new GraphItemSelectedListener(this));
		}
		
		// Tpod and Tobr get the same watcher type and Tn its own, matching the two @OnTextChange
		// groups in ThermoGraphActivity. Watchers are added before bindFields, so text written
		// there by updateViews passes through them, and the focus checks keep it from changing the
		// spinners.
		TextView tpodInput =	(TextView) finder.findView(R.id.tpod);
		if (tpodInput != null) {
			tpodInput.addTextChangedListener(new TobrChangeWatcher(this));
		}
		TextView tobrInput =	(TextView) finder.findView(R.id.tobr);
		if (tobrInput != null) {
			tobrInput.addTextChangedListener(new TobrChangeWatcher(this));
		}
		TextView tnInput =	(TextView) finder.findView(R.id.tn);
		if (tnInput != null) {
			tnInput.addTextChangedListener(new TnChangeWatcher(this));
		}
        
		// Last, since bindFields uses the spinners, checkboxes, panels and text views assigned
		// above.
		bindFields();
	}

}
