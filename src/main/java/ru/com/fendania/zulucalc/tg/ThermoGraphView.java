/*
 * Draws a temperature chart: a white background, a framed grid with numeric labels, up to four
 * polylines taken from the samples array, and an optional crosshair with boxed value labels. Every
 * drawing step turns data into pixels through toScreenX and toScreenY, which both read the shared
 * margins and the minX..maxX and minY..maxY range. init derives the margins from the text size.
 * setData replaces the samples and refits the range to them, and setCrossPoint keeps a point only
 * if it lies inside that range. Both setters request a redraw with postInvalidate.
 */
package ru.com.fendania.zulucalc.tg;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import unnamed.Emptiness;
import unnamed.ThermoGraphPoint;

public class ThermoGraphView extends View {
    public final TextPaint labelPaint = new TextPaint();
    public final Paint backgroundPaint = new Paint();
    public final TextPaint strokePaint = new TextPaint();
    /**
     * Crosshair position in data units; null hides the crosshair, and setCrossPoint sets it to
     * null for any point outside the current range.
     */
    public PointF crossPoint;
    // Отступы от краев элемента
    public float leftMargin = 0.0f;
    public float topMargin = 0.0f;
    public float rightMargin = 0.0f;
    public float bottomMargin = 0.0f;
    public float textSize = 20.0f;
    /**
     * Rows of the chart; drawCurves joins them in array order without sorting by x, and draws
     * nothing unless there are at least two.
     */
    public ThermoGraphPoint[] samples;
    // Пределы значений
    public float minX = -28;
    /**
     * These defaults apply until setData finds samples with a non-zero spread in both x and y;
     * updateRange then overwrites all four.
     */
    public float minY = -5;
    public float maxX = 12;
    public float maxY = 145;
    /**
     * Scratch rectangle reused by drawGrid and drawCrossPoint to measure label height; each use
     * overwrites the previous result.
     */
    public final Rect textBounds = new Rect();
    public final Paint gridPaint = new Paint();
    public final Paint curvePaint = new Paint();


    /**
     * Fills the whole canvas with backgroundPaint, which init sets to a white fill.
     */
    private void drawBackground(Canvas canvas) {
        canvas.drawRect(0, 0, canvas.getWidth(), canvas.getHeight(), backgroundPaint);
    }

    private void drawCrossPoint(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        if (crossPoint != null) {
            // Locale.US fixes the decimal separator to a dot, and equal minimum and maximum
            // fraction digits give exactly two decimals, so 12.5 becomes 12.50.
            DecimalFormat format = (DecimalFormat) NumberFormat.getNumberInstance(Locale.US);
            format.setMaximumFractionDigits(2);
            format.setMinimumFractionDigits(2);
            float y = toScreenY(crossPoint.y, height);
            // The horizontal line spans the plot area between the left and right margins at the
            // crosshair's y.
            canvas.drawLine(leftMargin,
                    y,
                    width - rightMargin,
                    y,
                    strokePaint);
            String text = format.format(crossPoint.y);
            float textWidth = labelPaint.measureText(text);
            labelPaint.getTextBounds(text, 0, text.length(), textBounds);
            // The label box sits in the left margin, right-aligned textSize/2 left of the plot
            // edge like the y grid labels, with 2 px padding; it is filled with the background
            // first so a grid label under it is hidden, then outlined with strokePaint.
            canvas.drawRect(leftMargin - textSize / 2 - textWidth - 2,
                    y - textBounds.height() / 2 - 2,
                    leftMargin - textSize / 2 + 2,
                    y + textBounds.height() / 2 + 2,
                    backgroundPaint);
            canvas.drawRect(leftMargin - textSize / 2 - textWidth - 2,
                    y - textBounds.height() / 2 - 2,
                    leftMargin - textSize / 2 + 2,
                    y + textBounds.height() / 2 + 2,
                    strokePaint);
            // The baseline is half the text height below y, so the digits sit roughly centred on
            // the line.
            canvas.drawText(text,
                    leftMargin - textSize / 2 - textWidth,
                    y + textBounds.height() / 2,
                    labelPaint);
            float x = toScreenX(crossPoint.x, width);
            // The vertical line runs from the bottom edge of the plot area to its top edge.
            canvas.drawLine(x,
                    height - bottomMargin,
                    x,
                    topMargin,
                    strokePaint);
            text = format.format(crossPoint.x);
            textWidth = labelPaint.measureText(text);
            labelPaint.getTextBounds(text, 0, text.length(), textBounds);
            // The x label box is centred on the line and uses the same baseline as the x grid
            // labels, textSize*3/2 below the plot's bottom edge, so it covers the grid label
            // there.
            canvas.drawRect(
                    x - textWidth / 2 - 2,
                    height - bottomMargin + textSize * 3 / 2 - textBounds.height() - 2,
                    x + textWidth / 2 + 2,
                    height - bottomMargin + textSize * 3 / 2 + 2,
                    backgroundPaint);
            canvas.drawRect(
                    x - textWidth / 2 - 2,
                    height - bottomMargin + textSize * 3 / 2 - textBounds.height() - 2,
                    x + textWidth / 2 + 2,
                    height - bottomMargin + textSize * 3 / 2 + 2,
                    strokePaint);
            canvas.drawText(text,
                    x - textWidth / 2,
                    height - bottomMargin + textSize * 3 / 2,
                    labelPaint);
        }
    }

    public ThermoGraphView(Context context) {
        super(context);
        init(null);
    }

    public ThermoGraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ThermoGraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Reads android:textSize from the layout attributes when given, falling back to 20 px; the
     * paints and margins below are sized from textSize, so changing textSize later does not resize
     * them.
     */
    public void init(AttributeSet attrs) {
        if (attrs != null) {
            int[] textSizeAttr = new int[]{android.R.attr.textSize};
            TypedArray a = getContext().obtainStyledAttributes(attrs,
                    textSizeAttr);
            textSize = a.getDimensionPixelSize(0, 20);
            a.recycle();
        }
        backgroundPaint.setColor(Color.WHITE);
        backgroundPaint.setStyle(Paint.Style.FILL);
        strokePaint.setTextSize(textSize);
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStyle(Paint.Style.STROKE);
        labelPaint.setTextSize(textSize);
        labelPaint.setAntiAlias(true);
        // The left margin fits a label as wide as "0000.00" plus the textSize/2 gap used by the
        // tick marks; with textSize 20 the top, right and bottom margins are 20, 20 and 40 px, the
        // bottom one holding the x labels.
        leftMargin = labelPaint.measureText("0000.00") + textSize / 2;
        topMargin = textSize;
        rightMargin = textSize;
        bottomMargin = 2 * textSize;
        gridPaint.setColor(0xffdddddd);
        gridPaint.setStyle(Paint.Style.STROKE);
        curvePaint.setStyle(Paint.Style.STROKE);
        curvePaint.setAntiAlias(true);
        curvePaint.setStrokeWidth(3);
    }

    /**
     * Draws the plot frame, then horizontal lines every 10 y units and vertical lines every 5 x
     * units, each with a text label; the ticks reach textSize/2 into the left and bottom margins.
     */
    public void drawGrid(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        canvas.drawLine(leftMargin, topMargin, width - rightMargin, topMargin, gridPaint);
        canvas.drawLine(leftMargin, height - bottomMargin, width - rightMargin, height - bottomMargin, gridPaint);
        canvas.drawLine(leftMargin, topMargin, leftMargin, height - bottomMargin, gridPaint);
        canvas.drawLine(width - rightMargin, topMargin, width - rightMargin, height - bottomMargin, gridPaint);
        // The start is the multiple of 10 found by truncating minY/10 + 1; with the default minY
        // -5 that is (int)0.5 = 0, so lines run at 0, 10 … 140, stopping below maxY 145.
        for (int i = (int)(minY / 10 + 1) * 10; i < maxY; i += 10) {
            float y = toScreenY(i, height);
            canvas.drawLine(leftMargin - textSize / 2, y, width - rightMargin, y, gridPaint);
            String valueText = "" + i;
            float textWidth = labelPaint.measureText(valueText);
            labelPaint.getTextBounds(valueText, 0, valueText.length(), textBounds);
            canvas.drawText(valueText, leftMargin - textSize / 2 - textWidth, y + textBounds.height() / 2,labelPaint);
        }
        // The start truncates minX/5 toward zero: with the default minX -28, (int)(-5.6) = -5
        // gives -25, then -20 … 10, stopping below maxX 12.
        for (int i = (int)(minX / 5) * 5; i < maxX; i += 5) {
            float x = toScreenX(i, width);
            canvas.drawLine(x, height - bottomMargin + textSize / 2, x, topMargin, gridPaint);
            String valueText = "" + i;
            canvas.drawText(valueText, x - labelPaint.measureText(valueText) / 2, height - bottomMargin + textSize * 3 / 2, labelPaint);
        }
    }

    /**
     * Draws four polylines over the same x values, one per temperature field: graphSupply green,
     * returnTemp blue, systemSupply orange, supply red; later ones are drawn over earlier ones
     * where they cross.
     */
    public void drawCurves(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        // Proceeds only when Emptiness.sizeOf reports more than one sample, since each segment
        // joins two neighbours.
        if (Emptiness.sizeOf(samples) > 1) {
            curvePaint.setColor(Color.GREEN);
            for (int i = 1; i < samples.length; ++i) {
                canvas.drawLine(toScreenX(samples[i - 1].x, width),
                        toScreenY(samples[i - 1].graphSupply, height),
                        toScreenX(samples[i].x, width),
                        toScreenY(samples[i].graphSupply, height), curvePaint);
            }
            curvePaint.setColor(Color.BLUE);
            for (int i = 1; i < samples.length; ++i) {
                canvas.drawLine(toScreenX(samples[i - 1].x, width),
                        toScreenY(samples[i - 1].returnTemp, height),
                        toScreenX(samples[i].x, width),
                        toScreenY(samples[i].returnTemp, height), curvePaint);
            }
            curvePaint.setColor(0xffff7f00);
            for (int i = 1; i < samples.length; ++i) {
                canvas.drawLine(toScreenX(samples[i - 1].x, width),
                        toScreenY(samples[i - 1].systemSupply, height),
                        toScreenX(samples[i].x, width),
                        toScreenY(samples[i].systemSupply, height), curvePaint);
            }
            curvePaint.setColor(Color.RED);
            for (int i = 1; i < samples.length; ++i) {
                canvas.drawLine(toScreenX(samples[i - 1].x, width),
                        toScreenY(samples[i - 1].supply, height),
                        toScreenX(samples[i].x, width),
                        toScreenY(samples[i].supply, height), curvePaint);
            }
        }
    }

    /**
     * The draw order sets the stacking: background, then grid, then curves, and the crosshair last
     * so its labels sit on top.
     */
    @Override
    public void onDraw(Canvas canvas) {
        drawBackground(canvas);
        canvas.drawColor(Color.WHITE);
        drawGrid(canvas);
        drawCurves(canvas);
        drawCrossPoint(canvas);
    }

    // Ось X направлена справа налево
    private float toScreenX(double value, int width) {
        // Maps minX to the right plot edge and maxX to the left: with width 400, leftMargin 80,
        // rightMargin 20 and range -28..12, x -28 gives 380 and x 12 gives 400 - 20 - 300 = 80.
        return width - rightMargin - (float)((width - leftMargin - rightMargin) * (value - minX) / (maxX - minX));
    }

    private float  toScreenY(double value, int height) {
        // Maps minY to the bottom plot edge and maxY to the top, since screen y grows downward:
        // with height 500, margins 20 and 40 and range -5..145, value 70 gives 460 - 440*75/150 =
        // 240.
        return height - bottomMargin - (float)((height - topMargin - bottomMargin) * (value - minY) / (maxY - minY));
    }

    /**
     * Scans every sample for the x extent and for one combined y extent over all four temperature
     * fields, starting from sentinels of ±1000.
     */
    private void updateRange() {
        if (Emptiness.notEmpty(samples)) {
            double newMinX = 1000.0;
            double newMinY = 1000.0;
            double newMaxX = -1000.0;
            double newMaxY = -1000.0;
            for (ThermoGraphPoint sample : samples) {
                if (sample.x > newMaxX) {
                    newMaxX = sample.x;
                }
                if (sample.x < newMinX) {
                    newMinX = sample.x;
                }
                if (sample.graphSupply > newMaxY) {
                    newMaxY = sample.graphSupply;
                }
                if (sample.graphSupply < newMinY) {
                    newMinY = sample.graphSupply;
                }
                if (sample.supply > newMaxY) {
                    newMaxY = sample.supply;
                }
                if (sample.supply < newMinY) {
                    newMinY = sample.supply;
                }
                if (sample.returnTemp > newMaxY) {
                    newMaxY = sample.returnTemp;
                }
                if (sample.returnTemp < newMinY) {
                    newMinY = sample.returnTemp;
                }
                if (sample.systemSupply > newMaxY) {
                    newMaxY = sample.systemSupply;
                }
                if (sample.systemSupply < newMinY) {
                    newMinY = sample.systemSupply;
                }
            }
            // The range is replaced only when both spreads are non-zero, which also keeps the
            // mapping functions from dividing by zero; otherwise the previous range stays. The
            // padding is 2 on x and 5 on y, so x -25..10 with temperatures 30..130 gives -27..12
            // and 25..135.
            if (newMinX < newMaxX && newMinY < newMaxY) {
                minX = (float)(newMinX - 2);
                maxX = (float)(newMaxX + 2);
                minY = (float)(newMinY - 5);
                maxY = (float)(newMaxY + 5);
            }
        }
        // A redraw is requested even when the range is unchanged or there are no samples.
        postInvalidate();
    }

    public void setData(ThermoGraphPoint[] data) {
        samples = data;
        updateRange();
    }

    /**
     * Checks against the range current at call time, inclusive at both ends, so calling it after
     * setData tests against the new data's range; null or any point outside clears the crosshair.
     */
    public void setCrossPoint(PointF point) {
        if (point != null) {
            if (minX <= point.x && point.x <= maxX) {
                if (minY <= point.y && point.y <= maxY) {
                    crossPoint = point;
                } else {
                    crossPoint = null;
                }
            } else {
                crossPoint = null;
            }
        } else {
            crossPoint = null;
        }
        postInvalidate();
    }
}
