/*
 * Main screen with a tabbed ViewPager, one page per entry of NAV_ITEMS, and a link to a home page.
 * onCreate only sets up the action bar icon. setupViews runs after the view fields are filled. It
 * sets the link text, builds the pager adapter, keeps every page alive, defers tab setup to a
 * posted task and registers for page changes. The three page-change callbacks do nothing.
 */
package ru.com.fendania.zulucalc;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import unnamed.AfterViews;
import unnamed.Emptiness;
import unnamed.MainPagerAdapter;
import unnamed.NavHost;
import unnamed.ResourceClass;
import unnamed.TabSetupRunnable;
import unnamed.ViewById;

@ResourceClass(R.layout.activity_main)
public class MainActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, NavHost {

	@ViewById(R.id.pager)
	public ViewPager pager;

	@ViewById(R.id.tabs)
	public TabLayout tabs;

	@ViewById(R.id.linkView)
	public TextView linkView;

	public PagerAdapter adapter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar ab = getSupportActionBar();
		// getSupportActionBar returns null when the theme provides no action bar, so the icon is
		// set only when one exists.
		if (ab != null) {
			ab.setDisplayShowHomeEnabled(true);
			ab.setIcon(R.drawable.ic_launcher);
		}
	}

	@AfterViews
	public void setupViews() {

		linkView.setText(Html.fromHtml("<a href=\"http://www.homepage.example\">Домашняя страница</a>"));
		// Without LinkMovementMethod the anchor would be drawn as link text but would not respond
		// to taps.
		linkView.setMovementMethod(LinkMovementMethod.getInstance());

		adapter = new MainPagerAdapter(this, NAV_ITEMS);
		pager.setAdapter(adapter);
		// Setting the off-screen limit to the number of items keeps all pages in memory, so moving
		// between tabs does not rebuild them.
		pager.setOffscreenPageLimit(Emptiness.sizeOf(NAV_ITEMS));

		// Posting the tab setup runs it on a later turn of the UI message queue instead of in the
		// middle of the current setup pass.
		tabs.post(new TabSetupRunnable(this));

		pager.addOnPageChangeListener(this);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Empty, like the other two callbacks, so registering the listener has no visible effect on
	 * page changes.
	 */
	@Override
	public void onPageSelected(int position) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

}
