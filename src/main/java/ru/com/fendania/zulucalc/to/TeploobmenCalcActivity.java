/*
 * Runs a heat exchanger calculation screen in which each Amount field is tied by viewBinder to one
 * TextView under a string key. The binder moves values between the views, the Amount objects and
 * stored state. init binds all fields, restores the checkbox and the stored values, then runs
 * calculate once; calculate reads the views, passes the numbers to
 * HeatExchangerCalc.computeHeatLoad and shows the result. The text handlers keep the rated flows
 * G1r and G2r in line with the heat load and the two temperature differences while the user types.
 * viewBinder is created in onCreate and must exist before init runs.
 */
package ru.com.fendania.zulucalc.to;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ru.com.fendania.zulucalc.R;
import unnamed.FieldBinder;
import unnamed.AfterViews;
import unnamed.Amount;
import unnamed.HeatExchangerCalc;
import unnamed.OnTextChange;
import unnamed.OnClick;
import unnamed.ResourceClass;
import unnamed.ViewById;

@ResourceClass(R.layout.teploobmen_calc)
public class TeploobmenCalcActivity extends AppCompatActivity {

    public FieldBinder viewBinder;
    public Amount qValue = new Amount();
    public Amount qBaseValue = new Amount();
    public Amount t11rValue = new Amount();
    public Amount t21rValue = new Amount();
    public Amount t11Value = new Amount();
    public Amount t21Value = new Amount();
    public Amount t12rValue = new Amount();
    public Amount t22rValue = new Amount();
    public Amount t12Value = new Amount();
    public Amount t22Value = new Amount();
    public Amount g1rValue = new Amount();
    public Amount g2rValue = new Amount();
    public Amount g1Value = new Amount();
    public Amount g2Value = new Amount();
    public Amount dHrValue = new Amount();
    public Amount dHValue = new Amount();
    public Amount tregulValue = new Amount();
    /**
     * Background of the T11r field as laid out; the temperature handlers use it to undo their red
     * marking.
     */
    public Drawable defaultBackground;

    @ViewById(R.id.teploobmen_calc_activity_qIn) public TextView qrView;
    @ViewById(R.id.teploobmen_calc_activity_qInCalc) public TextView qView;
    @ViewById(R.id.teploobmen_calc_activity_t11In) public TextView t11rView;
    @ViewById(R.id.teploobmen_calc_activity_t21In) public TextView t21rView;
    @ViewById(R.id.teploobmen_calc_activity_t11Out) public TextView t11View;
    @ViewById(R.id.teploobmen_calc_activity_t21Out) public TextView t21View;
    @ViewById(R.id.teploobmen_calc_activity_t12In) public TextView t12rView;
    @ViewById(R.id.teploobmen_calc_activity_t22In) public TextView t22rView;
    @ViewById(R.id.teploobmen_calc_activity_t12Out) public TextView t12View;
    @ViewById(R.id.teploobmen_calc_activity_t22Out) public TextView t22View;
    @ViewById(R.id.teploobmen_calc_activity_gIn) public TextView g1rView;
    @ViewById(R.id.teploobmen_calc_activity_gOut) public TextView g2rView;
    @ViewById(R.id.teploobmen_calc_activity_g1) public TextView g1View;
    @ViewById(R.id.teploobmen_calc_activity_g2) public TextView g2View;
    @ViewById(R.id.teploobmen_calc_activity_dHIn) public TextView dHrView;
    @ViewById(R.id.headLossView) public TextView dHView;
    @ViewById(R.id.teploobmen_calc_activity_T_regul) public TextView tregulView;
    /**
     * Its state is the first argument of computeHeatLoad and is kept under the key checkTregul.
     */
    @ViewById(R.id.teploobmen_calc_activity_CheckBox_T_regul) public CheckBox tregulCheckBox;

    @OnClick(R.id.teploobmen_calc_activity_Calculate)
    public void calculate() {
        // The views are read into the Amount fields first, so computeHeatLoad works on what is on
        // screen rather than on older values.
        viewBinder.readViews();
        viewBinder.save();
        viewBinder.updateViews();
        viewBinder.putBoolean("checkTregul", tregulCheckBox.isChecked());
        // Five arguments are Amount objects rather than their values (qBaseValue, t12Value,
        // t22Value, g1Value, dHValue); save and updateViews run again afterwards so whatever the
        // call leaves in the Amount fields is stored and shown.
        HeatExchangerCalc.computeHeatLoad(tregulCheckBox.isChecked(),
                qValue.value, qBaseValue, t11rValue.value, t21rValue.value,
                t11Value.value, t21Value.value, t12rValue.value, t22rValue.value,
                t12Value, t22Value, g1rValue.value, g2rValue.value, g1Value,
                g2Value.value, dHrValue.value, dHValue, tregulValue.value);
        viewBinder.save();
        viewBinder.updateViews();
    }

    @AfterViews
    public void init() {
        // The bind calls must come before load, save and updateViews, which act on the bound
        // fields; calculate at the end fills the computed fields on first display.
        viewBinder.clearFields();
        viewBinder.bind(qValue, "Qr", qrView, 0.1, 3);
        viewBinder.bind(qBaseValue, "Q", qView, 0.166, 3);
        viewBinder.bind(t11rValue, "T11r", t11rView, 70.0, 1);
        viewBinder.bind(t21rValue, "T21r", t21rView, 5.0, 1);
        viewBinder.bind(t11Value, "T11", t11View, 150.0, 1);
        viewBinder.bind(t21Value, "T21", t21View, 5.0, 1);
        viewBinder.bind(t12rValue, "T12r", t12rView, 30.0, 1);
        viewBinder.bind(t22rValue, "T22r", t22rView, 60.0, 1);
        viewBinder.bind(t12Value, "T12", t12View, 8.0, 1);
        viewBinder.bind(t22Value, "T22", t22View, 60.0, 1);
        viewBinder.bind(g1rValue, "G1r", g1rView, 4.0, 3);
        viewBinder.bind(g2rValue, "G2r", g2rView, 3.0, 3);
        viewBinder.bind(g1Value, "G1", g1View, 1.0, 3);
        viewBinder.bind(g2Value, "G2", g2View, 3.0, 3);
        viewBinder.bind(dHrValue, "dHr", dHrView, 2.0, 3);
        viewBinder.bind(dHValue, "dH", dHView, 0.16, 3);
        viewBinder.bind(tregulValue, "Tregul", tregulView, 60.0, 1);
        // Restored before load, with unchecked as the default on first launch.
        tregulCheckBox.setChecked(viewBinder.getBoolean("checkTregul", false));
        viewBinder.load();
        viewBinder.save();
        viewBinder.updateViews();
        calculate();
        // Captured here, before any temperature handler can mark the field red, so it holds the
        // layout's own background.
        defaultBackground = t11rView.getBackground();
    }

    @OnTextChange(R.id.teploobmen_calc_activity_qIn)
    public void onQrChanged(TextView view) {
        // Реагируем только на ввод пользователя в этом поле
        if (getCurrentFocus() != view) return;
        // Recomputes both rated flows as Q*1000 divided by each side's temperature difference;
        // with Qr 0.1, T11r 70, T12r 30, T22r 60 and T21r 5, G1r = 100/40 = 2.5 and G2r = 100/55 ≈
        // 1.82.
        viewBinder.readViews();
        g1rValue.value = qValue.value * 1000 / (t11rValue.value - t12rValue.value);
        g2rValue.value = qValue.value * 1000 / (t22rValue.value - t21rValue.value);
        // The edited field is left out of the refresh, so the text being typed is not rewritten.
        viewBinder.updateViewsExcept(view);
    }

    @OnTextChange( {R.id.teploobmen_calc_activity_t11In,  R.id.teploobmen_calc_activity_t12In })
    public void onT1Changed(TextView view) {
        // Edits to both T11r and T12r land here, and the focus check compares against whichever of
        // the two views fired.
        if (getCurrentFocus() != view) return;
        viewBinder.readViews();
        // A non-positive difference only marks the edited field red, and a positive one clears both;
        // the flow is still computed from it.
        if (t11rValue.value - t12rValue.value <= 0) {
            view.setBackgroundColor(Color.RED);
        } else {
            t11rView.setBackground(defaultBackground);
            t12rView.setBackground(defaultBackground);
        }
        g1rValue.value = qValue.value * 1000 / (t11rValue.value - t12rValue.value);
        viewBinder.updateViewsExcept(view);
    }


    @OnTextChange( {R.id.teploobmen_calc_activity_t21In, R.id.teploobmen_calc_activity_t22In })
    public void onT2Changed(TextView view) {
        if (getCurrentFocus() != view) return;
        viewBinder.readViews();
        // Проверка делений на ноль:
        if (t22rValue.value - t21rValue.value <= 0) {
            view.setBackgroundColor(Color.RED);
        } else {
            t21rView.setBackground(defaultBackground);
            t22rView.setBackground(defaultBackground);
        }
        // Same load formula as onQrChanged, applied only to the second side; G1r is left as it is.
        g2rValue.value = qValue.value * 1000 / (t22rValue.value - t21rValue.value);
        viewBinder.updateViewsExcept(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here, before the subclass sets the layout and so before init, which uses it.
        viewBinder = new FieldBinder(this, "TeploobmenCalcActivity");
    }

    @OnTextChange(R.id.teploobmen_calc_activity_gIn)
    public void onG1rChanged(TextView view) {
        if (getCurrentFocus() != view) return;
        viewBinder.readViews();
        // Keeps the balance G1r·(T11r−T12r) = G2r·(T22r−T21r) by solving it for G2r; with G1r 4
        // and differences 40 and 55, G2r = 160/55 ≈ 2.91.
        g2rValue.value = (g1rValue.value * (t11rValue.value - t12rValue.value)) / (t22rValue.value - t21rValue.value);
        viewBinder.updateViewsExcept(view);
    }

    @OnTextChange(R.id.teploobmen_calc_activity_gOut)
    public void onG2rChanged(TextView view) {
        if (getCurrentFocus() != view) return;
        viewBinder.readViews();
        // Solves the same balance for G1r instead: with G2r 3 and differences 55 and 40, G1r =
        // 165/40 = 4.125.
        g1rValue.value = (g2rValue.value * (t22rValue.value - t21rValue.value))  / (t11rValue.value - t12rValue.value);
        viewBinder.updateViewsExcept(view);
    }

}
