/*
 * Wiring subclass for the elevator screen. onCreate makes its own notifier current, registers
 * itself and runs the base onCreate, which creates the viewBinder. It then restores the previous
 * notifier and sets the layout, and every setContentView variant notifies the notifier after the
 * content is in place. injectViews looks up all nineteen fields, attaches the solve click listener
 * and text watchers on the Qsor, Gr and G1 fields, and finally calls setupFields. The class also
 * keeps a component map keyed by class and static build methods that return intent builders for
 * this screen.
 */
package ru.com.fendania.zulucalc.el;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import ru.com.fendania.zulucalc.R;

import unnamed.ViewChangeNotifier;
import unnamed.ElevatorCalcIntentBuilder;
import unnamed.ElevatorClickListener;
import unnamed.GrTextWatcher;
import unnamed.QsorTextWatcher;
import unnamed.G1TextWatcher;
import unnamed.ViewChangeListener;
import unnamed.TypedStore;
import unnamed.ViewFinder;

public final class ElevatorCalcActivity_ extends ElevatorCalcActivity implements TypedStore, ViewFinder, ViewChangeListener {
	/**
	 * get returns null for a class never stored, and set overwrites an earlier entry for the same
	 * class.
	 */
	public final Map components = new HashMap();
	public final ViewChangeNotifier notifier = new ViewChangeNotifier();

	@Override
	public View findView(int id) {
		// Lookups go through findViewById, so the finder sees whatever layout setContentView
		// installed.
		return findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This activity's notifier is current only while super.onCreate runs. The previous one is
		// restored afterwards.
		ViewChangeNotifier previous = ViewChangeNotifier.replace(notifier);
		registerListeners(savedInstanceState);
		super.onCreate(savedInstanceState);
		ViewChangeNotifier.replace(previous);
		// Must follow super.onCreate. Injection ends in setupFields, which uses the viewBinder
		// created there.
		setContentView(R.layout.champas_calc_main);
	}

	@Override
	public void setContentView(int layoutResId) {
		super.setContentView(layoutResId);
		// The notification comes after the layout is set, so lookups triggered by it find the new
		// views.
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view) {
		super.setContentView(view);
		notifier.notifyViewChanged(this);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		notifier.notifyViewChanged(this);
	}

	private void registerListeners(Bundle savedInstanceState) {
		ViewChangeNotifier.register(this);
	}

	public static ElevatorCalcIntentBuilder build(Context context) {
		// Returns a builder for starting this screen from a Context. The overloads below do the
		// same for both Fragment types.
		return new ElevatorCalcIntentBuilder(context);
	}

	public static ElevatorCalcIntentBuilder build(Fragment fragment) {
		return new ElevatorCalcIntentBuilder(fragment);
	}

	public static ElevatorCalcIntentBuilder build(androidx.fragment.app.Fragment fragment) {
		return new ElevatorCalcIntentBuilder(fragment);
	}

	@Override
	public Object get(Class componentClass) {
		return components.get(componentClass);
	}

	@Override
	public void set(Class componentClass, Object component) {
		components.put(componentClass, component);
	}

	@Override
	public void injectViews(ViewFinder finder) {
		// These assignments are not null-checked, so an id missing from the layout leaves its
		// field null, and setupFields later hands that null to the binder.
		qsorField = (TextView) finder.findView(R.id.qsorField);
		grField = (TextView) finder.findView(R.id.grField);
		g1Field = (TextView) finder.findView(R.id.g1Field);
		hsorField = (TextView) finder.findView(R.id.hsorField);
		t1rField = (TextView) finder.findView(R.id.t1rField);
		t3rField = (TextView) finder.findView(R.id.t3rField);
		t2rField = (TextView) finder.findView(R.id.t2rField);
		hField = (TextView) finder.findView(R.id.hField);
		uField = (TextView) finder.findView(R.id.uField);
		dgmField = (TextView) finder.findView(R.id.dgmField);
		dgsField = (TextView) finder.findView(R.id.dgsField);
		dsopmField = (TextView) finder.findView(R.id.dsopmField);
		dsopsField = (TextView) finder.findView(R.id.dsopsField);
		numElmField = (TextView) finder.findView(R.id.numElmField);
		numElsField = (TextView) finder.findView(R.id.numElsField);
		dgfmField = (TextView) finder.findView(R.id.dgfmField);
		dgfsField = (TextView) finder.findView(R.id.dgfsField);
		ufmField = (TextView) finder.findView(R.id.ufmField);
		ufsField = (TextView) finder.findView(R.id.ufsField);
		// The solve button is not kept in a field. It is looked up only to attach the click
		// listener, and a missing button just leaves solve unwired.
		View view = finder.findView(R.id.solveButton);
		if (view != null) {
			view.setOnClickListener(new ElevatorClickListener(this));
		}
		// The Qsor, Gr and G1 fields are looked up again for the watchers. A watcher is added only
		// when its field is found.
		TextView qsorInput = (TextView) finder.findView(R.id.qsorField);
		if (qsorInput != null) {
			qsorInput.addTextChangedListener(new QsorTextWatcher(this));
		}
		TextView grInput = (TextView) finder.findView(R.id.grField);
		if (grInput != null) {
			grInput.addTextChangedListener(new GrTextWatcher(this));
		}
		TextView g1Input = (TextView) finder.findView(R.id.g1Field);
		if (g1Input != null) {
			g1Input.addTextChangedListener(new G1TextWatcher(this));
		}
		// setupFields runs last, after every field and listener is in place. The text watchers are
		// therefore already attached when the binder writes the loaded values into those fields.
		setupFields();
	}
}
