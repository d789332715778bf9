package unnamed;

import android.view.View;

import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import ru.com.fendania.zulumobile.ui.fabspeeddial.FabSpeedDial;

public class DialAnimationListener extends ViewPropertyAnimatorListenerAdapter {

    public final FabSpeedDial dial;

    public DialAnimationListener(FabSpeedDial dial) {

        this.dial = dial;
    }

    @Override
    public void onAnimationStart(View view) {
        super.onAnimationStart(view);

        // The dial counts as animating from start to end, so clicks in between are dropped.
        FabSpeedDial.setAnimating(dial, true);
    }

    @Override
    public void onAnimationEnd(View animation) {
        super.onAnimationEnd(animation);

        // The menu's views are removed before the animating flag is reset.
        FabSpeedDial.getMenuLayout(dial).removeAllViews();
        FabSpeedDial.setAnimating(dial, false);
    }
}
