package ru.com.fendania.zulumobile.ui.fabspeeddial;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.core.view.ViewCompat;

import unnamed.DialAnimationListener;
import unnamed.FabAnimatorListener;
import unnamed.FabClickListener;

/**
 * A main button that opens a column of action buttons above it, fading them in, and closes it
 * again, fading them out. Clicks on the main button while an animation runs are dropped.
 */
public class FabSpeedDial extends LinearLayout {
    public final LinearLayout menuLayout;
    public final Button mainButton;
    public final CharSequence[] items;
    public boolean open;
    public boolean animating;

    public FabSpeedDial(Context context, CharSequence... items) {
        super(context);
        this.items = items;
        setOrientation(VERTICAL);
        setGravity(Gravity.END);
        menuLayout = new LinearLayout(context);
        menuLayout.setOrientation(VERTICAL);
        addView(menuLayout);
        mainButton = new Button(context);
        mainButton.setText("+");
        mainButton.setOnClickListener(new FabClickListener(this));
        addView(mainButton);
    }

    public boolean isOpen() {
        return open;
    }

    public void open() {
        open = true;
        for (CharSequence item : items) {
            Button button = new Button(getContext());
            button.setText(item);
            button.setAlpha(0);
            menuLayout.addView(button);
            ViewCompat.animate(button).alpha(1).setListener(new FabAnimatorListener(this)).start();
        }
    }

    /** Fades the action buttons out; the menu is emptied when the fade ends. */
    public void close() {
        open = false;
        ViewCompat.animate(menuLayout).alpha(0).setListener(new DialAnimationListener(this))
                .withEndAction(() -> menuLayout.setAlpha(1)).start();
    }

    public static boolean isBusy(FabSpeedDial dial) {
        return dial.animating;
    }

    public static void setAnimating(FabSpeedDial dial, boolean animating) {
        dial.animating = animating;
    }

    public static ViewGroup getMenuLayout(FabSpeedDial dial) {
        return dial.menuLayout;
    }
}
