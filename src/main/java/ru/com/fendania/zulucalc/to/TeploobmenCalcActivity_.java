/*
 * Extends the calculator activity with the wiring its annotations describe: it finds each
 * annotated view, assigns it to the parent's fields, attaches the click and text listeners, and
 * then calls the parent's init. onCreate makes this activity's notifier current and registers the
 * activity as a listener. It then runs the parent onCreate and sets the layout. The overriding
 * setContentView methods tell the notifier, and that is what leads to injectViews. The activity
 * also acts as a Class-keyed object store through components, and offers static factories for an
 * intent builder.
 */
package ru.com.fendania.zulucalc.to;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import ru.com.fendania.zulucalc.R;
import unnamed.TeploobmenCalcIntentBuilder;
import unnamed.TeploobmenClickListener;
import unnamed.G1rTextWatcher;
import unnamed.G2rTextWatcher;
import unnamed.T2TextWatcher;
import unnamed.ViewChangeListener;
import unnamed.ViewChangeNotifier;
import unnamed.T1TextWatcher;
import unnamed.QrTextWatcher;
import unnamed.TypedStore;
import unnamed.ViewFinder;

public final class TeploobmenCalcActivity_
    extends TeploobmenCalcActivity
    implements TypedStore, ViewFinder, ViewChangeListener
{
    public final ViewChangeNotifier notifier = new ViewChangeNotifier();
    /**
     * Backs the TypedStore get and set methods with one value per Class key; a key never set reads
     * as null, and setting a key again replaces its value.
     */
    public final Map components = new HashMap<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity's notifier is current only during registration and super.onCreate; the
        // previous one is restored afterwards.
        ViewChangeNotifier previous = ViewChangeNotifier.replace(notifier);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        ViewChangeNotifier.replace(previous);
        // Called after super.onCreate has created viewBinder, because it leads to injectViews and
        // then init(), which uses viewBinder.
        setContentView(R.layout.teploobmen_calc);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView overload calls the notifier, so views are bound again whenever
        // the content changes.
        notifier.notifyViewChanged(this);
    }

    private void registerListeners(Bundle savedInstanceState) {
        // Adds this activity to ViewChangeNotifier's listeners; savedInstanceState is not read.
        ViewChangeNotifier.register(this);
    }

    @Override
    public Object get(Class key) {
        // Returns whatever set stored for the key, with no type check, so the caller must cast.
        return components.get(key);
    }

    @Override
    public void set(Class key, Object value) {
        components.put(key, value);
    }

    @Override
    public void injectViews(ViewFinder finder) {
        // Each cast assumes the view at that id is a TextView or CheckBox; an id missing from the
        // layout leaves its field null. All fields must be assigned before init() at the end,
        // since init binds and reads them.
        qrView = (TextView)finder.findView(R.id.teploobmen_calc_activity_qIn);
        qView = (TextView)finder.findView(R.id.teploobmen_calc_activity_qInCalc);
        t11rView = (TextView)finder.findView(R.id.teploobmen_calc_activity_t11In);
        t21rView = (TextView)finder.findView(R.id.teploobmen_calc_activity_t21In);
        t11View = (TextView)finder.findView(R.id.teploobmen_calc_activity_t11Out);
        t21View = (TextView)finder.findView(R.id.teploobmen_calc_activity_t21Out);
        t12rView = (TextView)finder.findView(R.id.teploobmen_calc_activity_t12In);
        t22rView = (TextView)finder.findView(R.id.teploobmen_calc_activity_t22In);
        t12View = (TextView)finder.findView(R.id.teploobmen_calc_activity_t12Out);
        t22View = (TextView)finder.findView(R.id.teploobmen_calc_activity_t22Out);
        g1rView = (TextView)finder.findView(R.id.teploobmen_calc_activity_gIn);
        g2rView = (TextView)finder.findView(R.id.teploobmen_calc_activity_gOut);
        g1View = (TextView)finder.findView(R.id.teploobmen_calc_activity_g1);
        g2View = (TextView)finder.findView(R.id.teploobmen_calc_activity_g2);
        dHrView = (TextView)finder.findView(R.id.teploobmen_calc_activity_dHIn);
        dHView = (TextView)finder.findView(R.id.headLossView);
        tregulView = (TextView)finder.findView(R.id.teploobmen_calc_activity_T_regul);
        tregulCheckBox = (CheckBox)finder.findView(R.id.teploobmen_calc_activity_CheckBox_T_regul);
        {
            View view = finder.findView(R.id.teploobmen_calc_activity_Calculate);
            // Listeners are attached only when the view exists, so a layout without the button or
            // a field simply goes without that handler.
            if (view!= null) {
                view.setOnClickListener(new TeploobmenClickListener(this));
            }
        }
        {
            TextView view = (TextView) finder.findView(R.id.teploobmen_calc_activity_qIn);
            if (view != null) {
                // These watchers also fire when updateViews writes to a field; the parent's
                // handlers return early for any field without focus, which stops that loop.
                view.addTextChangedListener(new QrTextWatcher(this, view));
            }
        }{
            TextView view = (TextView) finder.findView(R.id.teploobmen_calc_activity_gIn);
            if (view != null) {
                view.addTextChangedListener(new G1rTextWatcher(this, view));
            }
        }{
            TextView view = (TextView) finder.findView(R.id.teploobmen_calc_activity_gOut);
            if (view != null) {
                view.addTextChangedListener(new G2rTextWatcher(this, view));
            }
        }{
            TextView view = (TextView) finder.findView(R.id.teploobmen_calc_activity_t11In);
            if (view != null) {
                // T11In and T12In each get their own T1TextWatcher, matching the parent's
                // onT1Changed, which is declared for both ids and tells them apart by the view
                // passed in.
                view.addTextChangedListener(new T1TextWatcher(this, view));
            }
        }{
            TextView view = (TextView) finder.findView(R.id.teploobmen_calc_activity_t12In);
            if (view != null) {
                view.addTextChangedListener(new T1TextWatcher(this, view));
            }
        }{
            TextView view = (TextView) finder.findView(R.id.teploobmen_calc_activity_t21In);
            if (view != null) {
                view.addTextChangedListener(new T2TextWatcher(this, view));
            }
        }{
            TextView view = (TextView) finder.findView(R.id.teploobmen_calc_activity_t22In);
            if (view != null) {
                view.addTextChangedListener(new T2TextWatcher(this, view));
            }
        }
        // Runs after every view and listener is in place, so the first calculate sees all fields;
        // each notification repeats the whole injection and then init.
        init();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public View findView(int resId) {
        // Resolves ids in the activity's content view through findViewById, which returns null
        // when the id is absent.
        return findViewById(resId);
    }

    public static TeploobmenCalcIntentBuilder builderForContext(Context context) {
        // The three factories give the same builder type from a Context, a platform Fragment or an
        // androidx Fragment; the overload is chosen by the argument's static type.
        return new TeploobmenCalcIntentBuilder(context);
    }

    public static TeploobmenCalcIntentBuilder builderForFragment(Fragment fragment) {
        return new TeploobmenCalcIntentBuilder(fragment);
    }

    public static TeploobmenCalcIntentBuilder builderForFragment(androidx.fragment.app.Fragment fragment) {
        return new TeploobmenCalcIntentBuilder(fragment);
    }

}
