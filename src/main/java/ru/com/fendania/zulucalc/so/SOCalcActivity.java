/*
 * Screen that passes eight inputs (Tnvr, Tpodr, Tsor, Tobrr, Tvvr, Tnv, Tpod, Got) as plain values
 * to HeatingSystemCalc.solveFullSystem, along with seven Amount objects (U, Qot, Tso, Tobr, Tvv,
 * TpodGraph, QotGraph) for it to fill. Every Amount is tied to its TextView through one
 * FieldBinder created in onCreate, and bindFields loads stored values into the views. A
 * CalcException from the solver is shown as a toast. openGraph starts ThermoGraphActivity_ with
 * five of the inputs as extras, under the keys that screen reads back.
 */
package ru.com.fendania.zulucalc.so;

import ru.com.fendania.zulucalc.R;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ru.com.fendania.zulucalc.CalcException;
import ru.com.fendania.zulucalc.tg.ThermoGraphActivity_;
import ru.com.fendania.zulumobile.utils.BaseDroidApp;

import unnamed.ResourceClass;
import unnamed.AfterViews;
import unnamed.Amount;
import unnamed.ViewById;
import unnamed.FieldBinder;
import unnamed.OnClick;
import unnamed.HeatingSystemCalc;

@ResourceClass(R.layout.so_calc_activity)
public class SOCalcActivity extends AppCompatActivity {
	
	public Amount tnvr = new Amount();
	@ViewById(R.id.tnvr)
	public TextView		tnvrView;
	
	public Amount	tpodr	= new Amount();
	@ViewById(R.id.tpodr)
	public TextView		tpodrView;
	
	public Amount	tsor	= new Amount();
	@ViewById(R.id.tsor)
	public TextView		tsorView;
	
	public Amount	tobrr	= new Amount();
	@ViewById(R.id.tobrr)
	public TextView		tobrrView;
	
	public Amount	tvvr	= new Amount();
	@ViewById(R.id.tvvr)
	public TextView		tvvrView;
	
	public Amount	tnv		= new Amount();
	@ViewById(R.id.tnv)
	public TextView		tnvView;
	
	public Amount	tpod	= new Amount();
	@ViewById(R.id.tpod)
	public TextView		tpodView;
	
	public Amount	got		= new Amount();
	@ViewById(R.id.got)
	public TextView		gotView;
	
	public Amount	u		= new Amount();
	@ViewById(R.id.u)
	public TextView		uView;
	
	public Amount	qot		= new Amount();
	@ViewById(R.id.qot)
	public TextView		qotView;
	
	public Amount	tso		= new Amount();
	@ViewById(R.id.tso)
	public TextView		tsoView;
	
	public Amount	tobr	= new Amount();
	@ViewById(R.id.tobr)
	public TextView		tobrView;
	
	public Amount	tvv		= new Amount();
	@ViewById(R.id.tvv)
	public TextView		tvvView;
	
	public Amount	tpodGraph	= new Amount();
	@ViewById(R.id.tpodGraph)
	public TextView		tpodGraphView;
	
	public Amount	qotGraph	= new Amount();
	@ViewById(R.id.qotGraph)
	public TextView		qotGraphView;
	
	/**
	 * Null until onCreate runs; bindFields, calculate and the stored values all go through it.
	 */
	public FieldBinder			viewBinder;
	
	@AfterViews
	public void bindFields() {
		// Output fields are bound as well as inputs, so the last results are stored and shown
		// again on the next start.
		viewBinder.clearFields();
		viewBinder.bind(tnvr, "Tnvr", tnvrView, -34.0, 1); //$NON-NLS-1$
		viewBinder.bind(tpodr, "Tpodr", tpodrView, 151.0, 1); //$NON-NLS-1$
		viewBinder.bind(tsor, "Tsor", tsorView, 90.0, 1); //$NON-NLS-1$
		viewBinder.bind(tobrr, "Tobrr", tobrrView, 70.0, 1); //$NON-NLS-1$
		viewBinder.bind(tvvr, "Tvvr", tvvrView, 18.0, 1); //$NON-NLS-1$
		viewBinder.bind(tnv, "Tnv", tnvView, 6.0, 1); //$NON-NLS-1$
		viewBinder.bind(tpod, "Tpod", tpodView, 74.0, 1); //$NON-NLS-1$
		viewBinder.bind(got, "Got", gotView, 1.0, 3); //$NON-NLS-1$
		viewBinder.bind(u, "U", uView, 3.05, 3); //$NON-NLS-1$
		viewBinder.bind(qot, "Qot", qotView, 0.34, 3); //$NON-NLS-1$
		viewBinder.bind(tso, "Tso", tsoView, 53.25, 2); //$NON-NLS-1$
		viewBinder.bind(tobr, "Tobr", tobrView, 46.45, 2); //$NON-NLS-1$
		viewBinder.bind(tvv, "Tvv", tvvView, 23.69, 2); //$NON-NLS-1$
		viewBinder.bind(tpodGraph, "TpodGraph", tpodGraphView, 53.57, 2); //$NON-NLS-1$
		viewBinder.bind(qotGraph, "QotGraph", qotGraphView, 0.23, 2); //$NON-NLS-1$
		// load before updateViews, so the views show stored values in place of the defaults given
		// to bind; save then writes the set back.
		viewBinder.load();
		viewBinder.updateViews();
		viewBinder.save();
	}
	
	@OnClick(R.id.calculateBtn)
	public void calculate() {
		// Inputs are saved before the solve, so they persist even when it throws.
		viewBinder.readViews();
		viewBinder.updateViews();
		viewBinder.save();
		try {
			// Inputs go in as numbers and the outputs as Amount objects, which the solver writes
			// into directly; calculate reads no return value.
			HeatingSystemCalc.solveFullSystem(tnvr.value, tpodr.value, tsor.value, tobrr.value, tvvr.value, tnv.value, tpod.value, got.value, u, qot, tso, tobr, tvv, tpodGraph, qotGraph);
			// Reached only when no CalcException is thrown. When one is thrown, the outputs are
			// neither redrawn nor saved, and its message is shown.
			viewBinder.updateViews();
			viewBinder.save();
		} catch (CalcException ce) {
			// The toast carries the exception's message for Toast.LENGTH_LONG; the views keep what
			// they showed before the click.
			Toast.makeText(this, ce.getMessage(), Toast.LENGTH_LONG).show();
		}
	}

	@OnClick(R.id.openGraphBtn)
	public void openGraph() {
		// Values come from the Amounts, not the text boxes, so edits made since the last calculate
		// or load are not sent. The target is the subclass, which does the view wiring.
		Intent intent = new Intent(BaseDroidApp.context, ThermoGraphActivity_.class);
		// Keys Tn, Tpod, Tso, Tobr and Tv match what ThermoGraphActivity.restoreFromIntent reads;
		// the presence of Tn makes that screen calculate at once.
		intent.putExtra("Tn", tnvr.value); //$NON-NLS-1$
		intent.putExtra("Tpod", tpodr.value); //$NON-NLS-1$
		intent.putExtra("Tso", tsor.value); //$NON-NLS-1$
		intent.putExtra("Tobr", tobrr.value); //$NON-NLS-1$
		intent.putExtra("Tv", tvvr.value); //$NON-NLS-1$
		startActivity(intent);
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewBinder = new FieldBinder(this, "SOCalcActivity"); //$NON-NLS-1$
	}
	
}
