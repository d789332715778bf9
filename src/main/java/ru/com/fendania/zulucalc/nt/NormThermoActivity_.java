package ru.com.fendania.zulucalc.nt;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import unnamed.TypedStore;
import unnamed.ViewFinder;
import unnamed.ViewChangeListener;
import unnamed.ViewChangeNotifier;
import unnamed.NormThermoClickListener;
import unnamed.NormThermoIntentBuilder;

/**
 * Finds the views for the base activity, attaches the calculate listener, then runs setupAdapters.
 */
public final class NormThermoActivity_ extends NormThermoActivity implements ViewChangeListener, ViewFinder, TypedStore {
  public final ViewChangeNotifier binder = new ViewChangeNotifier();

  /**
   * Components are keyed by type. get returns null for a type never set.
   */
  public final Map<Class<?>, Object> components = new HashMap<Class<?>, Object>();
  @Override
  public Object get(Class<?> type) {
    return components.get(type);
  }
  @Override
  public void set(Class<?> type, Object component) {
    components.put(type, component);
  }

  @Override
  public View findView(int id) {
    return findViewById(id);
  }

  @Override
  public void onCreate(Bundle bundle) {
    // The previous notifier is restored before setContentView. Binding still happens because
    // setContentView notifies this instance's own binder.
    ViewChangeNotifier previous = ViewChangeNotifier.replace(binder);
    this.registerComponent(bundle);
    super.onCreate(bundle);
    ViewChangeNotifier.replace(previous);
    // Called after super.onCreate has created the store that setupAdapters reads.
    setContentView(2131492949);
  }

  private void registerComponent(Bundle bundle) {
    // Registration precedes super.onCreate.
    ViewChangeNotifier.register((ViewChangeListener) this);
  }



  @Override
  public void injectViews(ViewFinder finder) {
    // Views are assigned before setupAdapters, which fills the spinners and binds the fields. Only
    // the button is null-checked.
    this.layingSpinner = (Spinner) finder.findView(2131296628);
    this.insulationSpinner = (Spinner) finder.findView(2131296629);
    this.normSpinner = (Spinner) finder.findView(2131296630);
    this.periodSpinner = (Spinner) finder.findView(2131296631);
    this.lengthView = (TextView) finder.findView(2131296414);
    this.podDiameterView = (TextView) finder.findView(2131296396);
    this.branchDiameterView = (TextView) finder.findView(2131296395);
    this.podTempView = (TextView) finder.findView(2131296460);
    this.branchTempView = (TextView) finder.findView(2131296459);
    this.nvTempView = (TextView) finder.findView(2131296458);
    this.podValveTempView = (TextView) finder.findView(2131296461);
    this.groundTempView = (TextView) finder.findView(2131296457);
    this.podSgTempView = (TextView) finder.findView(2131296453);
    this.branchSgTempView = (TextView) finder.findView(2131296452);
    this.nvSgTempView = (TextView) finder.findView(2131296451);
    this.podValveSgTempView = (TextView) finder.findView(2131296454);
    this.groundSgTempView = (TextView) finder.findView(2131296450);
    this.podHeatView = (TextView) finder.findView(2131296411);
    this.branchHeatView = (TextView) finder.findView(2131296410);
    this.podSgHeatView = (TextView) finder.findView(2131296408);
    this.branchSgHeatView = (TextView) finder.findView(2131296407);
    View calcButtonView = finder.findView(2131296384);
    if (calcButtonView != null) calcButtonView.setOnClickListener(new NormThermoClickListener(this));
    this.setupAdapters();
  }

  /**
   * Every setContentView variant notifies the binder, so any layout change binds the views again.
   */
  public void setContentView(int id) {
    super.setContentView(id);
    binder.notifyViewChanged((ViewFinder) this);
  }
  public void setContentView(View view) {
    super.setContentView(view);
    binder.notifyViewChanged((ViewFinder) this);
  }
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    binder.notifyViewChanged((ViewFinder) this);
  }

  /**
   * Builders for launching this activity from a context or from either fragment type.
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
