package unnamed;

import android.view.View;

/**
 * Told when the two-way list's ViewRecycler moves a view to its scrap heap.
 */
public interface ScrapListener {
    void onViewScrapped(View view);
}
