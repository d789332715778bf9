package ru.com.fendania.zulumobile.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import unnamed.PagerGestureListener;

/**
 * A pager that takes a drag from its pages only when the drag is mostly horizontal, so vertical
 * scrolling inside a page keeps working.
 */
public class SmartViewPager extends ViewPager {
    public final GestureDetector gestureDetector;

    public SmartViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new PagerGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean horizontal = gestureDetector.onTouchEvent(ev);
        return super.onInterceptTouchEvent(ev) && (horizontal || ev.getActionMasked() != MotionEvent.ACTION_MOVE);
    }
}
