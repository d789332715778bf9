/*
 * Runnable that, when run, links MainActivity's tabs to its pager with setupWithViewPager.
 */
package unnamed;

import ru.com.fendania.zulucalc.MainActivity;

public class TabSetupRunnable implements Runnable{
    public final MainActivity activity;

    public TabSetupRunnable(MainActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.tabs.setupWithViewPager(activity.pager);
    }
}
