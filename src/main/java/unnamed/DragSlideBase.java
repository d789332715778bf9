package unnamed;

import android.os.SystemClock;

import ru.com.fendania.zulumobile.ui.dslv.DragSortListView;

/**
 * A frame-by-frame animation on a DragSortListView: onStartDrag once, onSlide each frame with the
 * elapsed fraction and its eased form, onStopDrag at the end.
 */
public abstract class DragSlideBase implements Runnable {
    public final DragSortListView list;
    /** 0 runs the frames linearly, 1 eases them in and out fully. */
    public final float smoothness;
    public final int duration;
    public long startTime;
    public long lastFrameTime;
    public boolean cancelled;

    public DragSlideBase(DragSortListView list, float smoothness, int duration) {
        this.list = list;
        this.smoothness = smoothness;
        this.duration = duration;
    }

    public void start() {
        startTime = lastFrameTime = SystemClock.uptimeMillis();
        cancelled = false;
        onStartDrag();
        list.postOnAnimation(this);
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        if (cancelled) return;
        float fraction = Math.min(1f, (SystemClock.uptimeMillis() - startTime) / (float) duration);
        float eased = fraction * fraction * (3 - 2 * fraction);
        onSlide(fraction, (1 - smoothness) * fraction + smoothness * eased);
        if (fraction < 1f) {
            list.postOnAnimation(this);
        } else {
            onStopDrag();
        }
    }

    public abstract void onStartDrag();

    public abstract void onSlide(float progress, float slideFraction);

    public abstract void onStopDrag();
}
