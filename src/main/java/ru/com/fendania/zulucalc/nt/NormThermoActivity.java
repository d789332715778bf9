/*
 * Computes heat values for two pipes, pod and branch, from length, diameters and two sets of
 * temperatures, with four further choices taken from enum spinners. setupAdapters fills the
 * spinners from the enums, restores their saved positions and binds seventeen Amount fields to
 * their views through viewBinder. calculate reads the views and saves the spinner positions. It
 * then builds one ThermalState from the Sg fields and one from the plain fields and calls
 * HeatTransferCalc once per pipe. onCreate only creates the binder; the layout, and with it the
 * call to setupAdapters, come from the subclass.
 */
package ru.com.fendania.zulucalc.nt;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import ru.com.fendania.zulucalc.R;

import unnamed.AfterViews;
import unnamed.ViewById;
import unnamed.Amount;
import unnamed.HeatTransferCalc;
import unnamed.HouseSize;
import unnamed.MaterialKind;
import unnamed.NormStandard;
import unnamed.OnClick;
import unnamed.ThermalState;
import unnamed.UndergroundType;
import unnamed.ResourceClass;
import unnamed.FieldBinder;

/**
 * Android implementation of NT calculations
 *
 */
@ResourceClass(R.layout.calc_norm_thermo)
public class NormThermoActivity extends AppCompatActivity {


    /**
     * setupAdapters and calculate store the spinner positions under these resource id names:
     * "prokladkaSpinner", "izolSpinner", "normaSpinner" and "periodSpinner".
     */
    @ViewById(R.id.prokladkaSpinner) public Spinner layingSpinner;
    @ViewById(R.id.izolSpinner) public Spinner insulationSpinner;
    @ViewById(R.id.normaSpinner) public Spinner normSpinner;
    @ViewById(R.id.periodSpinner) public Spinner periodSpinner;
    @ViewById(R.id.lengthView) public TextView lengthView;
    @ViewById(R.id.podDiameterView) public TextView podDiameterView;
    @ViewById(R.id.branchDiameterView) public TextView branchDiameterView;
    @ViewById(R.id.podTempView) public TextView podTempView;
    @ViewById(R.id.branchTempView) public TextView branchTempView;
    @ViewById(R.id.nvTempView) public TextView nvTempView;
    @ViewById(R.id.podValveTempView) public TextView podValveTempView;
    @ViewById(R.id.groundTempView) public TextView groundTempView;
    @ViewById(R.id.podSgTempView) public TextView podSgTempView;
    @ViewById(R.id.branchSgTempView) public TextView branchSgTempView;
    @ViewById(R.id.nvSgTempView) public TextView nvSgTempView;
    @ViewById(R.id.podValveSgTempView) public TextView podValveSgTempView;
    @ViewById(R.id.groundSgTempView) public TextView groundSgTempView;
    @ViewById(R.id.podHeatView) public TextView podHeatView;
    @ViewById(R.id.branchHeatView) public TextView branchHeatView;
    @ViewById(R.id.podSgHeatView) public TextView podSgHeatView;
    @ViewById(R.id.branchSgHeatView) public TextView branchSgHeatView;

    /**
     * Created in onCreate with the store name "NormThermoActivity" and used by setupAdapters and
     * calculate.
     */
    public FieldBinder viewBinder;

    /**
     * calculate assigns podHeatValue and branchHeatValue from its results and passes the two Sg
     * heat Amounts to HeatTransferCalc; it reads the other thirteen only as inputs.
     */
    public final Amount lengthValue = new Amount();
    public final Amount podDiameterValue = new Amount();
    public final Amount branchDiameterValue = new Amount();
    public final Amount podTempValue = new Amount();
    public final Amount branchTempValue = new Amount();
    public final Amount nvTempValue = new Amount();
    public final Amount podValveTempValue = new Amount();
    public final Amount groundTempValue = new Amount();
    public final Amount podSgTempValue = new Amount();
    public final Amount branchSgTempValue = new Amount();
    public final Amount nvSgTempValue = new Amount();
    public final Amount podValveSgTempValue = new Amount();
    public final Amount groundSgTempValue = new Amount();
    public final Amount podHeatValue = new Amount();
    public final Amount branchHeatValue = new Amount();
    public final Amount podSgHeatValue = new Amount();
    public final Amount branchSgHeatValue = new Amount();

    /**
     * Runs from injectViews once the views are assigned. It needs viewBinder from onCreate, so the
     * layout must be set only after onCreate has run.
     */
    @AfterViews
    public void setupAdapters() {
        // таблица "Способ прокладки"
        this.layingSpinner.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, UndergroundType.values()));
        this.layingSpinner.setSelection(this.viewBinder.getInt("prokladkaSpinner", 0));

        this.insulationSpinner.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, MaterialKind.values()));
        this.insulationSpinner.setSelection(this.viewBinder.getInt("izolSpinner", 0));


        this.normSpinner.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, NormStandard.values()));
        this.normSpinner.setSelection(this.viewBinder.getInt("normaSpinner", 0));

        this.periodSpinner.setAdapter(new ArrayAdapter<>(this,
                android.R.layout.simple_list_item_1, HouseSize.values()));
        this.periodSpinner.setSelection(this.viewBinder.getInt("periodSpinner", 0));

        // clearFields comes before the seventeen binds on each run, and a run happens after every
        // setContentView.
        this.viewBinder.clearFields();
        this.viewBinder.bind(this.lengthValue, "L", this.lengthView, 1, 0);
        this.viewBinder.bind(this.podDiameterValue,
                "Dpod",this.podDiameterView, 0.025, 3);
        this.viewBinder.bind(this.branchDiameterValue,
                "Dobr", this.branchDiameterView, 0.025, 3);

        this.viewBinder.bind(this.podTempValue,
                "Ttekpod", this.podTempView, 95, 0);
        this.viewBinder.bind(this.branchTempValue,
                "Ttekobr", this.branchTempView, 95, 0);
        this.viewBinder.bind(this.nvTempValue,
                "Tteknv", this.nvTempView, -33, 0);
        this.viewBinder.bind(this.podValveTempValue,
                "Ttekpodval", this.podValveTempView, 10, 0);
        this.viewBinder.bind(this.groundTempValue,
                "Ttekgrunt", this.groundTempView, 2, 0);

        this.viewBinder.bind(this.podSgTempValue,
                "Tsgpod", this.podSgTempView, 125, 0);
        this.viewBinder.bind(this.branchSgTempValue,
                "Tsgobr", this.branchSgTempView, 125, 0);
        this.viewBinder.bind(this.nvSgTempValue,
                "Tsgnv", this.nvSgTempView, -5, 0);
        this.viewBinder.bind(this.podValveSgTempValue,
                "Tsgpodval", this.podValveSgTempView, 10, 0);
        this.viewBinder.bind(this.groundSgTempValue,
                "Tsggrunt", this.groundSgTempView, 2, 0);

        this.viewBinder.bind(this.podHeatValue,
                "Htekpod", this.podHeatView, 0, 3);
        this.viewBinder.bind(this.branchHeatValue,
                "Htekobr", this.branchHeatView, 0, 3);
        this.viewBinder.bind(this.podSgHeatValue,
                "Hsgpod", this.podSgHeatView, 0, 3);
        this.viewBinder.bind(this.branchSgHeatValue,
                "Hsgobr", this.branchSgHeatView, 0, 3);

        // load, updateViews and save come after every bind, and calculate's readViews uses these
        // same bindings.
        this.viewBinder.load();
        this.viewBinder.updateViews();
        this.viewBinder.save();
    }


    @OnClick(R.id.calcButton)
    public void calculate() {
        // Inputs are read, shown and saved before any computing, so they are stored whatever the
        // result.
        this.viewBinder.readViews();
        this.viewBinder.updateViews();
        this.viewBinder.save();

        // Each position goes under the same key that setupAdapters reads back when the screen is
        // built.
        this.viewBinder.putInt("prokladkaSpinner",
                this.layingSpinner.getSelectedItemPosition());
        this.viewBinder.putInt("izolSpinner",
                this.insulationSpinner.getSelectedItemPosition());
        this.viewBinder.putInt("normaSpinner",
                this.normSpinner.getSelectedItemPosition());
        this.viewBinder.putInt("periodSpinner",
                this.periodSpinner.getSelectedItemPosition());
        // The Sg fields fill sgState and the plain fields fill currentState, slot for slot.
        ThermalState sgState = new ThermalState();
        sgState.supplyTemp = this.podSgTempValue.value;
        sgState.returnTemp = this.branchSgTempValue.value;
        sgState.outdoorTemp = this.nvSgTempValue.value;
        sgState.basementTemp = this.podValveSgTempValue.value;
        sgState.groundTemp = this.groundSgTempValue.value;
        ThermalState currentState = new ThermalState();
        currentState.supplyTemp = this.podTempValue.value;
        currentState.returnTemp = this.branchTempValue.value;
        currentState.outdoorTemp = this.nvTempValue.value;
        currentState.basementTemp = this.podValveTempValue.value;
        currentState.groundTemp = this.groundTempValue.value;

        // These casts hold because each spinner's adapter was filled from that enum's values().
        HouseSize duration = (HouseSize) this.periodSpinner.getSelectedItem();
        NormStandard standard = (NormStandard) this.normSpinner.getSelectedItem();
        UndergroundType location = (UndergroundType) this.layingSpinner.getSelectedItem();
        MaterialKind material = (MaterialKind) this.insulationSpinner.getSelectedItem();

        // The boolean picks the pipe: true with the pod diameter gives the pod result, and false
        // with the branch diameter gives the branch one. Both calls share length, the enums and
        // the two states, and each also gets the matching Sg heat Amount.
        this.podHeatValue.value =
                HeatTransferCalc.computeFluxWithOutput(
                        duration, standard, true, location,
                        material, this.podDiameterValue.value,
                        this.lengthValue.value, sgState, currentState, this.podSgHeatValue);
        this.branchHeatValue.value =
                HeatTransferCalc.computeFluxWithOutput(
                        duration, standard, false, location,
                        material, this.branchDiameterValue.value,
                        this.lengthValue.value, sgState, currentState, this.branchSgHeatValue);

        // The second round shows and saves the results, then focus moves to the pod heat field.
        this.viewBinder.updateViews();
        this.viewBinder.save();
        this.podHeatView.requestFocus();

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created after super.onCreate, but before the subclass calls setContentView, which leads
        // to setupAdapters using the viewBinder.
        this.viewBinder = new FieldBinder(this, "NormThermoActivity");
    }




}
