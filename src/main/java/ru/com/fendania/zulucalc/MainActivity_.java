/*
 * Wiring subclass for the main screen. In onCreate it makes its own notifier current, registers
 * itself with it and runs the base onCreate, then restores the previous notifier and sets the
 * layout. Each setContentView variant notifies the notifier after the content is in place.
 * injectViews fills pager, tabs and linkView from a finder and then calls setupViews. The class
 * also keeps a map of components keyed by class, and static build methods return intent builders
 * for this screen.
 */
package ru.com.fendania.zulucalc;

import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.ViewChangeNotifier;
import unnamed.ViewChangeListener;
import unnamed.MainIntentBuilder;
import unnamed.TypedStore;
import unnamed.ViewFinder;

public final class MainActivity_ extends MainActivity implements TypedStore, ViewFinder, ViewChangeListener {
	/**
	 * Raw map keyed by Class: get returns null for a class that was never set, and set replaces
	 * any earlier entry for the same class.
	 */
	public final Map components = new HashMap();
	public final ViewChangeNotifier notifier = new ViewChangeNotifier();

	@Override
	public View findView(int id) {
		return findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This activity's notifier is current only while super.onCreate runs. The previous one is
		// restored afterwards.
		ViewChangeNotifier previous = ViewChangeNotifier.replace(notifier);
		registerListeners(savedInstanceState);
		super.onCreate(savedInstanceState);
		ViewChangeNotifier.replace(previous);
		// Called after the previous notifier is restored, but it still notifies this activity's
		// own notifier through the override below.
		setContentView(R.layout.activity_main);
	}

	@Override
	public void setContentView(int layoutResId) {
		super.setContentView(layoutResId);
		// The notification comes after super.setContentView, so anyone looking up views on this
		// notice finds the new layout.
		notifier.notifyViewChanged(this);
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

	private void registerListeners(Bundle savedInstanceState) {
		ViewChangeNotifier.register(this);
	}

	public static MainIntentBuilder build(Context context) {
		return new MainIntentBuilder(context);
	}

	public static MainIntentBuilder build(Fragment fragment) {
		return new MainIntentBuilder(fragment);
	}

	public static MainIntentBuilder build(androidx.fragment.app.Fragment fragment) {
		return new MainIntentBuilder(fragment);
	}

	@Override
	public Object get(Class componentClass) {
		return components.get(componentClass);
	}

	@Override
	public void set(Class componentClass, Object component) {
		components.put(componentClass, component);
	}

	@Override
	public void injectViews(ViewFinder finder) {
		pager = (ViewPager) finder.findView(R.id.pager);
		tabs = (TabLayout) finder.findView(R.id.tabs);
		linkView = (TextView) finder.findView(R.id.linkView);
		// setupViews dereferences all three fields, so it has to run after all three are assigned.
		setupViews();
	}
}
