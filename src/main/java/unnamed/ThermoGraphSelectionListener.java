/*
 * Reacts to a cell selection in the activity's result table by marking the matching point on the
 * graph. The row position indexes the points array and the parameter id picks which temperature
 * becomes y, while x comes from the point.
 */
package unnamed;

import android.graphics.PointF;
import android.view.View;

import ru.com.fendania.zulucalc.R;
import ru.com.fendania.zulucalc.tg.ThermoGraphActivity;

public class ThermoGraphSelectionListener
        implements OnCellSelectListener {
    public final ThermoGraphActivity activity;
    public final ThermoGraphPoint[] points;

    public ThermoGraphSelectionListener(final ThermoGraphActivity activity, final ThermoGraphPoint[] points) {
        this.activity = activity;
        this.points   = points;
    }

    @Override
    public void onSelect(final View view, final int position, final int parameterId) {

        // The previous table selection is cleared even when this cell turns out not to be
        // plottable.
        this.activity.resultTable.clearSelection();

        // position must lie within the points array, or an ArrayIndexOutOfBoundsException is
        // thrown.
        final ThermoGraphPoint thermoGraphPoint = this.points[position];
        double y = 0.0D;

        final float x = (float) thermoGraphPoint.x;
        // Columns 1, 2, 3 and 5 are the plotted supply, return, system supply and pure-graph supply.
        switch (parameterId) {
            case 2:
                y = thermoGraphPoint.returnTemp;
                break;

            case 1:
                y = thermoGraphPoint.supply;
                break;

            case 3:
                y = thermoGraphPoint.systemSupply;
                break;

            case 5:
                y = thermoGraphPoint.graphSupply;
                break;

            // Any other id, such as 4, removes the graph's cross point and returns early, so the
            // cell is not highlighted.
            default:
                this.activity.graph.setCrossPoint(null);
                return;
        }

        // The double temperature is narrowed to float for the PointF.
        this.activity.graph.setCrossPoint(new PointF(x, (float) y));
        // ресурс цвета выделения
        view.setBackgroundColor(this.activity.getResources().getColor(R.color.table_selection));
    }

}
