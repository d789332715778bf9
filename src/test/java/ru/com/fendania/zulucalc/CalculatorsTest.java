/*
 * Robolectric tests that drive each calculator screen the way a user would: open it from an
 * intent, type into fields by id, click its buttons, then read back the shown text, activity
 * fields, toasts or started intents. Every step that can post work idles the main looper before
 * any assertion, so callbacks and toasts have already run. Several tests depend on screens keeping
 * their inputs between instances: a mode or screen opened later starts from what an earlier one
 * stored, so the steps inside a test must stay in the order written. Focus is set explicitly
 * because the assertions also check which field holds the cursor around a calculation.
 */
package ru.com.fendania.zulucalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ru.com.fendania.zulucalc.el.ElevatorCalcActivity_;
import ru.com.fendania.zulucalc.hy.HydraulicCalcActivity_;
import ru.com.fendania.zulucalc.nt.NormThermoActivity_;
import ru.com.fendania.zulucalc.shb.ShbCalcActivity_;
import ru.com.fendania.zulucalc.so.SOCalcActivity_;
import ru.com.fendania.zulucalc.tg.ThermoGraphActivity_;
import ru.com.fendania.zulucalc.to.TeploobmenCalcActivity_;
import ru.com.fendania.zulumobile.ui.widget.EditSpinner;
import unnamed.CalcMode;
import unnamed.CityTemperature;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * setup() takes the activity through create, start and resume; idling the main looper
     * afterwards lets work posted during opening, such as a calculation on open or spinner
     * callbacks, finish before the test looks at the screen.
     */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Explicit intent built on the application context; callers add extras to it before opening
     * the screen.
     */
    static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /**
     * Casts the view to TextView, so the id must name a text view or the cast throws.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void type(Activity activity, int id, String value) {
        // Focus is requested before the text is set, so any watcher that setText triggers already
        // runs with this view as the current field.
        TextView view = activity.findViewById(id);
        view.requestFocus();
        // Robolectric reports the current focus only as the test sets it.
        shadowOf(activity).setCurrentFocus(view);
        view.setText(value);
    }

    /** Types each {view id name, text} pair in turn, so the last one keeps the focus. */
    static void typeAll(Activity activity, String[][] inputs) {
        for (String[] input : inputs) {
            // getIdentifier resolves the name to an id at run time and gives 0 for an unknown
            // name, so a misspelt name makes the lookup in type fail instead of typing into some
            // other field.
            type(activity, activity.getResources().getIdentifier(input[0], "id", activity.getPackageName()), input[1]);
        }
    }

    static void click(Activity activity, int id) {
        // performClick runs the click listener synchronously; the idle afterwards runs anything
        // that listener posted, such as toasts.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent hydraulic(CalcMode mode) {
        // The mode travels as an extra under this key, which must match the key the hydraulic
        // screen reads to pick its mode.
        return intent(HydraulicCalcActivity_.class).putExtra("ru.com.fendania.zulucalc.MODE", mode);
    }

    static double number(Activity activity, int id) {
        // Double.parseDouble ignores locale and throws on empty or non-numeric text, so the field
        // must show a plain dot-decimal number.
        return Double.parseDouble(text(activity, id));
    }

    /** Solves in one mode and hands the values on, as the modes share their stored inputs. */
    HydraulicCalcActivity_ solve(CalcMode mode, int result) {
        // Nothing is typed here: the new screen computes only from the inputs the earlier modes
        // stored.
        HydraulicCalcActivity_ activity = open(HydraulicCalcActivity_.class, hydraulic(mode));
        click(activity, R.id.calculateButton);
        // The solved quantity's view receives focus, and that is how the test confirms the mode
        // solved for the expected field.
        assertTrue(activity.findViewById(result).isFocused());
        return activity;
    }

    @Test
    public void hydraulicModesSolveForEachOtherInTurn() {
        // Head-loss mode: length 1000 and flow 20 are typed, and every other input keeps its
        // default.
        HydraulicCalcActivity_ h = open(HydraulicCalcActivity_.class, hydraulic(CalcMode.CALC_H));
        type(h, R.id.lengthView, "1000");
        type(h, R.id.flowView, "20");
        click(h, R.id.calculateButton);
        assertTrue(h.headLossView.isFocused());
        double headLoss = number(h, R.id.headLossView);
        assertTrue(headLoss > 0);
        type(h, R.id.lengthView, "2000");
        click(h, R.id.calculateButton);
        // Doubling the length from 1000 to 2000 should roughly double the head loss, within 2 %,
        // because the loss grows with pipe length.
        assertEquals(2 * headLoss, number(h, R.id.headLossView), 0.02 * headLoss);
        double velocity = number(h, R.id.velocityView);
        type(h, R.id.depositView, "10"); // the flow goes through a bore of 0.08
        click(h, R.id.calculateButton);
        // With the bore cut from 0.1 to 0.08 the same flow must speed up by (0.1 / 0.08)² =
        // 1.5625.
        assertEquals(velocity * 1.5625, number(h, R.id.velocityView), 0.002);
        // Deposit and length are restored and solved again, so the stored inputs match the first
        // solve: length 1000, flow 20, and the head loss for those values.
        type(h, R.id.depositView, "0");
        type(h, R.id.lengthView, "1000");
        click(h, R.id.calculateButton);

        // Flow mode solved from that stored head loss must give back the flow of 20, within 1 %.
        HydraulicCalcActivity_ g = solve(CalcMode.CALC_G, R.id.flowView);
        assertEquals(20, number(g, R.id.flowView), 0.2);
        // Diameter mode must recover the bore of 0.1 that the velocity ratio above relied on.
        HydraulicCalcActivity_ d = solve(CalcMode.CALC_D, R.id.diameterView);
        assertEquals(0.1, number(d, R.id.diameterView), 0.003);
        // Roughness mode with the diameter typed again must give back the roughness the first
        // solve used, about 0.5.
        HydraulicCalcActivity_ k = open(HydraulicCalcActivity_.class, hydraulic(CalcMode.CALC_K));
        type(k, R.id.diameterView, "0.1");
        click(k, R.id.calculateButton);
        assertTrue(k.roughnessView.isFocused());
        assertEquals(0.5, number(k, R.id.roughnessView), 0.05);
    }

    @Test
    public void hydraulicRejectedInputLeavesTheScreenAsTyped() {
        HydraulicCalcActivity_ k = open(HydraulicCalcActivity_.class, hydraulic(CalcMode.CALC_K));
        // Flow 5000 with a head loss of only 0.01 has no solution; the screen must stay open and
        // keep the typed text.
        type(k, R.id.flowView, "5000");
        type(k, R.id.headLossView, "0.01");
        click(k, R.id.calculateButton);
        assertTrue(!k.isFinishing());
        assertEquals("5000", text(k, R.id.flowView));
        // depositView comes last, so it keeps the focus for the following click.
        typeAll(k, new String[][]{{"flowView", "1"}, {"headLossView", "100"}, {"depositView", "40"}});
        click(k, R.id.calculateButton); // no roughness past the 10 mm radius of the bore
        // The failure is reported as a toast whose text must match this string exactly.
        assertEquals("Решение не найдено. Достигнута предельная шероховатость, равная радиусу трубы.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hydraulicPressureAndDensityUpdateEachOtherAndMaterialFillsRoughness() {
        HydraulicCalcActivity_ activity = open(HydraulicCalcActivity_.class, hydraulic(CalcMode.CALC_H));
        String density = text(activity, R.id.densityView);
        // Typing a pressure must change the density with no click, because the fields update each
        // other while text is typed.
        type(activity, R.id.pressureView, "10");
        assertNotEquals(density, text(activity, R.id.densityView));
        String temperature = text(activity, R.id.temperatureView);
        // Typing a density in turn changes the temperature.
        type(activity, R.id.densityView, "950");
        assertNotEquals(temperature, text(activity, R.id.temperatureView));

        EditSpinner roughness = (EditSpinner) activity.roughnessView;
        // The EditSpinner popup is shown and the looper idled so its list exists before item 1 is
        // clicked.
        roughness.popup.show();
        shadowOf(Looper.getMainLooper()).idle();
        roughness.popup.performItemClick(1);
        String[] values = activity.getResources().getStringArray(R.array.materialRoughnesses);
        // The roughness field must take entry 1 of materialRoughnesses, so that array lists its
        // values in the same order as the popup's items.
        assertEquals(values[1], text(activity, R.id.roughnessView));
    }

    @Test
    public void hydraulicWaterModeSolvesWithColebrookWhiteWhateverFormulaWasPicked() {
        HydraulicCalcActivity_ plain = open(HydraulicCalcActivity_.class, hydraulic(CalcMode.CALC_H));
        plain.formulaSpinner.setSelection(2); // Шифринсон
        click(plain, R.id.calculateButton);
        // A newly opened head-loss screen must show the formula picked on the previous one, so the
        // pick is stored.
        assertEquals(2, open(HydraulicCalcActivity_.class, hydraulic(CalcMode.CALC_H))
                .formulaSpinner.getSelectedItemPosition());

        HydraulicCalcActivity_ activity = open(HydraulicCalcActivity_.class, hydraulic(CalcMode.CALC_H_W));
        // Water mode hides the formula picker and shows its own hint text.
        assertEquals(View.GONE, activity.formulaSpinner.getVisibility());
        assertEquals(activity.getString(R.string.water_hint), text(activity, R.id.hintView));
        String[][] inputs = {{"lengthView", "420"}, {"flowView", "9"}, {"diameterView", "0.082"},
                {"roughnessView", "1"}, {"pressureView", "2"}, {"temperatureView", "60"}};
        typeAll(activity, inputs);
        click(activity, R.id.calculateButton); // the cursor still in the temperature
        // Colebrook-White by hand gives 2.453; Альтшуль 2.21.
        assertEquals(2.453, number(activity, R.id.headLossView), 0.006);
        String velocity = text(activity, R.id.velocityView);
        // The cursor is moved to the length field; recalculating from there must show the same
        // velocity as before.
        shadowOf(activity).setCurrentFocus(activity.lengthView);
        click(activity, R.id.calculateButton);
        assertEquals(velocity, text(activity, R.id.velocityView));
    }

    @Test
    public void elevatorSolvesDefaultsToDeclaredOutputsAndFlowsFollowEachOther() {
        ElevatorCalcActivity_ activity = open(ElevatorCalcActivity_.class, intent(ElevatorCalcActivity_.class));
        // Solving with the default inputs must give these outputs.
        click(activity, R.id.solveButton);
        assertEquals("14.34", text(activity, R.id.hField));
        assertEquals("2.2", text(activity, R.id.uField));
        assertEquals("53.759", text(activity, R.id.dgmField));
        // The entered figures imply Gr = 40 · Qsor and G1 = 0.3125 · Gr: 80 gives 2 and 25.
        type(activity, R.id.grField, "80");
        assertEquals("2", text(activity, R.id.qsorField));
        assertEquals("25", text(activity, R.id.g1Field));
        // Editing Qsor works back the other way: 0.5 gives Gr 20, and G1 follows as 0.3125 · 20 =
        // 6.25.
        type(activity, R.id.qsorField, "0.5");
        assertEquals("20", text(activity, R.id.grField));
        assertEquals("6.25", text(activity, R.id.g1Field));
        type(activity, R.id.t3rField, "90");
        type(activity, R.id.qsorField, "0.5"); // the cursor stays in a watched field
        click(activity, R.id.solveButton);
        // With T3r raised to 90 the solve must give u = 3 and a new value in dgmField.
        assertEquals("3", text(activity, R.id.uField));
        assertNotEquals("53.759", text(activity, R.id.dgmField));
    }

    @Test
    public void elevatorRejectedInputLeavesOutputsAndScreen() {
        ElevatorCalcActivity_ activity = open(ElevatorCalcActivity_.class, intent(ElevatorCalcActivity_.class));
        type(activity, R.id.t1rField, "80"); // below T3r
        click(activity, R.id.solveButton);
        // The rejected input must leave the screen open, keep the previous outputs (h still 14.34)
        // and keep the typed 80.
        assertTrue(!activity.isFinishing());
        assertEquals("14.34", text(activity, R.id.hField));
        assertEquals("80", text(activity, R.id.t1rField));
        assertEquals("Некорректные входные данные", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void heatExchangerComputesOnOpenAndFollowsEdits() {
        TeploobmenCalcActivity_ activity = open(TeploobmenCalcActivity_.class, intent(TeploobmenCalcActivity_.class));
        String t12 = text(activity, R.id.teploobmen_calc_activity_t12Out);
        assertNotEquals("8", t12); // the default was replaced on opening
        type(activity, R.id.teploobmen_calc_activity_t11Out, "130");
        click(activity, R.id.teploobmen_calc_activity_Calculate);
        // Changing the inlet temperature and recalculating must change the outlet value shown on
        // opening.
        assertNotEquals(t12, text(activity, R.id.teploobmen_calc_activity_t12Out));
        String off = text(activity, R.id.teploobmen_calc_activity_g1);
        // Turning on the regulator checkbox must change g1 on the next calculation.
        activity.tregulCheckBox.setChecked(true);
        click(activity, R.id.teploobmen_calc_activity_Calculate);
        assertNotEquals(off, text(activity, R.id.teploobmen_calc_activity_g1));

        type(activity, R.id.teploobmen_calc_activity_qIn, "0.2"); // (70 - 30) and (60 - 5)
        // Both flows follow from Qr with no click: 0.2 · 1000 / 40 = 5 and 0.2 · 1000 / 55 ≈
        // 3.636.
        assertEquals("5", text(activity, R.id.teploobmen_calc_activity_gIn));
        assertEquals("3.636", text(activity, R.id.teploobmen_calc_activity_gOut));
        click(activity, R.id.teploobmen_calc_activity_Calculate); // the cursor still in Qr
        // These three results are recorded, the cursor is moved to t11Out, and the next
        // calculation must show all three unchanged.
        int[] results = {R.id.teploobmen_calc_activity_qInCalc, R.id.teploobmen_calc_activity_g1, R.id.headLossView};
        String[] shown = new String[results.length];
        for (int i = 0; i < results.length; i++) shown[i] = text(activity, results[i]);
        shadowOf(activity).setCurrentFocus(activity.findViewById(R.id.teploobmen_calc_activity_t11Out));
        click(activity, R.id.teploobmen_calc_activity_Calculate);
        for (int i = 0; i < results.length; i++) assertEquals(shown[i], text(activity, results[i]));

        TextView t12r = activity.findViewById(R.id.teploobmen_calc_activity_t12In);
        // 75 in t12In must paint its background opaque red, 0xffff0000; 30 must remove the
        // ColorDrawable again.
        type(activity, R.id.teploobmen_calc_activity_t12In, "75");
        assertTrue(t12r.getBackground() instanceof ColorDrawable);
        assertEquals(0xffff0000, ((ColorDrawable) t12r.getBackground()).getColor());
        type(activity, R.id.teploobmen_calc_activity_t12In, "30");
        assertTrue(!(t12r.getBackground() instanceof ColorDrawable));
    }

    /**
     * Supply, return, and their annual-average figures (kcal/h) for Du 100 (108 mm), 1000 m, more
     * than 5000 h, annual 90/50 with outdoor 5, basement 10, ground 5 and current 70/40 with
     * outdoor -10, basement 12, ground 4: the tables' cells interpolated by hand. Rows: the 1988,
     * 1997, 2003 and 1959 norms; columns: above ground, channel, ductless, basement, tunnel.
     */
    static final double[][][] NORM_LOSSES = {
            {{38174.1176, 28000, 40560, 25200}, {32953.8462, 14123.0769, 42000, 18000},
                    {54318.9231, 23279.5385, 69230, 29670}, {26274, 12600, 36240, 18000},
                    {30804, 15300, 30804, 15300}},
            {{29138.8235, 19555.5556, 30960, 17600}, {28340.3077, 12145.8462, 36120, 15480},
                    {27159.4615, 11639.7692, 34615, 14835}, {20880, 10080, 28800, 14400},
                    {24480, 12240, 24480, 12240}},
            {{28348.2353, 19555.5556, 30120, 17600}, {22408.6154, 9603.6923, 28560, 12240},
                    {31580.7692, 13534.6154, 40250, 17250}, {20880, 10080, 28800, 14400},
                    {28800, 14400, 28800, 14400}},
            {{53985.8824, 38133.3333, 57360, 34320}, {57998.7692, 24856.6154, 73920, 31680},
                    {55582.1538, 23820.9231, 70840, 30360}, {39498, 22008, 54480, 31440},
                    {54480, 31440, 54480, 31440}},
    };

    @Test
    public void normThermoGivesTheTablesLossesForEveryLayingAndNorm() {
        NormThermoActivity_ activity = open(NormThermoActivity_.class, intent(NormThermoActivity_.class));
        String[][] inputs = {{"lengthView", "1000"}, {"podDiameterView", "0.108"}, {"branchDiameterView", "0.108"},
                {"podSgTempView", "90"}, {"branchSgTempView", "50"}, {"nvSgTempView", "5"},
                {"podValveSgTempView", "10"}, {"groundSgTempView", "5"}, {"podTempView", "70"},
                {"branchTempView", "40"}, {"nvTempView", "-10"}, {"podValveTempView", "12"}, {"groundTempView", "4"}};
        typeAll(activity, inputs);
        // Period position 1 is selected once and stays set for the whole loop.
        activity.periodSpinner.setSelection(1);
        // Maps the NORM_LOSSES rows to normSpinner positions: rows 0 to 3 are positions 1, 2, 3
        // and 0, so position 0 is the 1959 norm.
        int[] norms = {1, 2, 3, 0};
        for (int norm = 0; norm < norms.length; norm++) {
            for (int laying = 0; laying < 5; laying++) {
                // Both spinners are set before each click, so each of the 20 combinations is
                // checked on its own.
                activity.normSpinner.setSelection(norms[norm]);
                activity.layingSpinner.setSelection(laying);
                click(activity, R.id.calcButton);
                double[] expected = NORM_LOSSES[norm][laying];
                String where = "norm " + norms[norm] + ", laying " + laying;
                // expected[0] to expected[3] are the supply, return and their annual-average
                // figures, each checked within 1e-3.
                assertEquals(where, expected[0], activity.podHeatValue.value, 1e-3);
                assertEquals(where, expected[1], activity.branchHeatValue.value, 1e-3);
                assertEquals(where, expected[2], activity.podSgHeatValue.value, 1e-3);
                assertEquals(where, expected[3], activity.branchSgHeatValue.value, 1e-3);
            }
        }
        // The loop ended on norm 0 and laying 4; a 219 mm supply pipe must move the supply loss
        // more than 1 away from that table cell.
        type(activity, R.id.podDiameterView, "0.219");
        click(activity, R.id.calcButton);
        assertNotEquals(NORM_LOSSES[3][4][0], activity.podHeatValue.value, 1);
        // Likewise, an annual-average supply temperature of 110 instead of 90 must change the
        // annual-average supply loss.
        type(activity, R.id.podSgTempView, "110");
        click(activity, R.id.calcButton);
        assertNotEquals(NORM_LOSSES[3][4][2], activity.podSgHeatValue.value, 1);

        NormThermoActivity_ reopened = open(NormThermoActivity_.class, intent(NormThermoActivity_.class));
        // The reopened screen must restore the last spinner positions and the typed diameter.
        assertEquals(0, reopened.normSpinner.getSelectedItemPosition());
        assertEquals(4, reopened.layingSpinner.getSelectedItemPosition());
        assertEquals(1, reopened.periodSpinner.getSelectedItemPosition());
        assertEquals("0.219", text(reopened, R.id.podDiameterView));
        reopened.layingSpinner.setSelection(0); // above ground: the loss per metre whatever the length
        click(reopened, R.id.calcButton);
        double perMetre = reopened.podHeatValue.value / 1000;
        type(reopened, R.id.lengthView, "2");
        click(reopened, R.id.calcButton);
        // Above ground the loss is linear in length: the loss at 1000 m divided by 1000 must equal
        // the loss at 2 m divided by 2, within 1e-6.
        assertEquals(perMetre, reopened.podHeatValue.value / 2, 1e-6);
    }

    @Test
    public void orificeSizesOneOrSeveralOrificesAndKvs() {
        ShbCalcActivity_ activity = open(ShbCalcActivity_.class, intent(ShbCalcActivity_.class));
        click(activity, R.id.calculateBtn); // G 0.82, H 90, Dmin 3: two rounds
        assertEquals("3", text(activity, R.id.d1));
        assertEquals("1", text(activity, R.id.num1));
        assertEquals("5.6", text(activity, R.id.d2));
        assertEquals("1", text(activity, R.id.num2));
        assertEquals("0.991", text(activity, R.id.kvs));
        type(activity, R.id.g, "5");
        type(activity, R.id.h, "20");
        click(activity, R.id.calculateBtn); // one orifice
        // With G 5 and H 20 a single orifice of 10.6 is enough, so the second round reports no
        // orifice.
        assertEquals("10.6", text(activity, R.id.d1));
        assertEquals("1", text(activity, R.id.num1));
        assertEquals("0", text(activity, R.id.num2));
        // Worked: 20 / 10.197 ≈ 1.961 bar, and its root ≈ 1.400, so Kvs ≈ 5 / 1.400 ≈ 3.570.
        assertEquals(5 / Math.sqrt(20 / 10.197), number(activity, R.id.kvs), 0.001); // G / √ΔP, ΔP in bar
        type(activity, R.id.h, "0");
        // A zero head must show zeros for the orifice and Kvs rather than an error.
        click(activity, R.id.calculateBtn);
        assertEquals("0", text(activity, R.id.d1));
        assertEquals("0", text(activity, R.id.kvs));
    }

    @Test
    public void heatingSystemReproducesItsWorkedExample() {
        SOCalcActivity_ activity = open(SOCalcActivity_.class, intent(SOCalcActivity_.class));
        // With u set to 0 the calculation must fill u in, giving 3.05 along with the rest of the
        // example.
        type(activity, R.id.u, "0");
        click(activity, R.id.calculateBtn);
        assertEquals("3.05", text(activity, R.id.u));
        assertEquals("0.34", text(activity, R.id.qot));
        assertEquals("53.25", text(activity, R.id.tso));
        assertEquals("46.45", text(activity, R.id.tobr));
        assertEquals("23.69", text(activity, R.id.tvv));
        assertEquals("53.57", text(activity, R.id.tpodGraph));
        assertEquals("0.23", text(activity, R.id.qotGraph));

        type(activity, R.id.tnv, "-10");
        type(activity, R.id.tpod, "100");
        click(activity, R.id.calculateBtn);
        assertNotEquals("0.34", text(activity, R.id.qot));
        String qot = text(activity, R.id.qot);
        type(activity, R.id.tpod, "-20"); // no heating regime below the outdoor temperature
        click(activity, R.id.calculateBtn);
        // The failed calculation must keep the previous qot and report the error as a toast.
        assertEquals(qot, text(activity, R.id.qot));
        assertEquals("Ошибка в исходных данных.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void heatingSystemOpensItsGraphComputed() {
        SOCalcActivity_ activity = open(SOCalcActivity_.class, intent(SOCalcActivity_.class));
        click(activity, R.id.openGraphBtn);
        // getNextStartedActivity returns the recorded intent without launching anything, so its
        // extras can be checked and then used to open the graph by hand.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(151.0, next.getDoubleExtra("Tpod", 0), 0);
        ThermoGraphActivity_ graph = open(ThermoGraphActivity_.class, next);
        // Opened with those extras, the graph screen must already show its results with Tn of -34.
        assertEquals(View.VISIBLE, graph.resultPanel.getVisibility());
        assertEquals("-34", text(graph, R.id.tn));
        // Opened from the heating-system screen, back finishes the activity, whereas in the next
        // test back returns from the results to the input panel.
        graph.onBackPressed();
        assertTrue(graph.isFinishing());
    }

    @Test
    public void temperatureGraphTableFollowsTheGraphWithAndWithoutLimits() {
        ThermoGraphActivity_ activity = open(ThermoGraphActivity_.class, intent(ThermoGraphActivity_.class));
        activity.polkaCheck.setChecked(false);
        activity.srezkaCheck.setChecked(false);
        click(activity, R.id.calculateBtn);
        assertEquals(View.VISIBLE, activity.resultPanel.getVisibility());
        // Tn -26 to 8, 150/95/70, Tv 20: the design row, then 8 C where Q = 12/46.
        assertEquals(35, activity.resultTable.grid.getChildCount());
        // At Tn the load q is 1: supply = 20 + 62.5 + (150 − 70 − 12.5) = 150, return = 150 − 80 =
        // 70, system supply = 20 + 62.5 + 12.5 = 95.
        assertEquals("150.00", cell(activity, 0, 1));
        assertEquals("70.00", cell(activity, 0, 2));
        assertEquals("95.00", cell(activity, 0, 3));
        // Last row, 8 °C: q = (20 − 8) / (20 + 26) = 12/46, and the expected cells apply the
        // builder's supply formula with Locale.US two-decimal formatting.
        double q = 12.0 / 46, t1 = 20 + 62.5 * Math.pow(q, 0.8) + 67.5 * q;
        assertEquals(String.format(java.util.Locale.US, "%.2f", t1), cell(activity, 34, 1));
        assertEquals(String.format(java.util.Locale.US, "%.2f", t1 - 80 * q), cell(activity, 34, 2));

        activity.onBackPressed();
        // Back from the results must show the input panel again instead of finishing.
        assertEquals(View.VISIBLE, activity.inputPanel.getVisibility());
        activity.polkaCheck.setChecked(true);
        activity.srezkaCheck.setChecked(true);
        click(activity, R.id.calculateBtn);
        // Both break points fall between whole degrees, so they add rows instead of replacing any.
        assertEquals(37, activity.resultTable.grid.getChildCount()); // and the two break points
        // With the limits on, the design-row supply of 150 must be capped to 135, and the last row
        // must be held up at 70.
        assertEquals("135.00", cell(activity, 0, 1));
        assertEquals("70.00", cell(activity, 36, 1));

        // Clicking a return cell in row 5 must move the graph's cross point to that cell's value,
        // within 0.01.
        TextView cell = (TextView) ((ViewGroup) activity.resultTable.grid.getChildAt(5)).getChildAt(2);
        cell.performClick();
        assertEquals(Float.parseFloat(cell.getText().toString()), activity.graph.crossPoint.y, 0.01);
    }

    static String cell(ThermoGraphActivity_ activity, int row, int column) {
        // Each grid child is one row whose children are the cells, indexed by column.
        ViewGroup tableRow = (ViewGroup) activity.resultTable.grid.getChildAt(row);
        return ((TextView) tableRow.getChildAt(column)).getText().toString();
    }

    @Test
    public void temperatureGraphPickersFillTheirFields() {
        ThermoGraphActivity_ activity = open(ThermoGraphActivity_.class, intent(ThermoGraphActivity_.class));
        activity.citySpinner.setSelection(3);
        // Idling lets the spinner's selection callback run before the Tn field is read.
        shadowOf(Looper.getMainLooper()).idle();
        CityTemperature city = (CityTemperature) activity.citySpinner.getSelectedItem();
        // The Tn field must show the chosen city's temperature, compared after rounding both.
        assertEquals(Math.round(city.temperature), Math.round(number(activity, R.id.tn)));
        activity.graphSpinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // Picking graph preset 2 must fill the supply and return fields with 130 and 70.
        assertEquals("130", text(activity, R.id.tpod));
        assertEquals("70", text(activity, R.id.tobr));
    }

    @Test
    public void typedValueSurvivesReopening() {
        // A controller is kept so this instance can be taken through its full teardown later.
        ActivityController<ShbCalcActivity_> first = Robolectric.buildActivity(ShbCalcActivity_.class).setup();
        type(first.get(), R.id.g, "1.5");
        type(first.get(), R.id.h, "abc"); // not a number: the head keeps its value
        click(first.get(), R.id.calculateBtn);
        // After the click the unparsable head must be replaced by its previous value, 90.
        assertEquals("90", text(first.get(), R.id.h));
        // Pausing, stopping and destroying the first instance comes before opening the second,
        // which must show the typed 1.5.
        first.pause().stop().destroy();
        ShbCalcActivity_ second = open(ShbCalcActivity_.class, intent(ShbCalcActivity_.class));
        assertEquals("1.5", text(second, R.id.g));
    }

    @Test
    public void builderStartsItsScreen() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Started from a plain activity, the builder's intent must name NormThermoActivity_.
        NormThermoActivity_.createBuilder(host).start();
        assertEquals(NormThermoActivity_.class.getName(),
                shadowOf(host).getNextStartedActivity().getComponent().getClassName());

        FragmentActivity fragmentHost = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        // commitNow attaches the fragment synchronously, so it already has a host activity when
        // the builder starts the screen through it; the start is then recorded on fragmentHost.
        fragmentHost.getSupportFragmentManager().beginTransaction().add(fragment, "calc").commitNow();
        TeploobmenCalcActivity_.builderForFragment(fragment).start();
        assertEquals(TeploobmenCalcActivity_.class.getName(),
                shadowOf(fragmentHost).getNextStartedActivity().getComponent().getClassName());
    }
}
