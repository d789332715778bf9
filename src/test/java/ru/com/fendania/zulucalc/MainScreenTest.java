/*
 * Robolectric checks of the app's entry path. The launcher activity must hand off to MainActivity_
 * and close itself, and the main screen must then show two tabs over a two-page pager. The second
 * test clicks rows through the first page's ListView directly. Each intent a click would start is
 * read back from the activity's shadow and is not launched, so only its target class and extras
 * are compared.
 */
package ru.com.fendania.zulucalc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ru.com.fendania.zulucalc.hy.HydraulicCalcActivity_;
import unnamed.CalcMode;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Test
    public void launcherOpensMainScreenAndFinishes() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity_.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, next).setup().get();
        // Runs the main looper's pending work before anything is counted, so whatever the screen
        // posted during setup has taken effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, main.tabs.getTabCount());
        assertEquals("Гидравлика", main.tabs.getTabAt(0).getText().toString());
        // The page count comes from the pager's adapter, not from its children, so pages not yet
        // created still count.
        assertEquals(2, main.pager.getAdapter().getCount());
    }

    @Test
    public void itemRowOpensItsCalculatorAndHeaderOpensNothing() {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CalcListView page = (CalcListView) main.pager.getChildAt(0);
        ListView list = page.list;

        // Position 0 is expected to be a header, so the click starts no activity and the shadow
        // has nothing queued.
        list.performItemClick(null, 0, 0);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Position 6 is an item row; the intent it starts carries the row's label and calculator
        // mode as extras under package-prefixed keys.
        list.performItemClick(null, 6, 6);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(HydraulicCalcActivity_.class.getName(), intent.getComponent().getClassName());
        assertEquals("Потери напора", intent.getStringExtra("ru.com.fendania.zulucalc.LABEL"));
        assertEquals(CalcMode.CALC_H_W, intent.getSerializableExtra("ru.com.fendania.zulucalc.MODE"));
    }
}
