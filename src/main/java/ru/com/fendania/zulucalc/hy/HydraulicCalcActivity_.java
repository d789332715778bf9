/*
 * Supplies the hydraulic screen's view wiring. Around the base onCreate it swaps in its own
 * ViewChangeNotifier, and the base's setContentView call reports to that notifier with this
 * activity. injectViews then looks up each view by id, attaches the click and text listeners, and
 * calls switchMode. The class also keeps components by class in a map and offers builders for the
 * launching intent.
 */
package ru.com.fendania.zulucalc.hy;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import ru.com.fendania.zulucalc.R;
import unnamed.TypedStore;
import unnamed.ViewFinder;
import unnamed.HydraulicCalcClickListener;
import unnamed.ViewChangeListener;
import unnamed.TemperatureTextWatcher;
import unnamed.ViewChangeNotifier;
import unnamed.DensityTextWatcher;
import unnamed.HydraulicCalcIntentBuilder;

public final class HydraulicCalcActivity_ extends HydraulicCalcActivity implements ViewChangeListener, ViewFinder, TypedStore {
  public final ViewChangeNotifier notifier = new ViewChangeNotifier();

  /**
   * Components are keyed by type. get returns null for a type never set.
   */
  public final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();
  @Override
  public Object get(Class<?> type) {
    return components.get(type);
  }
  /**
   * A later set for the same type replaces the earlier component, because a HashMap keeps one
   * value per key.
   */
  @Override
  public void set(Class<?> type, Object component) {
    components.put(type, component);
  }

  /**
   * Lookups search this activity's content view, so they find views only after setContentView.
   */
  @Override
  public View findView(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // This notifier is installed only while super.onCreate runs, since the base calls
    // setContentView there and that must reach injectViews. The previous notifier is restored
    // afterwards.
    ViewChangeNotifier previous = ViewChangeNotifier.replace(notifier);
    // Registration runs after the swap and before super.onCreate, so it precedes the
    // setContentView made inside it.
    this.registerListeners(savedInstanceState);
    super.onCreate(savedInstanceState);
    ViewChangeNotifier.replace(previous);
  }

  /**
   * The bundle is not used.
   */
  private void registerListeners(Bundle savedInstanceState) {
    ViewChangeNotifier.register(this);
  }



  /**
   * Each view is cast to the type declared in the base class, so these ids must name TextViews and
   * a Spinner as listed. An id missing from the layout leaves its field null.
   */
  @Override
  public void injectViews(ViewFinder finder) {
    this.diameterView = (TextView) finder.findView(R.id.diameterView);
    this.headLossView = (TextView) finder.findView(R.id.headLossView);
    this.headLossUnitView = (TextView) finder.findView(R.id.headLossUnitView);
    this.flowView = (TextView) finder.findView(R.id.flowView);
    this.roughnessView = (TextView) finder.findView(R.id.roughnessView);
    this.lengthView = (TextView) finder.findView(R.id.lengthView);
    this.densityView = (TextView) finder.findView(R.id.densityView);
    this.slopeView = (TextView) finder.findView(R.id.slopeView);
    this.temperatureView = (TextView) finder.findView(R.id.temperatureView);
    this.velocityView = (TextView) finder.findView(R.id.velocityView);
    this.pressureView = (TextView) finder.findView(R.id.pressureView);
    this.depositView = (TextView) finder.findView(R.id.depositView);
    this.heightView = (TextView) finder.findView(R.id.heightView);
    this.formulaSpinner = (Spinner) finder.findView(R.id.formulaSpinner);
    this.formulaLabelView = (TextView) finder.findView(R.id.formulaLabelView);
    this.hintView = (TextView) finder.findView(R.id.hintView);
    View calculateButtonView = finder.findView(R.id.calculateButton);
    // A layout without the button gets no click listener, and the same null check guards each text
    // watcher below.
    if (calculateButtonView != null) calculateButtonView.setOnClickListener(new HydraulicCalcClickListener(this));
    // Pressure and temperature both get a TemperatureTextWatcher, matching the two ids in
    // updateDensity's @OnTextChange; density gets its own DensityTextWatcher.
    TextView pressureInput = (TextView) finder.findView(R.id.pressureView);
    if (pressureInput != null) pressureInput.addTextChangedListener(new TemperatureTextWatcher(this));
    TextView temperatureInput = (TextView) finder.findView(R.id.temperatureView);
    if (temperatureInput != null) temperatureInput.addTextChangedListener(new TemperatureTextWatcher(this));
    TextView densityInput = (TextView) finder.findView(R.id.densityView);
    if (densityInput != null) densityInput.addTextChangedListener(new DensityTextWatcher(this));
    // switchMode comes last because it changes formulaLabelView, formulaSpinner and hintView and
    // binds the view fields assigned above.
    this.switchMode();
  }

  /**
   * Every setContentView variant goes through the notifier, so any layout change binds the views again.
   */
  public void setContentView(int id) {
    super.setContentView(id);
    notifier.notifyViewChanged(this);
  }
  public void setContentView(View view) {
    super.setContentView(view);
    notifier.notifyViewChanged(this);
  }
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    notifier.notifyViewChanged(this);
  }

  /**
   * The three overloads accept a Context, a platform Fragment or an AndroidX Fragment.
   */
  public static HydraulicCalcIntentBuilder createBuilder(Context context) {
    return new HydraulicCalcIntentBuilder(context);
  }


    public static HydraulicCalcIntentBuilder createBuilder(android.app.Fragment fragment) {
        return new HydraulicCalcIntentBuilder(fragment);
    }
    public static HydraulicCalcIntentBuilder createBuilder(androidx.fragment.app.Fragment fragment) {
        return new HydraulicCalcIntentBuilder(fragment);
    }




}
