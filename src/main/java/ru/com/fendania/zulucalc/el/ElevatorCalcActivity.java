/*
 * Screen for an elevator calculation with nineteen inputs. Each input is a TextView paired with an
 * Amount, and a FieldBinder copies values between views and amounts, loads them and saves them.
 * The three flow fields Gr, G1 and Qsor are linked through the temperatures: editing one of them
 * recomputes the other two. solve reads every field, stores it and passes some values as plain
 * numbers and others as Amount objects to ElevatorCalc.calculate, then refreshes the fields.
 */
package ru.com.fendania.zulucalc.el;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ru.com.fendania.zulucalc.CalcException;
import ru.com.fendania.zulucalc.R;

import unnamed.AfterViews;
import unnamed.Amount;
import unnamed.FieldBinder;
import unnamed.ElevatorCalc;
import unnamed.OnTextChange;
import unnamed.OnClick;
import unnamed.ResourceClass;
import unnamed.ViewById;

@ResourceClass(R.layout.champas_calc_main)
public class ElevatorCalcActivity extends AppCompatActivity {

	@ViewById(R.id.qsorField)
	public TextView qsorField;
	public final Amount qsor = new Amount();

	@ViewById(R.id.grField)
	public TextView grField;

	public final Amount gr = new Amount();

	@ViewById(R.id.g1Field)
	public TextView g1Field;

	public final Amount g1 = new Amount();

	@ViewById(R.id.hsorField)
	public TextView hsorField;

	public final Amount hsor = new Amount();

	@ViewById(R.id.t1rField)
	public TextView t1rField;

	public final Amount t1r = new Amount();

	@ViewById(R.id.t3rField)
	public TextView t3rField;

	public final Amount t3r = new Amount();

	@ViewById(R.id.t2rField)
	public TextView t2rField;

	public final Amount t2r = new Amount();

	@ViewById(R.id.hField)
	public TextView hField;

	public final Amount h = new Amount();

	@ViewById(R.id.uField)
	public TextView uField;

	public final Amount u = new Amount();

	@ViewById(R.id.dgmField)
	public TextView dgmField;

	public final Amount dgm = new Amount();

	@ViewById(R.id.dgsField)
	public TextView dgsField;

	public final Amount dgs = new Amount();

	@ViewById(R.id.dsopmField)
	public TextView dsopmField;

	public final Amount dsopm = new Amount();

	@ViewById(R.id.dsopsField)
	public TextView dsopsField;

	public final Amount dsops = new Amount();

	@ViewById(R.id.numElmField)
	public TextView numElmField;

	public final Amount numElm = new Amount();

	@ViewById(R.id.numElsField)
	public TextView numElsField;

	public final Amount numEls = new Amount();

	@ViewById(R.id.dgfmField)
	public TextView dgfmField;

	public final Amount dgfm = new Amount();

	@ViewById(R.id.dgfsField)
	public TextView dgfsField;

	public final Amount dgfs = new Amount();

	@ViewById(R.id.ufmField)
	public TextView ufmField;

	public final Amount ufm = new Amount();

	@ViewById(R.id.ufsField)
	public TextView ufsField;

	public final Amount ufs = new Amount();

	public FieldBinder viewBinder;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The binder must exist before setupFields runs, because setupFields uses it right away.
		viewBinder = new FieldBinder(this, "ElevatorCalcActivity");
	}

	@AfterViews
	public void setupFields() {
		
		// Every bind call follows clearFields and comes before load. Each call pairs an
		// Amount with its field, a name and a starting value.
		viewBinder.clearFields();
		
		viewBinder.bind(qsor, "Qsor", qsorField, 1.0, 3);
		viewBinder.bind(gr, "Gr", grField, 40.0, 3);
		viewBinder.bind(g1, "G1", g1Field, 12.5, 3);
		viewBinder.bind(hsor, "Hsor", hsorField, 1.0, 2);
		viewBinder.bind(t1r, "T1r", t1rField, 150.0, 1);
		viewBinder.bind(t3r, "T3r", t3rField, 95.0, 1);
		viewBinder.bind(t2r, "T2r", t2rField, 70.0, 1);
		viewBinder.bind(h, "H", hField, 14.34, 2);
		viewBinder.bind(u, "U", uField, 2.2, 3);
		viewBinder.bind(dgm, "Dgm", dgmField, 53.759, 3);
		viewBinder.bind(dgs, "Dgs", dgsField, 52.296, 3);
		viewBinder.bind(dsopm, "Dsopm", dsopmField, 17.443, 3);
		viewBinder.bind(dsops, "Dsops", dsopsField, 18.336, 3);
		viewBinder.bind(numElm, "NumElm", numElmField, 6, 0);
		viewBinder.bind(numEls, "NumEls", numElsField, 6, 0);
		viewBinder.bind(dgfm, "Dgfm", dgfmField, 47, 1);
		viewBinder.bind(dgfs, "Dgfs", dgfsField, 47, 1);
		viewBinder.bind(ufm, "Ufm", ufmField, 2.363, 3);
		viewBinder.bind(ufs, "Ufs", ufsField, 2.181, 3);
		
		// load runs only after all nineteen binds, so it covers every bound amount. updateViews
		// then writes the current values into the fields, and save stores them.
		viewBinder.load();
		viewBinder.updateViews();
		viewBinder.save();
	}

	/**
	 * Ratio (T1r − T3r) / (T3r − T2r) shared by the three flow handlers. With the defaults 150, 95
	 * and 70 it is 55 / 25 = 2.2.
	 */
	public double computeRatio() {
		// Returns zero when T3r is not above T2r, which avoids dividing by zero or by a negative
		// span. A non-positive quotient also becomes zero, so 1 + ratio is never below 1.
		if (t3r.value <= t2r.value) return 0.0;
		final double r = (t1r.value - t3r.value) / (t3r.value - t2r.value);
		return r > 0 ? r : 0.0;
	}

	@OnTextChange(R.id.grField)
	public void onGrChanged() {
		// Each handler writes into the other flow fields, and writing text fires their change
		// events too. The focus check lets only the field the user is typing in drive a
		// recalculation, so the handlers do not set each other off.
		if (getCurrentFocus() != grField) {
			return;
		}
		viewBinder.readViews();
		// Qsor = Gr × (T3r − T2r) / 1000. With the defaults this gives 40 × 25 / 1000 = 1.0.
		qsor.value = gr.value * (t3r.value - t2r.value) / 1000.0;
		double ratio = computeRatio();
		// G1 = Gr / (1 + ratio). With the defaults this gives 40 / 3.2 = 12.5. updateViewsExcept
		// leaves the field being edited untouched.
		g1.value = gr.value / (1.0 + ratio);
		viewBinder.updateViewsExcept(grField);
		viewBinder.save();
	}

	@OnTextChange(R.id.g1Field)
	public void onG1Changed() {
		if (getCurrentFocus() != g1Field) {
			return;
		}
		viewBinder.readViews();
		double ratio = computeRatio();
		// This reverses the G1 formula: 12.5 × 3.2 = 40. Gr is set before Qsor because Qsor is
		// derived from the new Gr.
		gr.value = g1.value * (1.0 + ratio);
		qsor.value = gr.value * (t3r.value - t2r.value) / 1000.0;
		viewBinder.updateViewsExcept(g1Field);
		viewBinder.save();
	}

	@OnTextChange(R.id.qsorField)
	public void onQsorChanged() {

		if (getCurrentFocus() != qsorField) {
			return;
		}
		viewBinder.readViews();
		// When the temperature span is zero or negative, Gr cannot be derived from Qsor. It is set
		// to 0 instead, which makes G1 0 as well. With the defaults, 1.0 / 25 × 1000 = 40.
		if (t3r.value > t2r.value) {
			gr.value = qsor.value / (t3r.value - t2r.value) * 1000.0;
		} else {
			gr.value = 0.0;
		}
		double ratio = computeRatio();
		g1.value = gr.value / (1.0 + ratio);
		viewBinder.updateViewsExcept(qsorField);
		viewBinder.save();
	}

	@OnClick(R.id.solveButton)
	public void solve() {
		// The inputs are read, shown again and saved before calculating, so they are stored even
		// if the calculation throws.
		viewBinder.readViews();
		viewBinder.updateViews();
		viewBinder.save();
		
		try {
			ElevatorCalc.calculate(hsor.value, gr.value, g1.value, t1r.value, t2r.value, t3r.value, h, u, dgm, dsopm, numElm, dgfm, ufm, dgs, dsops, numEls, dgfs, ufs);
			viewBinder.updateViews();
			viewBinder.save();
		} catch (CalcException e) {
			// On failure only the message is shown. The second updateViews and save are skipped,
			// so the fields keep the values read before the call.
			Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
		}
	}
}
