/*
 * Presents ThermoGraphPoint rows as a six-column grid. getCellValue maps each column to one field
 * of the row. getView then builds a new TextView for the cell, formats the value with exactly two
 * decimals, and styles it by the row's highlight code. The rows array is held as given, and every
 * position reports view type 1.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import ru.com.fendania.zulucalc.tg.ThermoGraphActivity;

/**
 * Grid over ThermoGraphPoint values: six numeric columns per row, each row styled by its highlight
 * code.
 */
public class ThermoTableAdapter implements GridAdapter {

    public final ThermoGraphActivity activity;
    public final ThermoGraphPoint[] rows;

    public ThermoTableAdapter(ThermoGraphActivity activity, ThermoGraphPoint[] rows) {
        this.activity = activity;
        this.rows = rows;
    }

    @Override
    public int getRowCount() {
        return rows.length;
    }

    @Override
    public int getColumnCount() {
        return 6;
    }

    /**
     * Columns 0 to 5 are x, supply, return temperature, system supply, load and graph supply; any
     * other column yields 0.0.
     */
    @Override
    public Double getCellValue(int row, int col) {
        ThermoGraphPoint tableRow = rows[row];

        switch (col) {
            case 0:
                return tableRow.x;
            case 1:
                return tableRow.supply;
            case 2:
                return tableRow.returnTemp;
            case 3:
                return tableRow.systemSupply;
            case 4:
                return tableRow.load;
            case 5:
                return tableRow.graphSupply;
        }

        return 0D;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public View getView(int row, int col) {
        // A fresh TextView is made on every call; no view is reused.
        TextView view = new TextView(activity);

        ThermoGraphPoint tableRow = rows[row];

        final Double cellValue = getCellValue(row, col);
        // The US locale fixes a decimal point and comma grouping whatever the device locale, so
        // 1234.5 shows as "1,234.50".
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
        formatter.setMaximumFractionDigits(2);
        formatter.setMinimumFractionDigits(2);

        view.setText(formatter.format(cellValue));

        // Highlight 0 gives black normal text, 1 blue bold, and 2 red bold; any other code keeps
        // the TextView's default color and typeface.
        int colorValue = tableRow.highlight;
        switch (colorValue) {
            case 0:
                view.setTextColor(Color.BLACK);
                view.setTypeface(null, Typeface.NORMAL);
                break;
            case 1:
                view.setTextColor(Color.BLUE);
                view.setTypeface(null, Typeface.BOLD);
                break;
            case 2:
                view.setTextColor(Color.RED);
                view.setTypeface(null, Typeface.BOLD);
                break;
        }

        return view;
    }
}
