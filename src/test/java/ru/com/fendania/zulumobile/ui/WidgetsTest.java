/*
 * Exercises the custom widgets by building each one in a plain Activity. Each is fed clicks,
 * parcels, filter requests, key events and hand-built MotionEvent sequences, and the tests then
 * assert on its fields and listener output. Time is controlled through idle, which moves the main
 * looper's clock forward so that posted animations, delays and long-press checks run on demand.
 * The gesture helpers space their event times so the widgets can compute velocity from them. The
 * filter test is the one place where work leaves the main thread, and it is waited for with real
 * sleeps.
 */
package ru.com.fendania.zulumobile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import ru.com.fendania.zulumobile.ui.dslv.DragSortListView;
import ru.com.fendania.zulumobile.ui.fabspeeddial.FabSpeedDial;
import ru.com.fendania.zulumobile.ui.numberpicker.NumberPicker;
import ru.com.fendania.zulumobile.ui.pb.ProcessButton;
import ru.com.fendania.zulumobile.ui.twgv.TwoWayAbsListView;
import ru.com.fendania.zulumobile.ui.widget.DelayAutoCompleteTextView;
import ru.com.fendania.zulumobile.ui.widget.SmartViewPager;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
    /**
     * JUnit creates a new test instance for every test method, so each test gets a fresh activity
     * to add its widget to or set as content.
     */
    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Runs main-looper tasks that fall due within the next millis milliseconds while moving the
     * clock; idle(0) only runs what is already posted, such as a pending layout pass.
     */
    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void numberPickerStepsWithinItsRange() {
        // The range is 0 to 2 inclusive, since the value reaches 2; children 0 and 2 are used as
        // the minus and plus buttons.
        NumberPicker picker = new NumberPicker(activity, 0, 2);
        List<Integer> seen = new ArrayList<>();
        picker.setOnValueChangeListener((index, item) -> seen.add(item.value));
        View minus = picker.getChildAt(0), plus = picker.getChildAt(2);
        plus.performClick();
        plus.performClick();
        plus.performClick(); // at the maximum: no step
        assertEquals(2, picker.value);
        picker.input.setText("1");
        minus.performClick(); // the typed 1 is committed, then stepped down
        assertEquals(0, picker.value);
        picker.input.setText("9");
        plus.performClick(); // out of range: the click is dropped
        assertEquals(0, picker.value);
        picker.input.setText("x");
        plus.performClick(); // unparsable: the field is refreshed and the step still happens
        assertEquals(1, picker.value);
        // Trace of the listener: 1 and 2 from the first two steps, 1 from committing the typed
        // text, 0 from the step down, nothing for the dropped out-of-range click, then 1 from the
        // step after the unparsable entry.
        assertEquals(List.of(1, 2, 1, 0, 1), seen);
    }

    @Test
    public void processButtonRestoresItsProgress() {
        ProcessButton button = new ProcessButton(activity, null);
        button.setText("Send");
        // Partial progress replaces the text with the in-progress mark, 100 shows the done mark,
        // and 0 brings back the text set before.
        button.setProgress(50);
        Parcelable state = button.onSaveInstanceState();
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // The parcel is rewound to its start before reading; otherwise createFromParcel would
        // begin after the written data.
        parcel.setDataPosition(0);
        ProcessButton.SavedState restored = ProcessButton.SavedState.CREATOR.createFromParcel(parcel);
        ProcessButton other = new ProcessButton(activity, null);
        // This button never had its progress set directly, so its in-progress text can only come
        // from the restored state.
        other.onRestoreInstanceState(restored);
        assertEquals(50, other.progress);
        assertEquals("…", other.getText().toString());
        other.setProgress(100);
        assertEquals("✓", other.getText().toString());
        button.setProgress(0);
        assertEquals("Send", button.getText().toString());
    }

    @Test
    public void delayedFilterRunsOnceAfterItsDelay() throws Exception {
        // A thread-safe list is used because performFiltering runs on the Filter's worker thread
        // while the test reads the list from the main thread.
        List<String> filtered = new CopyOnWriteArrayList<>();
        Filter filter = new Filter() {
            protected FilterResults performFiltering(CharSequence constraint) {
                filtered.add(constraint.toString());
                return new FilterResults();
            }

            protected void publishResults(CharSequence constraint, FilterResults results) {
            }
        };
        DelayAutoCompleteTextView view = new DelayAutoCompleteTextView(activity, null);
        // The adapter exists only to hand out the recording filter; its two strings are never
        // matched.
        view.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1,
                new String[]{"Москва", "Мурманск"}) {
            @Override
            public Filter getFilter() {
                return filter;
            }
        });
        // Two requests in a row, and only the second may reach the filter; the first must be
        // replaced, not queued.
        view.performFiltering("М", 0);
        view.performFiltering("Му", 0);
        // Just short of the field's delay nothing has been filtered; 20 ms later the delay has
        // passed and the latest request is handed to the filter.
        idle(view.delay - 10);
        assertTrue(filtered.isEmpty());
        idle(20);
        for (int i = 0; i < 200 && filtered.isEmpty(); i++) Thread.sleep(10); // the filter's own thread
        assertEquals(List.of("Му"), filtered);
    }

    @Test
    public void dialOpensAndCloses() {
        // Built with two item labels, which become the two children of the menu layout once the
        // dial opens.
        FabSpeedDial dial = new FabSpeedDial(activity, "A", "B");
        activity.setContentView(dial);
        dial.mainButton.performClick();
        assertTrue(dial.isOpen());
        assertEquals(2, FabSpeedDial.getMenuLayout(dial).getChildCount());
        // A second of idle runs the dial's posted work, after which it must no longer report
        // itself busy.
        idle(1000);
        assertFalse(FabSpeedDial.isBusy(dial));
        dial.mainButton.performClick();
        assertFalse(dial.isOpen());
        // The menu is emptied only after the closing work has run, so its children are counted
        // after the clock has moved on.
        idle(1000);
        assertEquals(0, FabSpeedDial.getMenuLayout(dial).getChildCount());
    }

    @Test
    public void pagerPagesOnHorizontalDragOnly() {
        // Three plain TextView pages; the adapter adds and removes each page view in the
        // container, so each view serves as its own key object.
        SmartViewPager pager = new SmartViewPager(activity, null);
        pager.setAdapter(new PagerAdapter() {
            public int getCount() {
                return 3;
            }

            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            public Object instantiateItem(ViewGroup container, int position) {
                TextView page = new TextView(activity);
                page.setText("page " + position);
                container.addView(page);
                return page;
            }

            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        activity.setContentView(pager);
        // Lays the pager out so its pages exist and have a size before any gesture is sent.
        idle(0);
        // A purely vertical 300 px drag is left to the page, while a 300 px leftward drag is
        // intercepted.
        assertFalse(drag(pager, 0, 300));
        assertTrue(drag(pager, -300, 0));
        // A 200 px swipe to the left moves to the next page; the second of idle lets the settling
        // scroll end before the current item is read.
        swipe(pager, -200);
        idle(1000);
        assertEquals(1, pager.getCurrentItem());
    }

    /** A full horizontal swipe dispatched to the pager, as its page would pass it on. */
    static void swipe(SmartViewPager pager, float dx) {
        // The five moves are dx/5 apart at 10 ms intervals: for dx = -200 the finger goes 250,
        // 210, 170, 130, 90, 50 and lifts at 50.
        long t = SystemClock.uptimeMillis();
        float x = 250, y = 150;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x + dx * i / 5, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /** Drags the row at from by its middle to the middle of the row at to. */
    void drag(DragSortListView list, int from, int to) {
        View source = list.getChildAt(from), target = list.getChildAt(to);
        long t = SystemClock.uptimeMillis();
        // Row centres are in list coordinates and are later shifted by the list's window offset.
        float x = source.getWidth() / 2f, y = source.getTop() + source.getHeight() / 2f;
        float endY = target.getTop() + target.getHeight() / 2f;
        View decor = activity.getWindow().getDecorView();
        int[] origin = new int[2];
        // The events go to the decor view, which expects window coordinates, so the list's offset
        // in the window is added to each event position.
        list.getLocationInWindow(origin);
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, origin[0] + x, origin[1] + y, 0));
        // Five moves 20 ms apart cover the distance in equal steps before the release over the
        // target row's middle.
        for (int i = 1; i <= 5; i++) {
            decor.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE,
                    origin[0] + x, origin[1] + y + (endY - y) * i / 5, 0));
        }
        decor.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP,
                origin[0] + x, origin[1] + endY, 0));
        // Runs whatever the drop posted, so the listeners and the relayout have happened before
        // the caller checks.
        idle(0);
    }

    @Test
    public void dragMovesAnItemAndRemovalRemovesOne() {
        List<String> items = new ArrayList<>(List.of("A", "B", "C", "D", "E"));
        DragSortListView list = new DragSortListView(activity, null);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View row = super.getView(position, convertView, parent);
                // The 100 px height is given only to newly inflated rows, because recycled rows
                // keep the params they already have; the height checks below rely on every row
                // being 100.
                if (convertView == null) row.setLayoutParams(new AbsListView.LayoutParams(-1, 100));
                return row;
            }
        };
        list.setAdapter(adapter);
        // The drop listener removes the item at from and inserts it at to, so dropping A from 0 at
        // 3 gives B, C, D, A, E.
        list.dropListener = (from, to) -> items.add(to, items.remove(from));
        list.removeListener = items::remove;
        activity.setContentView(list);
        idle(0);

        list.controller.setRemoveEnabled(false); // reordering goes on
        drag(list, 0, 3);
        assertEquals(List.of("B", "C", "D", "A", "E"), items);
        assertEquals(DragSortListView.IDLE, list.dragState);
        // After the drop every visible row is back at 100 px, so no row is left resized by the
        // drag.
        for (int i = 0; i < list.getChildCount(); i++) assertEquals(100, list.getChildAt(i).getHeight());
        // With sorting turned off, the same drag must leave the order unchanged.
        list.controller.setSortEnabled(false);
        drag(list, 0, 3);
        assertEquals(List.of("B", "C", "D", "A", "E"), items);

        // The listener changed the backing list without telling the adapter, so the adapter is
        // notified before a row is removed.
        adapter.notifyDataSetChanged();
        idle(0);
        // Removes position 1, which holds C after the reorder; the second of idle lets the removal
        // finish before the items and the drag state are checked.
        list.removeItem(1);
        idle(1000);
        assertEquals(List.of("B", "D", "A", "E"), items);
        assertEquals(DragSortListView.IDLE, list.dragState);
        adapter.notifyDataSetChanged();
        idle(0);
        for (int i = 0; i < list.getChildCount(); i++) assertEquals(100, list.getChildAt(i).getHeight());
    }

    /**
     * Builds a list of count rows named by index, sets it as the activity's content and runs
     * layout, so its children exist when the helper returns.
     */
    TwoWayAbsListView twoWayList(int count) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < count; i++) items.add("Row " + i);
        TwoWayAbsListView list = new TwoWayAbsListView(activity, null);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        activity.setContentView(list);
        idle(0);
        return list;
    }

    /**
     * Each event has the same down and event time t; the list's velocity comes from how far apart
     * the callers space t.
     */
    static void touch(TwoWayAbsListView list, long t, int action, float x, float y) {
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    @Test
    public void twoWayListFlingSettlesAndReportsIdle() {
        TwoWayAbsListView list = twoWayList(100);
        List<Integer> states = new ArrayList<>();
        list.onScrollListener = new TwoWayAbsListView.OnScrollListener() {
            public void onScrollStateChanged(TwoWayAbsListView view, int scrollState) {
                states.add(scrollState);
            }

            public void onScroll(TwoWayAbsListView view, int first, int visible, int total) {
            }
        };
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        // The finger moves up 80 px every 10 ms from y 400 to y 80, which gives the upward fling.
        touch(list, t, MotionEvent.ACTION_DOWN, x, 400);
        for (int i = 1; i <= 4; i++) touch(list, t + i * 10, MotionEvent.ACTION_MOVE, x, 400 - i * 80);
        touch(list, t + 50, MotionEvent.ACTION_UP, x, -100); // lifted above the list
        // During the gesture the listener has seen 1 then 2; the 0 comes only once the fling has
        // run out in the idle below.
        assertEquals(List.of(1, 2), states);
        idle(10000);
        assertEquals(List.of(1, 2, 0), states);
        // After ten seconds the fling has scrolled past the first row and the touch mode has
        // returned to -1.
        assertTrue(list.firstPosition > 0);
        assertEquals(-1, list.touchMode);
        // The rows left on screen run on without a gap.
        for (int i = 1; i < list.getChildCount(); i++) {
            assertEquals(list.getChildAt(i - 1).getBottom(), list.getChildAt(i).getTop());
        }
    }

    /**
     * An upward fling (negative dy) starts low at y 400 and a downward one high at y 50, keeping
     * the finger over the list; the four equal moves end at y + dy, so -320 gives 320, 240, 160,
     * 80.
     */
    static void fling(TwoWayAbsListView list, int dy) {
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f, y = dy < 0 ? 400 : 50;
        touch(list, t, MotionEvent.ACTION_DOWN, x, y);
        for (int i = 1; i <= 4; i++) touch(list, t + i * 10, MotionEvent.ACTION_MOVE, x, y + i * dy / 4f);
        touch(list, t + 50, MotionEvent.ACTION_UP, x, y + dy);
    }

    /** How far the rows have scrolled, for rows of one height. */
    static int offset(TwoWayAbsListView list) {
        // Rows before the first visible one times the row height, plus how far the first child is
        // cut off above the top: first position 3, height 100, top -20 gives 320.
        return list.firstPosition * list.getChildAt(0).getHeight() - list.getChildAt(0).getTop();
    }

    /**
     * Rows must be contiguous, the first must start at or above the top and the last must reach
     * the bottom, so no gap shows at either end.
     */
    static void assertRowsFillTheList(TwoWayAbsListView list) {
        for (int i = 1; i < list.getChildCount(); i++) {
            assertEquals(list.getChildAt(i - 1).getBottom(), list.getChildAt(i).getTop());
        }
        assertTrue(list.getChildAt(0).getTop() <= 0);
        assertTrue(list.getChildAt(list.getChildCount() - 1).getBottom() >= list.getHeight());
    }

    @Test
    public void twoWayListStopsAtBothEndsAndADownOnAFlingScrolls() {
        TwoWayAbsListView list = twoWayList(100);
        fling(list, -320);
        // Right after the release the touch mode reads 4, and no idle has run yet, so the fling's
        // posted steps have not moved the rows.
        assertEquals(4, list.touchMode);
        long t = SystemClock.uptimeMillis();
        float x = list.getWidth() / 2f;
        touch(list, t, MotionEvent.ACTION_DOWN, x, 200);
        // The offset is taken after the down, so the check covers only the drag that follows: five
        // 30 px moves downward must scroll back by exactly 150.
        int before = offset(list);
        for (int i = 1; i <= 5; i++) touch(list, t + i * 10, MotionEvent.ACTION_MOVE, x, 200 + i * 30);
        touch(list, t + 60, MotionEvent.ACTION_UP, x, 350);
        assertEquals(before - 150, offset(list));

        // Flings up to 30 times, letting each one settle, until the last row, position 99, is
        // visible.
        for (int i = 0; i < 30 && list.getLastVisiblePosition() < 99; i++) {
            fling(list, -320);
            idle(10000);
        }
        assertEquals(99, list.getLastVisiblePosition());
        // At the bottom end the last row sits flush with the list's bottom edge rather than beyond
        // it.
        assertEquals(list.getHeight(), list.getChildAt(list.getChildCount() - 1).getBottom());
        assertRowsFillTheList(list);
        // Then flings the other way until the first row is back.
        for (int i = 0; i < 30 && list.firstPosition > 0; i++) {
            fling(list, 320);
            idle(10000);
        }
        assertEquals(0, list.getChildAt(0).getTop());
        assertRowsFillTheList(list);
        t = SystemClock.uptimeMillis();
        // One drag, never lifted, goes up 300 px to y -200 and then down 600 px, so it ends 300 px
        // below its start and pushes against the top.
        touch(list, t, MotionEvent.ACTION_DOWN, x, 100);
        for (int i = 1; i <= 10; i++) touch(list, t + i * 10, MotionEvent.ACTION_MOVE, x, 100 - i * 30);
        for (int i = 1; i <= 20; i++) touch(list, t + 100 + i * 10, MotionEvent.ACTION_MOVE, x, -200 + i * 30);
        assertEquals(0, list.firstPosition);
        assertEquals(0, list.getChildAt(0).getTop()); // dragged back past the top
        assertRowsFillTheList(list);
    }

    @Test
    public void twoWayListScrollsToAPositionAndShowsRowsFromTheTopWhenItsDataShrinks() {
        TwoWayAbsListView list = twoWayList(100);
        @SuppressWarnings("unchecked")
        ArrayAdapter<String> adapter = (ArrayAdapter<String>) list.getAdapter();
        // The smooth scroll is animated, so five seconds of idle let it finish before row 30 is
        // looked for among the visible rows.
        list.smoothScrollToPosition(30);
        idle(5000);
        assertTrue(list.firstPosition <= 30 && 30 <= list.getLastVisiblePosition());
        list.setSelection(60);
        assertEquals(60, list.firstPosition);
        // Notifications are held while 90 items are removed and then sent once, so the list sees a
        // single shrink from 100 to 10.
        adapter.setNotifyOnChange(false);
        while (adapter.getCount() > 10) adapter.remove(adapter.getItem(10));
        adapter.notifyDataSetChanged();
        idle(0);
        // Row 60 no longer exists, so the list starts over at row 0 with its top at 0 and lays out
        // all 10 rows.
        assertEquals(0, list.firstPosition);
        assertEquals(0, list.getChildAt(0).getTop());
        assertEquals(10, list.getChildCount());
    }

    @Test
    public void twoWayListTapClicksItsItemAndLongPressIsOffered() {
        TwoWayAbsListView list = twoWayList(5);
        int[] clicked = {-1};
        list.onItemClickListener = (parent, view, position, id) -> clicked[0] = position;
        View third = list.getChildAt(2);
        float x = third.getWidth() / 2f, y = third.getTop() + third.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(list, t, MotionEvent.ACTION_DOWN, x, y);
        // A quick down and up on the third row; the click is delivered during the idle, and
        // clicked then holds its position.
        touch(list, t + 20, MotionEvent.ACTION_UP, x, y);
        idle(1000);
        assertEquals(2, clicked[0]);

        int[] longPressed = {-1};
        list.setOnItemLongClickListener((parent, view, position, id) -> {
            longPressed[0] = position;
            return true;
        });
        // A down with no up; two seconds is longer than the long-press timeout, so the long-press
        // listener gets the row and the touch mode returns to -1.
        touch(list, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, x, y);
        idle(2000);
        assertEquals(2, longPressed[0]);
        assertEquals(-1, list.touchMode);

        // The enter key clicks the selected row, and held, long-presses it.
        clicked[0] = longPressed[0] = -1;
        KeyEvent enter = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER);
        // The same KeyEvent object serves for both down and up; the row clicked is 2, the row the
        // earlier touches landed on.
        list.onKeyDown(KeyEvent.KEYCODE_ENTER, enter);
        list.onKeyUp(KeyEvent.KEYCODE_ENTER, enter);
        assertEquals(2, clicked[0]);
        // A down with no up, held through two seconds of idle, long-presses the selected row.
        list.onKeyDown(KeyEvent.KEYCODE_ENTER, enter);
        idle(2000);
        assertEquals(2, longPressed[0]);
    }

    /** Drags across the pager and reports whether it took the gesture from its page. */
    static boolean drag(SmartViewPager pager, float dx, float dy) {
        // Stops sending moves as soon as the pager intercepts; the drag is split into five steps
        // 10 ms apart, so dy = 300 moves 60 px per step.
        long t = SystemClock.uptimeMillis();
        float x = 250, y = 150;
        boolean taken = pager.onInterceptTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5 && !taken; i++) {
            taken = pager.onInterceptTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    x + dx * i / 5, y + dy * i / 5, 0));
        }
        return taken;
    }
}
