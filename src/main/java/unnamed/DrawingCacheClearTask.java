/*
 * Runnable for a ScrollController's list that ends drawing-cache use: only when caching has
 * started does it clear that flag, stop drawing children from cache, drop the children's cache
 * unless a persistence bit is set, and invalidate unless always-draw-with-cache is on.
 */
package unnamed;

import ru.com.fendania.zulumobile.ui.twgv.TwoWayAbsListView;

public class DrawingCacheClearTask implements Runnable {
    public final ScrollController owner;

    public DrawingCacheClearTask(ScrollController scrollController) {
        this.owner = scrollController;
    }

    @Override
    public void run() {
        if (owner.listView.cachingStarted) {
            owner.listView.cachingStarted = false;
            TwoWayAbsListView.setChildrenDrawnWithCache(owner.listView, false);
            if ((owner.listView.getPersistentDrawingCache() & 2) == 0) {
                TwoWayAbsListView.setChildrenDrawingCache(owner.listView, false);
            }
            if (!owner.listView.isAlwaysDrawnWithCacheEnabled()) {
                owner.listView.invalidate();
            }
        }
    }
}
