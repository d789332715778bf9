package unnamed;

import ru.com.fendania.zulumobile.ui.twgv.TwoWayAbsListView;

/**
 * A runnable of the two-way list that must act only in the window it was created for: it
 * remembers the list's window attach count and compares it when it runs.
 */
public abstract class PressedStateBase {
    public final TwoWayAbsListView list;
    public int windowAttachCount;

    public PressedStateBase(TwoWayAbsListView list) {
        this.list = list;
    }

    public void rememberWindowAttachCount() {
        windowAttachCount = TwoWayAbsListView.getAttachCount(list);
    }

    /** True while the list has not been detached and attached again since remembering. */
    public boolean isSameWindow() {
        return TwoWayAbsListView.getAttachCount(list) == windowAttachCount;
    }
}
