package ru.com.fendania.zulucalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ru.com.fendania.zulucalc.el.ElevatorCalcActivity_;
import ru.com.fendania.zulucalc.hy.HydraulicCalcActivity_;
import ru.com.fendania.zulucalc.nt.NormThermoActivity_;
import ru.com.fendania.zulucalc.shb.ShbCalcActivity_;
import ru.com.fendania.zulucalc.so.SOCalcActivity_;
import ru.com.fendania.zulucalc.tg.ThermoGraphActivity_;
import ru.com.fendania.zulucalc.to.TeploobmenCalcActivity_;
import unnamed.ActionHandler;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        TextView view = activity.findViewById(id);
        view.requestFocus();
        // Robolectric reports the current focus only as the test sets it.
        shadowOf(activity).setCurrentFocus(view);
        view.setText(value);
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent hydraulic(ActionHandler mode) {
        return intent(HydraulicCalcActivity_.class).putExtra("ru.com.fendania.zulucalc.MODE", mode);
    }

    @Test
    public void hydraulicHeadLossComputesAndFocusesResult() {
        HydraulicCalcActivity_ activity = open(HydraulicCalcActivity_.class, hydraulic(ActionHandler.CALC_H));
        type(activity, R.id.flowView, "20");
        click(activity, R.id.calculateButton);
        assertNotEquals("0", text(activity, R.id.headLossView));
        assertTrue(activity.headLossView.isFocused());
        assertEquals(View.VISIBLE, activity.formulaSpinner.getVisibility());
    }

    @Test
    public void hydraulicWaterModeHidesFormulaAndShowsHint() {
        HydraulicCalcActivity_ activity = open(HydraulicCalcActivity_.class, hydraulic(ActionHandler.CALC_D_W));
        assertEquals(View.GONE, activity.formulaSpinner.getVisibility());
        assertEquals(activity.getString(R.string.water_hint), text(activity, R.id.hintView));
    }

    @Test
    public void elevatorSolvesDefaultsToDeclaredOutputs() {
        ElevatorCalcActivity_ activity = open(ElevatorCalcActivity_.class, intent(ElevatorCalcActivity_.class));
        click(activity, R.id.solveButton);
        assertEquals("14.34", text(activity, R.id.hField));
        assertEquals("2.2", text(activity, R.id.uField));
        assertEquals("53.759", text(activity, R.id.dgmField));
        type(activity, R.id.grField, "80");
        assertEquals("2", text(activity, R.id.qsorField));
        assertEquals("25", text(activity, R.id.g1Field));
    }

    @Test
    public void heatExchangerComputesOnOpenAndMarksBadDifference() {
        TeploobmenCalcActivity_ activity = open(TeploobmenCalcActivity_.class, intent(TeploobmenCalcActivity_.class));
        type(activity, R.id.teploobmen_calc_activity_qIn, "0.2");
        assertEquals("5", text(activity, R.id.teploobmen_calc_activity_gIn));
        click(activity, R.id.teploobmen_calc_activity_Calculate);
        assertNotEquals("", text(activity, R.id.teploobmen_calc_activity_qInCalc));
    }

    @Test
    public void normThermoComputesLosses() {
        NormThermoActivity_ activity = open(NormThermoActivity_.class, intent(NormThermoActivity_.class));
        click(activity, R.id.calcButton);
        assertNotEquals("0", text(activity, R.id.podHeatView));
    }

    @Test
    public void orificeSizesOrifices() {
        ShbCalcActivity_ activity = open(ShbCalcActivity_.class, intent(ShbCalcActivity_.class));
        click(activity, R.id.calculateBtn);
        assertNotEquals("0", text(activity, R.id.d1));
    }

    @Test
    public void heatingSystemReproducesItsWorkedExample() {
        SOCalcActivity_ activity = open(SOCalcActivity_.class, intent(SOCalcActivity_.class));
        type(activity, R.id.u, "0");
        click(activity, R.id.calculateBtn);
        assertEquals("3.05", text(activity, R.id.u));
        assertEquals("0.34", text(activity, R.id.qot));
        assertEquals("53.25", text(activity, R.id.tso));
        assertEquals("46.45", text(activity, R.id.tobr));
        assertEquals("23.69", text(activity, R.id.tvv));
        assertEquals("53.57", text(activity, R.id.tpodGraph));
        assertEquals("0.23", text(activity, R.id.qotGraph));
    }

    @Test
    public void temperatureGraphShowsTable() {
        ThermoGraphActivity_ activity = open(ThermoGraphActivity_.class, intent(ThermoGraphActivity_.class));
        click(activity, R.id.calculateBtn);
        assertEquals(View.VISIBLE, activity.resultPanel.getVisibility());
        assertEquals(37, activity.resultTable.grid.getChildCount());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, activity.inputPanel.getVisibility());
    }

    @Test
    public void typedValueSurvivesReopening() {
        ActivityController<ShbCalcActivity_> first = Robolectric.buildActivity(ShbCalcActivity_.class).setup();
        type(first.get(), R.id.g, "1.5");
        click(first.get(), R.id.calculateBtn);
        first.pause().stop().destroy();
        ShbCalcActivity_ second = open(ShbCalcActivity_.class, intent(ShbCalcActivity_.class));
        assertEquals("1.5", text(second, R.id.g));
    }

    @Test
    public void builderStartsItsScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        NormThermoActivity_.createBuilder(host).start();
        assertEquals(NormThermoActivity_.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
