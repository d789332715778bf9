/*
 * Follows the same launcher-to-main-screen path as the tests but asserts nothing, so its only
 * results are the printed outline of the screen and the saved image.
 */
package ru.com.fendania.zulucalc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as its launcher does, follows it to the main screen, prints the tabs and rows
 * that screen shows and draws it to target/main-screen.png. Run by the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, next).setup().get();
        // Idles the main looper so work posted during setup is done before the tabs and rows are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Screen: " + main.getTitle());
        for (int tab = 0; tab < main.tabs.getTabCount(); tab++) {
            System.out.println("Tab: " + main.tabs.getTabAt(tab).getText());
            // Each tab's page is taken from the pager at the tab's own index, so this expects one
            // pager child per tab, in tab order.
            ListAdapter rows = ((CalcListView) main.pager.getChildAt(tab)).list.getAdapter();
            for (int row = 0; row < rows.getCount(); row++) {
                // Disabled rows are marked with a hash and enabled rows are indented by four
                // spaces, so the printout shows which rows can be clicked.
                System.out.println((rows.isEnabled(row) ? "    " : "  # ") + rows.getItem(row));
            }
        }
        System.out.println("Link: " + main.linkView.getText());

        View decor = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; the NATIVE graphics mode on the class
        // is what makes Canvas drawing produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Drawn to target/main-screen.png");
    }
}
