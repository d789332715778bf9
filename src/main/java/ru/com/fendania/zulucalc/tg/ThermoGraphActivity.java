/*
 * Screen that turns Tn, Tpod, Tso, Tobr and Tv, plus TPolka and TSrezka (each switched on by a
 * checkbox), into a sorted set of ThermoGraphPoint, shown both as a table and in a
 * ThermoGraphView. Two spinners fill inputs: a city sets Tn and a preset sets Tpod and Tobr.
 * Typing into those fields moves the matching spinner to its first entry once the values stop
 * matching. The screen switches between an input panel and a result panel. When opened with a Tn
 * extra, restoreFromIntent fills the values and calculates at once, and back leaves the screen
 * instead of returning to inputs. Inputs, spinner positions and checkbox states are kept through
 * one FieldBinder.
 */
package ru.com.fendania.zulucalc.tg;

import ru.com.fendania.zulucalc.R;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.TreeSet;

import ru.com.fendania.zulumobile.ui.widget.table.TableView;

import unnamed.ResourceClass;
import unnamed.AfterViews;
import unnamed.Amount;
import unnamed.ViewById;
import unnamed.CityTemperature;
import unnamed.Emptiness;
import unnamed.FieldBinder;
import unnamed.GraphPreset;
import unnamed.OnClick;
import unnamed.OnItemSelect;
import unnamed.OnTextChange;
import unnamed.ThermoGraphBuilder;
import unnamed.ThermoGraphPoint;
import unnamed.ThermoGraphSelectionListener;
import unnamed.ThermoTableAdapter;

@ResourceClass(R.layout.tg_view_activity)
public class ThermoGraphActivity extends AppCompatActivity {
	
	public final Amount				tn			= new Amount();
	public final Amount				tpod		= new Amount();
	public final Amount				tso			= new Amount();
	public final Amount				tobr		= new Amount();
	public final Amount				tv			= new Amount();
	public final Amount				polka		= new Amount();
	public final Amount				srezka		= new Amount();
	
	@ViewById(R.id.tn)
	public TextView					tnView;
	@ViewById(R.id.tpod)
	public TextView					tpodView;
	@ViewById(R.id.tso)
	public TextView					tsoView;
	@ViewById(R.id.tobr)
	public TextView					tobrView;
	@ViewById(R.id.tv)
	public TextView					tvView;
	@ViewById(R.id.polka)
	public TextView					polkaView;
	@ViewById(R.id.srezka)
	public TextView					srezkaView;
	@ViewById(R.id.usePolka)
	public CheckBox					polkaCheck;
	@ViewById(R.id.useSrezka)
	public CheckBox					srezkaCheck;
	
	@ViewById(R.id.input_panel)
	public View						inputPanel;
	@ViewById(R.id.result_panel)
	public View						resultPanel;
	@ViewById(R.id.result_table)
	public TableView				resultTable;
	@ViewById(R.id.thermo_graph)
	public ThermoGraphView			graph;
	  
	@ViewById(R.id.citySpinner)
	public Spinner					citySpinner;
	@ViewById(R.id.graphSpinner)
	public Spinner					graphSpinner;
	
	// supply / return temperature presets; the first entry means "custom"
	public GraphPreset[]				graphPresets = {
		new GraphPreset(Double.NaN, Double.NaN),
		new GraphPreset(150.0, 70.0),
		new GraphPreset(130.0, 70.0),
		new GraphPreset(120.0, 70.0),
		new GraphPreset(115.0, 70.0),
		new GraphPreset(110.0, 70.0),
		new GraphPreset(105.0, 70.0),
		new GraphPreset(95.0, 70.0)
	};
	
	/**
	 * Null until onCreate runs; stores the bound values as well as the spinner positions and
	 * checkbox states.
	 */
	public FieldBinder			viewBinder;
	
	@AfterViews
	public void bindFields() {
		// Each adapter is set before its setSelection so the stored position has items to point
		// at; defaults are 0 for the city and 1, the first fixed preset, for the graph.
		citySpinner.setAdapter(new ArrayAdapter<CityTemperature>(
				this,
				android.R.layout.simple_list_item_1,
				CityTemperature.cities.toArray(new CityTemperature[CityTemperature.cities.size()])));
		citySpinner.setSelection(viewBinder.getInt("citySpinner", 0)); //$NON-NLS-1$
		graphSpinner.setAdapter(new ArrayAdapter<GraphPreset>(
				this,
				android.R.layout.simple_list_item_1,
				graphPresets));
		graphSpinner.setSelection(viewBinder.getInt("graphSpinner", 1)); //$NON-NLS-1$
		viewBinder.clearFields();
		viewBinder.bind(tn, "Tn", tnView,		-26, 0); //$NON-NLS-1$
		viewBinder.bind(tpod, "Tpod", tpodView,	150.0, 0); //$NON-NLS-1$
		viewBinder.bind(tso, "Tso", tsoView,		95.0, 0); //$NON-NLS-1$
		viewBinder.bind(tobr, "Tobr", tobrView,	70.0, 0); //$NON-NLS-1$
		viewBinder.bind(tv, "Tv", tvView,			20, 0); //$NON-NLS-1$
		viewBinder.bind(polka, "TPolka", polkaView, 70.0, 0); //$NON-NLS-1$
		viewBinder.bind(srezka, "TSrezka", srezkaView, 135.0, 0); //$NON-NLS-1$
		viewBinder.load();
		// Checkbox states are stored apart from the bound fields, default to checked, and are
		// written only in calculate.
		polkaCheck.setChecked(viewBinder.getBoolean("usePolka", true)); //$NON-NLS-1$
		srezkaCheck.setChecked(viewBinder.getBoolean("useSrezka", true)); //$NON-NLS-1$
		viewBinder.updateViews();
		viewBinder.save();
		// Opens on the input panel; calculate swaps the two.
		inputPanel.setVisibility(View.VISIBLE);
		resultPanel.setVisibility(View.GONE);
		// Runs last so values from the launching intent override those just loaded.
		restoreFromIntent();
	}
	
	@OnItemSelect(R.id.citySpinner)
	public void onCitySelected(boolean userAction, CityTemperature city) {
		// Tn changes only when userAction is true and the city has a temperature; an entry with
		// NaN leaves Tn as it is.
		if (userAction && !Double.isNaN(city.temperature)) {
			tn.value = city.temperature;
			viewBinder.updateViews();
		}
	}

	@OnItemSelect(R.id.graphSpinner)
	public void onPresetSelected(boolean userAction, GraphPreset preset) {
		// The first preset holds NaN, so choosing it keeps the typed Tpod and Tobr.
		if (userAction && !Double.isNaN(preset.supplyTemp) && !Double.isNaN(preset.returnTemp)) {
			tpod.value = preset.supplyTemp;
			tobr.value = preset.returnTemp;
			viewBinder.updateViews();
		}
	}
	
	@OnTextChange({R.id.tpod, R.id.tobr})
	public void validateGraph() {
		// Only edits made while one of these two fields has focus count, so text written by
		// updateViews from code does not reset the spinner.
		if ((getCurrentFocus() != tpodView) &&
			(getCurrentFocus() != tobrView)) return;
		viewBinder.readViews();
		GraphPreset preset =
			(GraphPreset)graphSpinner.getSelectedItem();
		// Exact double comparison: with preset 150/70, typing 150 keeps it and 149 moves to entry
		// 0. On entry 0 the NaN values never compare equal, so it is set to 0 again.
		if ((tpod.value != preset.supplyTemp) || (tobr.value != preset.returnTemp)) {
			graphSpinner.setSelection(0);
		}
	}

	@OnTextChange({R.id.tn})
	public void validateTn() {
		// Same focus rule as validateGraph, so Tn written by onCitySelected through updateViews
		// does not undo the city choice.
		if (getCurrentFocus() != tnView)
			return;
		viewBinder.readViews();
		CityTemperature city = (CityTemperature) citySpinner.getSelectedItem();
		if (tn.value != city.temperature) {
			citySpinner.setSelection(0);
		}
	}

	@OnClick(R.id.calculateBtn)
	public void calculate() {
		viewBinder.readViews();
		viewBinder.updateViews();
		viewBinder.save();
		// Spinner positions and checkbox states are stored only here, so they persist only once a
		// calculation has run.
		viewBinder.putInt("citySpinner", citySpinner.getSelectedItemPosition()); //$NON-NLS-1$
		viewBinder.putInt("graphSpinner", graphSpinner.getSelectedItemPosition()); //$NON-NLS-1$
		viewBinder.putBoolean("usePolka", polkaCheck.isChecked()); //$NON-NLS-1$
		viewBinder.putBoolean("useSrezka", srezkaCheck.isChecked()); //$NON-NLS-1$
		TreeSet<ThermoGraphPoint> points = ThermoGraphBuilder.build(tn.value, tpod.value, tso.value, tobr.value, tv.value, polka.value, srezka.value, polkaCheck.isChecked(), srezkaCheck.isChecked());
		// The array follows the TreeSet's sorted order, and this one array is handed to the table
		// adapter, the cell-click listener and the graph.
		ThermoGraphPoint[] graphData = points.toArray(new ThermoGraphPoint[points.size()]);
		resultTable.setAdapter(new ThermoTableAdapter(this, graphData));
		resultTable.setOnCellClickListener(new ThermoGraphSelectionListener(this, graphData));
		graph.setData(graphData);
		inputPanel.setVisibility(View.GONE);
		resultPanel.setVisibility(View.VISIBLE);
	}

	@Override
	public void onBackPressed() {
		Bundle bundle = getIntent().getExtras();
		// Emptiness.isEmpty covers a launch with no extras. With Tn present the screen opened
		// straight on results, so back leaves it rather than showing the input panel.
		if ((Emptiness.isEmpty(bundle) || !bundle.containsKey("Tn")) && (resultPanel.getVisibility() == View.VISIBLE)) { //$NON-NLS-1$
			inputPanel.setVisibility(View.VISIBLE);
			resultPanel.setVisibility(View.GONE);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewBinder = new FieldBinder(this, "ThermoGraphActivity"); //$NON-NLS-1$
	}
	
	private void restoreFromIntent() {
		Bundle bundle = getIntent().getExtras();
		// Spinners go to entry 0 and checkboxes off so they do not contradict the passed values;
		// each value falls back to what load set when its key is missing.
		if (Emptiness.notEmpty(bundle) && bundle.containsKey("Tn")) { //$NON-NLS-1$
			graphSpinner.setSelection(0);
			citySpinner.setSelection(0);
			polkaCheck.setChecked(false);
			srezkaCheck.setChecked(false);
			tn.value = bundle.getDouble("Tn", tn.value); //$NON-NLS-1$
			tpod.value = bundle.getDouble("Tpod", tpod.value); //$NON-NLS-1$
			tso.value = bundle.getDouble("Tso", tso.value); //$NON-NLS-1$
			tobr.value = bundle.getDouble("Tobr", tobr.value); //$NON-NLS-1$
			tv.value = bundle.getDouble("Tv", tv.value); //$NON-NLS-1$
			viewBinder.updateViews();
			// calculate also saves these values, spinner positions and checkbox states, replacing
			// what was stored before.
			calculate();
		}
	}

}
