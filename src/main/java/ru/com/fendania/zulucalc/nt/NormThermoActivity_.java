/*
 * Wires the norm-thermo screen. onCreate swaps in this instance's ViewChangeNotifier around the
 * base onCreate, restores the previous one, then sets the layout. Each setContentView variant
 * reports to the notifier with this activity, and injectViews looks up every view by id, attaches
 * the calculate button's listener and calls setupAdapters. Components are also kept by class, and
 * static builders create the launching intent.
 */
package ru.com.fendania.zulucalc.nt;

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
import unnamed.ViewChangeListener;
import unnamed.ViewChangeNotifier;
import unnamed.NormThermoClickListener;
import unnamed.NormThermoIntentBuilder;

public final class NormThermoActivity_ extends NormThermoActivity implements ViewChangeListener, ViewFinder, TypedStore {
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
   * A later set for the same class replaces the earlier component.
   */
  @Override
  public void set(Class<?> type, Object component) {
    components.put(type, component);
  }

  /**
   * Views are searched in this activity's content, so lookups succeed only after a layout is set.
   */
  @Override
  public View findView(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The previous notifier is restored before setContentView. Binding still happens because
    // setContentView notifies this instance's own notifier.
    ViewChangeNotifier previous = ViewChangeNotifier.replace(notifier);
    // Registration runs after the swap and before the base onCreate.
    this.registerListeners(savedInstanceState);
    super.onCreate(savedInstanceState);
    ViewChangeNotifier.replace(previous);
    // Called after super.onCreate has created the viewBinder that setupAdapters reads.
    setContentView(R.layout.calc_norm_thermo);
  }

  /**
   * The bundle is not used.
   */
  private void registerListeners(Bundle savedInstanceState) {
    ViewChangeNotifier.register(this);
  }



  /**
   * Casts follow the base field types, and an id absent from the layout leaves its field null.
   */
  @Override
  public void injectViews(ViewFinder finder) {
    this.layingSpinner = (Spinner) finder.findView(R.id.prokladkaSpinner);
    this.insulationSpinner = (Spinner) finder.findView(R.id.izolSpinner);
    this.normSpinner = (Spinner) finder.findView(R.id.normaSpinner);
    this.periodSpinner = (Spinner) finder.findView(R.id.periodSpinner);
    this.lengthView = (TextView) finder.findView(R.id.lengthView);
    this.podDiameterView = (TextView) finder.findView(R.id.podDiameterView);
    this.branchDiameterView = (TextView) finder.findView(R.id.branchDiameterView);
    this.podTempView = (TextView) finder.findView(R.id.podTempView);
    this.branchTempView = (TextView) finder.findView(R.id.branchTempView);
    this.nvTempView = (TextView) finder.findView(R.id.nvTempView);
    this.podValveTempView = (TextView) finder.findView(R.id.podValveTempView);
    this.groundTempView = (TextView) finder.findView(R.id.groundTempView);
    this.podSgTempView = (TextView) finder.findView(R.id.podSgTempView);
    this.branchSgTempView = (TextView) finder.findView(R.id.branchSgTempView);
    this.nvSgTempView = (TextView) finder.findView(R.id.nvSgTempView);
    this.podValveSgTempView = (TextView) finder.findView(R.id.podValveSgTempView);
    this.groundSgTempView = (TextView) finder.findView(R.id.groundSgTempView);
    this.podHeatView = (TextView) finder.findView(R.id.podHeatView);
    this.branchHeatView = (TextView) finder.findView(R.id.branchHeatView);
    this.podSgHeatView = (TextView) finder.findView(R.id.podSgHeatView);
    this.branchSgHeatView = (TextView) finder.findView(R.id.branchSgHeatView);
    View calcButtonView = finder.findView(R.id.calcButton);
    // No click listener is attached when the layout lacks calcButton.
    if (calcButtonView != null) calcButtonView.setOnClickListener(new NormThermoClickListener(this));
    // setupAdapters is last since it fills the spinners and binds the text views assigned above.
    this.setupAdapters();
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
  public static NormThermoIntentBuilder createBuilder(Context context) {
    return new NormThermoIntentBuilder(context);
  }


    public static NormThermoIntentBuilder createBuilder(android.app.Fragment fragment) {
        return new NormThermoIntentBuilder(fragment);
    }
    public static NormThermoIntentBuilder createBuilder(androidx.fragment.app.Fragment fragment) {
        return new NormThermoIntentBuilder(fragment);
    }




}
