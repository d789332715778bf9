/*
 * Runs a pipe hydraulic calculation in a mode taken from the launching intent, using one of four
 * layouts. onCreate reads the title and mode and sets the layout. The subclass then assigns the
 * views and calls switchMode, which folds a water mode into its plain mode, fixes or offers the
 * friction formula, and binds thirteen Amount fields to their views through viewBinder. calculate
 * reads the views into the Amounts, picks the formula, passes everything to SteamCalc.solve, and
 * shows and saves what the Amounts then hold. Editing pressure or temperature recomputes density,
 * and editing density recomputes temperature.
 */
package ru.com.fendania.zulucalc.hy;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import ru.com.fendania.zulucalc.CalcException;
import ru.com.fendania.zulucalc.R;
import ru.com.fendania.zulumobile.ui.widget.EditSpinner;

import unnamed.CalcMode;
import unnamed.AfterViews;
import unnamed.ViewById;
import unnamed.Amount;
import unnamed.ArrayValueFormatter;
import unnamed.Emptiness;
import unnamed.FrictionModel;
import unnamed.OnClick;
import unnamed.OnTextChange;
import unnamed.ResourceClass;
import unnamed.SteamCalc;
import unnamed.FieldBinder;

/**
 * Implementation of hydraulic calculations.
 *
 */
@ResourceClass
public class HydraulicCalcActivity extends AppCompatActivity {

    /**
     * Positions in this array are the spinner positions saved under "Formula", so reordering it
     * changes which formula a saved index restores. The default index 0 selects Альтшуль, not the
     * field default Колбрук_Уайт.
     */
    public static final FrictionModel formulas[] = { FrictionModel.Альтшуль,
            FrictionModel.Прандтль_Никурадзе, FrictionModel.Шифринсон,
            FrictionModel.Колбрук_Уайт};

    /**
     * Shared by switchMode, calculate and the two text handlers; onCreate creates it with the
     * store name "WaterCalcActivity".
     */
    public FieldBinder viewBinder;
    @ViewById(R.id.diameterView)
    public TextView diameterView;
    @ViewById(R.id.headLossView)
    public TextView headLossView;
    @ViewById(R.id.headLossUnitView)
    public TextView headLossUnitView;
    @ViewById(R.id.flowView)
    public TextView flowView;
    @ViewById(R.id.roughnessView)
    public TextView roughnessView;
    @ViewById(R.id.lengthView)
    public TextView lengthView;
    @ViewById(R.id.densityView)
    public TextView densityView;
    @ViewById(R.id.slopeView)
    public TextView slopeView;
    @ViewById(R.id.temperatureView)
    public TextView temperatureView;
    @ViewById(R.id.velocityView)
    public TextView velocityView;
    @ViewById(R.id.pressureView)
    public TextView pressureView;
    @ViewById(R.id.depositView)
    public TextView depositView;
    @ViewById(R.id.heightView)
    public TextView heightView;

    @ViewById(R.id.formulaSpinner)
    public Spinner formulaSpinner;
    @ViewById(R.id.formulaLabelView)
    public TextView formulaLabelView;
    @ViewById(R.id.hintView)
    public TextView hintView;

    /**
     * Each Amount is paired with the view of the same prefix in switchMode, and calculate and the
     * text handlers work on its value field.
     */
    public final Amount diameterValue = new Amount();
    public final Amount headLossValue = new Amount();
    public final Amount headLossUnitValue = new Amount();
    public final Amount flowValue = new Amount();
    public final Amount roughnessValue = new Amount();
    public final Amount lengthValue = new Amount();
    public final Amount densityValue = new Amount();
    public final Amount slopeValue = new Amount();
    public final Amount temperatureValue = new Amount();
    public final Amount velocityValue = new Amount();
    public final Amount pressureValue = new Amount();
    public final Amount depositValue = new Amount();
    public final Amount heightValue = new Amount();
    /**
     * Formula in effect until calculate reads the shown spinner or switchMode picks a water mode.
     */
    public FrictionModel formula = FrictionModel.Колбрук_Уайт;
    /**
     * onCreate reads this to choose a layout. switchMode then rewrites a water mode to its plain
     * mode, so once the views are bound it holds CALC_H, CALC_G, CALC_D or CALC_K.
     */
    public CalcMode mode = CalcMode.CALC_H;

    @SuppressWarnings("ConstantConditions")
    private void setupSpinner() {

        // The roughness field gets a material drop-down only when the layout supplies an
        // EditSpinner there; otherwise this method does nothing.
        if (this.roughnessView instanceof EditSpinner) {
            EditSpinner edv = (EditSpinner)this.roughnessView;
            // Both resource arrays go to ArrayValueFormatter as the item converter, while the
            // drop-down adapter lists only the titles.
            String titles[] = getResources().getStringArray(R.array.materialNamesA);
            String values[] = getResources().getStringArray(R.array.materialRoughnesses);

            edv.setDropDownDrawable(getResources().getDrawable(R.drawable.ic_ke_dropdown),
                    60, 60);
            edv.setDropDownDrawableSpacing(50);
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_dropdown_item, titles);
            edv.setAdapter(adapter);
            edv.setItemConverter(new ArrayValueFormatter(this, titles, values));

        }
    }

    @OnClick(R.id.calculateButton)
    @SuppressWarnings("unused")
    public void calculate() {
        // Inputs are pulled from the views first, so the formula choice and solve see what is on
        // screen now.
        this.viewBinder.readViews();
        // The water modes hide the spinner and keep the Colebrook-White formula that switchMode set.
        if (this.formulaSpinner.getVisibility() == View.VISIBLE) {
            this.formula =
                    (FrictionModel) this.formulaSpinner.getSelectedItem();
            this.viewBinder.putInt("Formula", this.formulaSpinner.getSelectedItemPosition());
        }
        // getSelectedItem gives null when the spinner has no selection, for example with an empty
        // adapter, and Альтшуль is then used.
        if (this.formula == null) this.formula = FrictionModel.Альтшуль;

        // Saving before solve keeps the inputs stored even when solve throws CalcException and
        // only the toast appears.
        this.viewBinder.updateViews();
        this.viewBinder.save();
        try {
            // Flow, diameter, roughness and the four result fields go in as Amount objects, the
            // rest as plain values; the second updateViews and save show and persist whatever the
            // Amounts hold afterwards.
            SteamCalc.solve(this.mode, this.formula,
                    this.lengthValue.value, this.depositValue.value,
                    this.flowValue, this.diameterValue,
                    this.roughnessValue, this.heightValue.value,
                    1, this.temperatureValue.value, this.pressureValue.value,
                    this.headLossValue, this.headLossUnitValue,
                    this.slopeValue, this.velocityValue);

            // The second round shows the solved values and stores them.
            this.viewBinder.updateViews();
            this.viewBinder.save();
            View target = null;

            // Focus moves to the field the mode solves for. A screen opened as CALC_G_W was
            // rewritten to CALC_G by switchMode and lands on flowView. Any other mode leaves
            // target null and focus where it was.
            switch (this.mode) {
                case CALC_H:
                    target = this.headLossView;
                    break;
                case CALC_G:
                    target = this.flowView;
                    break;
                case CALC_D:
                    target = this.diameterView;
                    break;
                case CALC_K:
                    target = this.roughnessView;
                    break;
            }

            if (target != null)
                target.requestFocus();

        } catch (CalcException e) {
            // The views are not refreshed on this path, so they still show the inputs as saved
            // before solve.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Called from injectViews after every view is assigned, so it runs again on each layout
     * change. It needs mode, viewBinder and all annotated views already set.
     */
    @AfterViews
    public void switchMode() {

        // Water modes fall back to the plain modes with the Colebrook-White formula
        // and hide the formula choice.
        switch (this.mode) {
            case CALC_H_W:
                this.mode = CalcMode.CALC_H;
                this.formula = FrictionModel.Колбрук_Уайт;
                formulaLabelView.setVisibility(View.GONE);
                formulaSpinner.setVisibility(View.GONE);
                hintView.setText(R.string.water_hint);
                break;
            case CALC_G_W:
                this.mode = CalcMode.CALC_G;
                this.formula = FrictionModel.Колбрук_Уайт;
                formulaLabelView.setVisibility(View.GONE);
                formulaSpinner.setVisibility(View.GONE);
                hintView.setText(R.string.water_hint);
                break;
            case CALC_D_W:
                this.mode = CalcMode.CALC_D;
                this.formula = FrictionModel.Колбрук_Уайт;
                formulaLabelView.setVisibility(View.GONE);
                formulaSpinner.setVisibility(View.GONE);
                hintView.setText(R.string.water_hint);
                break;
            case CALC_K_W:
                this.mode = CalcMode.CALC_K;
                this.formula = FrictionModel.Колбрук_Уайт;
                formulaLabelView.setVisibility(View.GONE);
                formulaSpinner.setVisibility(View.GONE);
                hintView.setText(R.string.water_hint);
                break;
            default:
                formulaLabelView.setVisibility(View.VISIBLE);
                formulaSpinner.setVisibility(View.VISIBLE);
                hintView.setText(R.string.hydrocalc_hint);
        }

        // The formula adapter is filled and its saved position restored even when the spinner is
        // hidden. That leaves formula untouched, because calculate reads only a visible spinner.
        this.setupSpinner();

        this.formulaSpinner.setAdapter(new ArrayAdapter<>(
                this, android.R.layout.simple_list_item_1, formulas));
        this.formulaSpinner.setSelection(
                this.viewBinder.getInt("Formula", 0));

        // clearFields comes before the thirteen binds on every run of switchMode, which happens
        // again after each setContentView.
        this.viewBinder.clearFields();

        // Each call pairs an Amount with a string key and its view; load and save below work
        // through these same pairings.
        this.viewBinder.bind(this.diameterValue,
                "D", this.diameterView, 0.1, 3);
        this.viewBinder.bind(this.headLossValue,
                "dH", this.headLossView, 0, 2);
        this.viewBinder.bind(this.headLossUnitValue,
                "dHu", this.headLossUnitView, 0, 5);
        this.viewBinder.bind(this.flowValue,
                "G", this.flowView, 10, 3);
        this.viewBinder.bind(this.roughnessValue, "Ke",
                this.roughnessView, 0.5, 5);
        this.viewBinder.bind(this.lengthValue,
                "L", this.lengthView, 100, 2);

        this.viewBinder.bind(this.densityValue,
                "Ro", this.densityView, 916, 2);
        this.viewBinder.bind(this.slopeValue,
                "S", this.slopeView, 0, 5);
        this.viewBinder.bind(this.temperatureValue,
                "T", this.temperatureView, 150.9, 2);
        this.viewBinder.bind(this.velocityValue,
                "V", this.velocityView, 100, 3);
        this.viewBinder.bind(this.pressureValue,
                "P", this.pressureView, 6, 2);
        this.viewBinder.bind(this.depositValue,
                "Zarost", this.depositView, 0, 0);
        this.viewBinder.bind(this.heightValue,
                "Z", this.heightView, 0, 2);
        // load, updateViews and save come after every bind, and calculate's readViews uses these
        // same bindings.
        this.viewBinder.load();
        this.viewBinder.updateViews();
        this.viewBinder.save();

    }

    /**
     * Fires for text changes in pressure or temperature but acts only while one of them has focus.
     * Text that updateTemperature writes into temperatureView while density is focused therefore
     * does not start a density recomputation.
     */
    @OnTextChange({R.id.pressureView, R.id.temperatureView})
    public void updateDensity() {
        if (getCurrentFocus() != this.pressureView &&
                getCurrentFocus() != this.temperatureView) return;

        this.viewBinder.readViews();
        // Only densityValue and its view change; the temperature and pressure fields stay as
        // typed.
        this.densityValue.value =
                SteamCalc.steamDensity( this.temperatureValue.value, this.pressureValue.value);
        // A US-locale formatter uses a dot as the decimal separator whatever the device locale,
        // with at most two fraction digits; for example, 916.456 shows as 916.46.
        DecimalFormat format =
                (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        format.setMaximumFractionDigits(2);
        this.densityView.setText(format.format(this.densityValue.value));
    }

    @OnTextChange(R.id.densityView)
    public void updateTemperature()  {
        // Acts only while density itself is being edited, so the text updateDensity writes into
        // densityView is not fed back into a temperature solve.
        if (getCurrentFocus() != this.densityView) return;
        this.viewBinder.readViews();
        try {
            // If solveSaturationTemperature throws CalcException, the assignment never happens, so
            // temperatureValue and its view keep their old contents.
            this.temperatureValue.value =
                    SteamCalc.solveSaturationTemperature( this.densityValue.value,  this.pressureValue.value);
            DecimalFormat format =
                    (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
            format.setMaximumFractionDigits(2);
            this.temperatureView.setText(format.format(this.temperatureValue.value));

        } catch (CalcException ignored) {
        }
    }




    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binder is created before setContentView below, because the layout change leads to
        // switchMode, which binds and loads through it.
        this.viewBinder = new FieldBinder(this, "WaterCalcActivity");

        Intent intent = getIntent();
        if (intent != null) {
            // A LABEL extra with text replaces the activity title; an empty or missing one leaves
            // the title unchanged.
            String s = intent.getStringExtra("ru.com.fendania.zulucalc.LABEL");
            if (Emptiness.hasLength(s)) this.setTitle(s);
            try {
                // A MODE extra of another type fails this cast, and the activity then finishes.
                this.mode = (CalcMode) intent.getSerializableExtra("ru.com.fendania.zulucalc.MODE");
            } catch (Exception ignored) {
                this.finish();
            }
        }

        // Each water mode shares its plain mode's layout. mode must be set before this point,
        // because setContentView leads to switchMode, which reads it. Any other mode closes the
        // screen without setting a layout.
        switch (this.mode) {
            case CALC_H: case CALC_H_W:
                this.setContentView(R.layout.calc_hydraulic_h);
                break;
            case CALC_G: case CALC_G_W:
                this.setContentView(R.layout.calc_hydraulic_g);
                break;
            case CALC_D: case CALC_D_W:
                this.setContentView(R.layout.calc_hydraulic_d);
                break;
            case CALC_K: case CALC_K_W:
                this.setContentView(R.layout.calc_hydraulic_k);
                break;

            default:
                this.finish();
        }



    }


}
