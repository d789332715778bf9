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

        // FabSpeedDial.a is called with true on start and false on end, bracketing the animation.
        FabSpeedDial.a(dial, true);
    }

    @Override
    public void onAnimationEnd(View animation) {
        super.onAnimationEnd(animation);

        // Views under b are removed before a is reset.
        FabSpeedDial.b(dial).removeAllViews();
        FabSpeedDial.a(dial, false);
    }
}
