/*
 * Toggles a FabSpeedDial on click: the click is ignored while FabSpeedDial.isBusy reports the dial
 * busy, otherwise an open dial is closed and a closed one opened.
 */
package unnamed;

import android.view.View;

import ru.com.fendania.zulumobile.ui.fabspeeddial.FabSpeedDial;

public class FabClickListener implements android.view.View.OnClickListener {
  public final FabSpeedDial dial;

  public FabClickListener(FabSpeedDial speedDial) {
    this.dial = speedDial;
  }

  @Override
  public void onClick(View view) {
    if (FabSpeedDial.isBusy(dial)) {
      return;
    }

    if (dial.isOpen()) {
      dial.close();
    } else {
      dial.open();
    }
  }
}
