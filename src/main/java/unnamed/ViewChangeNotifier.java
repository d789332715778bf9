package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands a changed content view to the listeners registered with it. One notifier is current at a
 * time; register adds to the current one, so a component makes its own notifier current while it
 * registers.
 */
public class ViewChangeNotifier {
    private static ViewChangeNotifier current;

    public final List<ViewChangeListener> listeners = new ArrayList<>();

    /**
     * Makes notifier current and returns the one it replaces, which may be null.
     */
    public static ViewChangeNotifier replace(ViewChangeNotifier notifier) {
        ViewChangeNotifier previous = current;
        current = notifier;
        return previous;
    }

    /**
     * Registers listener with the current notifier; without one it is dropped.
     */
    public static void register(ViewChangeListener listener) {
        if (current != null) current.listeners.add(listener);
    }

    public void notifyViewChanged(ViewFinder finder) {
        for (ViewChangeListener listener : listeners) {
            listener.injectViews(finder);
        }
    }
}
