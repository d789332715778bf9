/*
 * Feeds a ViewPager one CalcListView per NavItem array: instantiateItem builds the list, fills it
 * and adds it to the container, destroyItem removes it, and the returned view itself is the page
 * key.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import ru.com.fendania.zulucalc.CalcListView;
import ru.com.fendania.zulucalc.CalcListView_;

/**
 * One calculator list a page; a page's tab is titled by its first row, the header.
 */
public class MainPagerAdapter extends PagerAdapter {
    public final Context context;
    public final NavItem[][] pages;

    public MainPagerAdapter(Context context, NavItem[][] pages) {
        this.context = context;
        this.pages = pages;
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Throws if a page array is empty, since index 0 must exist.
        return pages[position][0].title;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CalcListView page = CalcListView_.build(context);
        page.setItems(pages[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the added view as its key.
        return view == object;
    }
}
