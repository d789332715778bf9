package ru.com.fendania.zulucalc.tg;

import ru.com.fendania.zulucalc.R;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

/**
 * Concrete activity that wires the inputs, panels, table, graph, spinners and listeners before
 * bindFields runs.
 */
public final class ThermoGraphActivity_ extends ThermoGraphActivity
    implements TypedStore, ViewFinder, ViewChangeListener {

	public final ViewChangeNotifier		lifecycleHelper	= new ViewChangeNotifier();
	public final Map								instanceCache	= new HashMap();

	@Override
	public View findView(int id) {
		return findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The notifier swap covers listener registration and super.onCreate only. The previous
		// notifier is restored afterwards.
		ViewChangeNotifier previousEvents = ViewChangeNotifier.replace(lifecycleHelper);
		injectState(savedInstanceState);
		super.onCreate(savedInstanceState);
		ViewChangeNotifier.replace(previousEvents);
		// Comes after super.onCreate because injectViews ends in bindFields, which uses
		// viewBinder.
		setContentView(R.layout.tg_view_activity);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		lifecycleHelper.notifyViewChanged((ViewFinder) this);
	}

	private void injectState(Bundle savedInstanceState) {
		ViewChangeNotifier.register((ViewChangeListener) this);
	}

	public static ThermoGraphIntentBuilder newBuilder(Context context) {
		return new ThermoGraphIntentBuilder(context);
	}

	@Override
	public void setContentView(View view, ViewGroup.LayoutParams params) {
		super.setContentView(view, params);
		lifecycleHelper.notifyViewChanged((ViewFinder) this);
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
		lifecycleHelper.notifyViewChanged((ViewFinder) this);
	}

	@Override
	public Object get(Class cls) {
		return instanceCache.get(cls);
	}

	@Override
	public void set(Class cls, Object object) {
		instanceCache.put(cls, object);
	}

	@Override
	public void injectViews(ViewFinder finder) {
		tnView =		((TextView) finder.findView(R.id.tn));
		tpodView =		((TextView) finder.findView(R.id.tpod));
		tsoView =		((TextView) finder.findView(R.id.tso));
		tobrView =		((TextView) finder.findView(R.id.tobr));
		tvView =		((TextView) finder.findView(R.id.tv));
		polkaView =		((TextView) finder.findView(R.id.polka));
		srezkaView =	((TextView) finder.findView(R.id.srezka));
        
		polkaCheck =	((CheckBox) finder.findView(R.id.usePolka));
		srezkaCheck =	((CheckBox) finder.findView(R.id.useSrezka));

        inputPanel =	finder.findView(R.id.input_panel);
		resultPanel =	finder.findView(R.id.result_panel);
		resultTable =	((TableView) finder.findView(R.id.result_table));
		graph =			((ThermoGraphView) finder.findView(R.id.thermo_graph));
		
		citySpinner =	((Spinner) finder.findView(R.id.citySpinner));
		graphSpinner =	((Spinner) finder.findView(R.id.graphSpinner));
        
		View view = finder.findView(R.id.calculateBtn);
		if (view != null) {
			view.setOnClickListener(new ThermoGraphCalculateClickListener(this));
		}
        
		// Spinner listeners are attached before bindFields, so its setSelection calls can reach
		// onCitySelected and onPresetSelected. Those handlers act only when userAction is true.
		AdapterView citySpinnerView = citySpinner;
		if (citySpinnerView != null) {
			citySpinnerView.setOnItemSelectedListener(new CityItemSelectedListener(this));
		}
        
		AdapterView graphSpinnerView = graphSpinner;
		if (graphSpinnerView != null) {
			graphSpinnerView.setOnItemSelectedListener(new GraphItemSelectedListener(this));
		}
		
		// The same views are looked up again for the watchers. Because they are attached before
		// bindFields, they also see the text that updateViews writes, and validateGraph and
		// validateTn filter that out by focus.
		TextView tpodTextWatcher =	((TextView) finder.findView(R.id.tpod));
		if (tpodTextWatcher != null) {
			tpodTextWatcher.addTextChangedListener(new TobrChangeWatcher(this));
		}
		TextView tobrTextWatcher =	((TextView) finder.findView(R.id.tobr));
		if (tobrTextWatcher != null) {
			tobrTextWatcher.addTextChangedListener(new TobrChangeWatcher(this));
		}
		TextView tnTextWatcher =	((TextView) finder.findView(R.id.tn));
		if (tnTextWatcher != null) {
			tnTextWatcher.addTextChangedListener(new TnChangeWatcher(this));
		}
        
		// Runs last, so every field it uses is already assigned.
		bindFields();
	}

}
