/*
 * Screen that reads G, H and Dmin, hands them to DiameterSolver, and from its two results (held in
 * nom and dank) fills Kvs, D1, Num1, D2 and Num2. All eight values live in Amount fields that one
 * FieldBinder ties to their TextViews under string keys. The binder is created in onCreate and
 * must exist before bindFields runs. calculate pulls the typed inputs in and saves them, solves,
 * then redraws and saves again.
 */
package ru.com.fendania.zulucalc.shb;

import ru.com.fendania.zulucalc.R;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import unnamed.ResourceClass;
import unnamed.AfterViews;
import unnamed.Amount;
import unnamed.ViewById;
import unnamed.DiameterSolver;
import unnamed.FieldBinder;
import unnamed.OnClick;

@ResourceClass(R.layout.shb_calc_activity)
public class ShbCalcActivity extends AppCompatActivity {
	
	public Amount	g	= new Amount();
	@ViewById(R.id.g)
	public TextView	gView;
	
	public Amount	h	= new Amount();
	@ViewById(R.id.h)
	public TextView	hView;
	
	public Amount	dmin	= new Amount();
	@ViewById(R.id.dmin)
	public TextView	dminView;
	
	public Amount	d1	= new Amount();
	@ViewById(R.id.d1)
	public TextView	d1View;
	
	public Amount	d2	= new Amount();
	@ViewById(R.id.d2)
	public TextView	d2View;
	
	public Amount	num1	= new Amount();
	@ViewById(R.id.num1)
	public TextView	num1View;
	
	public Amount	num2	= new Amount();
	@ViewById(R.id.num2)
	public TextView	num2View;
	
	public Amount	kvs	= new Amount();
	@ViewById(R.id.kvs)
	public TextView	kvsView;
	
	/**
	 * Null until onCreate runs, so bindFields and calculate depend on onCreate having run first.
	 */
	public FieldBinder		viewBinder;
	
	@AfterViews
	public void bindFields() {
		// Called first so the eight bind calls below start from a cleared binding set.
		viewBinder.clearFields();
		viewBinder.bind(g, "G", gView, 0.82, 3); //$NON-NLS-1$
		viewBinder.bind(h, "H", hView, 90.0, 1); //$NON-NLS-1$
		viewBinder.bind(dmin, "Dmin", dminView, 3.0, 1); //$NON-NLS-1$
		viewBinder.bind(d1, "D1", d1View, 3.0, 1); //$NON-NLS-1$
		viewBinder.bind(d2, "D2", d2View, 3.0, 1); //$NON-NLS-1$
		viewBinder.bind(num1, "Num1", num1View, 1.0, 0); //$NON-NLS-1$
		viewBinder.bind(num2, "Num2", num2View, 1.0, 0); //$NON-NLS-1$
		viewBinder.bind(kvs, "Kvs", kvsView, 1.0, 3); //$NON-NLS-1$
		// load comes before updateViews so the views show stored values rather than only the
		// defaults given to bind; save then writes the current set back.
		viewBinder.load();
		viewBinder.updateViews();
		viewBinder.save();
	}
	
	@OnClick(R.id.calculateBtn)
	public void calculate() {
		// Typed inputs are read, redrawn and saved before solving, so they persist whatever the
		// solver does.
		viewBinder.readViews();
		viewBinder.updateViews();
		viewBinder.save();
		// Both start empty and are passed as objects to solveDiameter; their values are read
		// afterwards as its results.
		Amount nom = new Amount();
		Amount dank = new Amount();
		// Kvs below is (0.1·nom)² times √10.197 ≈ 3.193, 10.197 m of water being one bar. A nom of
		// 50 gives about 79.8, and a nom of 0 or less gives 0.
		DiameterSolver.solveDiameter(g.value, h.value, dmin.value, dank, nom);
		// Kvs derived from the nominal diameter
		kvs.value = (nom.value > 0) ? Math.sqrt(Math.pow(0.1 * nom.value, 4) * 10.197) : 0;
		// With dank above 1, Num1 gets dank minus one at Dmin and Num2 gets 1 at nom: dank 3 gives
		// Num1 2 with D1 = Dmin and Num2 1 with D2 = nom. Otherwise Num1 is 1 with D1 = nom and
		// the second pair is zeroed.
		if (dank.value > 1) {
			num1.value = dank.value - 1;
			num2.value = 1;
			d1.value = dmin.value;
			d2.value = nom.value;
		} else {
			num1.value = 1;
			num2.value = 0;
			d1.value = nom.value;
			d2.value = 0;
		}
		viewBinder.updateViews();
		viewBinder.save();
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		viewBinder = new FieldBinder(this, "ShbCalcActivity"); //$NON-NLS-1$
	}

}
