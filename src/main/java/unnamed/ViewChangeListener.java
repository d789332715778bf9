package unnamed;

/**
 * Told by its ViewChangeNotifier when the content view changes: finds its views through the
 * finder, attaches its listeners and runs its after-views method.
 */
public interface ViewChangeListener {
    void injectViews(ViewFinder finder);
}
