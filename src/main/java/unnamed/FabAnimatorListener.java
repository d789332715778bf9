/*
 * Keeps FabSpeedDial's animating flag in step with a view property animation. The flag is set to
 * true on start and false on end, each after the adapter's default handling.
 */
package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import ru.com.fendania.zulumobile.ui.fabspeeddial.FabSpeedDial;

public class FabAnimatorListener extends ViewPropertyAnimatorListenerAdapter {
    public final FabSpeedDial dial;

    public FabAnimatorListener(final FabSpeedDial dial) {
        this.dial = dial;
    }

    @Override
    public void onAnimationEnd(View view) {
        super.onAnimationEnd(view);
        FabSpeedDial.setAnimating(this.dial, false);
    }

    @Override
    public void onAnimationStart(View view) {
        super.onAnimationStart(view);
        FabSpeedDial.setAnimating(this.dial, true);
    }
}
