/*
 * Holds recyclable item views for a TwoWayAbsListView. fillActiveViews records the on-screen
 * children by position, and getActiveView hands each one back once. scrapActiveViews moves the
 * views still in the active array into per-type scrap lists, then trims each list to the active
 * count. getScrapView and addScrapView take views from and put views into scrap. setViewTypeCount
 * must run before any scrap method, because it creates the lists.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ru.com.fendania.zulumobile.ui.twgv.TwoWayAbsListView;

public class ViewRecycler {
	/**
	 * Layout view type of headers and footers; such views are neither scrapped nor removed.
	 */
	private static final int ITEM_VIEW_TYPE_HEADER_OR_FOOTER = -2;

	public final TwoWayAbsListView owner;

	public ScrapListener listener;

	/**
	 * Indexed by adapter position minus firstPosition; a slot is nulled once its view is taken or
	 * scrapped.
	 */
	public View[] activeViews;
	/**
	 * Same list as scrapViews[0], used directly on the single-type paths.
	 */
	public ArrayList currentScrapViews;
	public ArrayList[] scrapViews;
	public int viewTypeCount;
	public int firstPosition;

	public ViewRecycler(TwoWayAbsListView owner) {
		this.owner = owner;
		activeViews = new View[0];
	}

	public static ArrayList getCurrentScrapViews(ViewRecycler recycler) {
		return recycler.currentScrapViews;
	}

	public static ArrayList[] getScrapViews(ViewRecycler recycler) {
		return recycler.scrapViews;
	}

	public static ScrapListener getListener(ViewRecycler recycler) {
		return recycler.listener;
	}

	public static View[] getActiveViews(ViewRecycler recycler) {
		return recycler.activeViews;
	}

	public static ScrapListener setListener(ViewRecycler recycler, ScrapListener listener) {
		recycler.listener = listener;
		return listener;
	}

	//Clears the scrap heap
	public void clearScrap() {
		final int viewTypeCount = this.viewTypeCount;

		if (viewTypeCount == 1) {
			final ArrayList<View> scrap = currentScrapViews;
			final int scrapCount = scrap.size();
			for (int i = 0; i < scrapCount; i++) {
				// Pops from the end so the list shrinks to empty; each popped view goes to
				// removeDetachedView on the owner.
				TwoWayAbsListView.removeDetachedView(owner, scrap.remove(scrapCount - 1 - i), false);
			}
		} else {
			for (int i = 0; i < viewTypeCount; i++) {
				final ArrayList<View> scrap = scrapViews[i];
				final int scrapCount = scrap.size();
				for (int j = 0; j < scrapCount; j++) {
					TwoWayAbsListView.removeDetachedView(owner, scrap.remove(scrapCount - 1 - j), false);
				}
			}
		}
	}

	public void setViewTypeCount(int viewTypeCount) {
		if (viewTypeCount < 1) {
			// Zero or negative counts are rejected. A valid count, for example 3, replaces any
			// earlier lists with three new empty ones.
			throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
		}
		//noinspection unchecked
		ArrayList<View>[] scrapViews = new ArrayList[viewTypeCount];
		for (int i = 0; i < viewTypeCount; i++) {
			scrapViews[i] = new ArrayList<View>();
		}
		this.viewTypeCount = viewTypeCount;
		// Aliasing the first list means the single-type paths and scrapViews[0] always see the
		// same views.
		currentScrapViews = scrapViews[0];
		this.scrapViews = scrapViews;
	}

	public void forceLayoutAll() {
		final int typeCount = viewTypeCount;
		if (typeCount == 1) {
			final List<View> scrap = currentScrapViews;
			final int scrapCount = scrap.size();
			for (int i = 0; i < scrapCount; i++) {
				scrap.get(i).forceLayout();
			}
		} else {
			for (int i = 0; i < typeCount; i++) {
				final List<View> scrap = scrapViews[i];
				for (int j = 0, count = scrap.size(); j < count; j++) {
					scrap.get(j).forceLayout();
				}
			}
		}
	}

	public boolean isValidViewType(int viewType) {
		return viewType >= 0;
	}

    //scrap the transient state views
    public void scrapActiveViews() {
        final View[] activeViews = this.activeViews;
        final boolean hasListener = listener != null;
        final boolean multipleScraps = viewTypeCount > 1;

        ArrayList<View> scrapViews = currentScrapViews;
        final int count = activeViews.length;
        // Walks from the last slot down, so each scrap list receives views in reverse screen
        // order.
        for (int i = count - 1; i >= 0; i--) {
            final View victim = activeViews[i];
            if (victim != null) {
                final TwoWayAbsListView.LayoutParams lp = (TwoWayAbsListView.LayoutParams) victim.getLayoutParams();
                final int whichScrap = lp.viewType;
                // The slot is cleared before any branch, so no view sits in both the active array
                // and a scrap list.
                activeViews[i] = null;
                if (!isValidViewType(whichScrap)) {
                    // Other negative types go to removeDetachedView; headers and footers are left
                    // where they are.
                    if (whichScrap != ITEM_VIEW_TYPE_HEADER_OR_FOOTER) {
                        TwoWayAbsListView.removeDetachedView(owner, victim, false);
                    }
                    continue;
                }
                if (multipleScraps) {
                    scrapViews = ViewRecycler.this.scrapViews[whichScrap];
                }
                victim.onStartTemporaryDetach();
                scrapViews.add(victim);

                if (hasListener) {
                    listener.onViewScrapped(victim);
                }
            }
        }
        // Caps each scrap list at the active array's length.
        trimScrap();
    }

	/**Makes sure that the size of each scrap list does not exceed the size of the active views.*/
	private void trimScrap() {
		final int activeCount = activeViews.length;
		final int scrapTypeCount = viewTypeCount;
		final ArrayList<View>[] scraps = scrapViews;
		for (int i = 0; i < scrapTypeCount; i++) {
			final ArrayList<View> scrap = scraps[i];
			final int scrapCount = scrap.size();
			// Example: 7 scrap views and 5 active slots give an excess of 2, so the last two
			// entries are removed.
			final int excess = scrapCount - activeCount;
			if (excess <= 0) {
				continue;
			}
			for (int j = 0; j < excess; j++) {
				// scrapCount is fixed before the loop, so scrapCount - 1 - j always points at the
				// current last element.
				TwoWayAbsListView.removeDetachedView(owner, scrap.remove(scrapCount - 1 - j), false);
			}
		}
	}

	public View getScrapView(int position) {
		final int viewTypeCount = this.viewTypeCount;
		// With one type the position is ignored and the most recently scrapped view is returned.
		if (viewTypeCount == 1) {
			final ArrayList<View> scrap = currentScrapViews;
			final int count = scrap.size();
			return count > 0 ? scrap.remove(count - 1) : null;
		} else {
			// The adapter's type for this position picks the list. A negative or out-of-range
			// type, or an empty list, yields null.
			final int whichScrap = owner.adapter.getItemViewType(position);
			if (whichScrap >= 0 && whichScrap < scrapViews.length) {
				final ArrayList<View> scrap = scrapViews[whichScrap];
				final int count = scrap.size();
				return count > 0 ? scrap.remove(count - 1) : null;
			}
		}
		return null;
	}

	public void fillActiveViews(int childCount, int firstActivePosition) {
		// The array only grows; it is reallocated when childCount exceeds its length.
		if (this.activeViews.length < childCount) {
			this.activeViews = new View[childCount];
		}
		firstPosition = firstActivePosition;

		final View[] views = this.activeViews;
		for (int i = 0; i < childCount; i++) {
			final View child = owner.getChildAt(i);
			final TwoWayAbsListView.LayoutParams lp = (TwoWayAbsListView.LayoutParams) child.getLayoutParams();
			//Don't put header or footer views into the Recycler.
			if (lp != null && lp.viewType != ITEM_VIEW_TYPE_HEADER_OR_FOOTER) {
				// A child with no layout params, or a header or footer, leaves its slot as it was.
				views[i] = child;
			}
		}
	}

	public View getActiveView(int position) {
		// Example: firstPosition 10 and position 12 give slot 2. The view is returned once and the
		// slot nulled, so a second call gets null.
		final int index = position - firstPosition;
		final View[] activeViews = this.activeViews;
		if (index >= 0 && index < activeViews.length) {
			final View match = activeViews[index];
			activeViews[index] = null;
			return match;
		}
		return null;
	}

	public void addScrapView(View scrap) {
		TwoWayAbsListView.LayoutParams lp = (TwoWayAbsListView.LayoutParams) scrap.getLayoutParams();
		if (lp == null) return;
		int viewType = lp.viewType;
		if (!isValidViewType(viewType)) {
			//Can't recycle header/footers or views which don't identify a stable role
			if (viewType != ITEM_VIEW_TYPE_HEADER_OR_FOOTER) {
				TwoWayAbsListView.removeDetachedView(owner, scrap, false);
			}
			return;
		}
		// With several types, viewType must be below viewTypeCount to index scrapViews. With one
		// type, every valid view goes to the single list.
		if (viewTypeCount == 1) {
			scrap.onStartTemporaryDetach();
			currentScrapViews.add(scrap);
		} else {
			scrap.onStartTemporaryDetach();
			scrapViews[viewType].add(scrap);
		}
		if (listener != null) {
			listener.onViewScrapped(scrap);
		}
	}

	//Sets the cache color hint on all scrapped Views.
	public void setCacheColor(int cor) {
		final int typeCount = viewTypeCount;
		if (typeCount == 1) {
			final List<View> scrap = currentScrapViews;
			final int scrapCount = scrap.size();
			for (int i = 0; i < scrapCount; i++) {
				scrap.get(i).setDrawingCacheBackgroundColor(cor);
			}
		} else {
			for (int i = 0; i < typeCount; i++) {
				final List<View> scrap = scrapViews[i];
				for (int j = 0, count = scrap.size(); j < count; j++) {
					scrap.get(j).setDrawingCacheBackgroundColor(cor);
				}
			}
		}
		// Active views get the color too, not only scrap views.
		final View[] activeViews = this.activeViews;
		for (View victim : activeViews) {
			if (victim != null) {
				victim.setDrawingCacheBackgroundColor(cor);
			}
		}
	}

	public void getAllScrapViews(List<View> views) {
		int viewTypeCount = this.viewTypeCount;
		if (viewTypeCount == 1) {
			views.addAll(currentScrapViews);
		} else {
			final ArrayList<View>[] scrapViews = this.scrapViews;
			for (int i = 0; i < viewTypeCount; i++) {
				views.addAll(scrapViews[i]);
			}
		}
	}
}
