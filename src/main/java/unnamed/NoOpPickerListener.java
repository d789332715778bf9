/*
 * PositionMoveListener tied to a NumberPicker whose onMove ignores every position change.
 */
package unnamed;

import ru.com.fendania.zulumobile.ui.numberpicker.NumberPicker;

public class NoOpPickerListener implements PositionMoveListener {
    public final NumberPicker picker;

    public NoOpPickerListener(NumberPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onMove(int x, int y) {
        // do nothing
    }
}
