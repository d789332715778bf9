package unnamed;

import android.view.View;

/**
 * Source of views by id, such as an activity or a view group after its content is set.
 */
public interface ViewFinder {
    View findView(int id);
}
