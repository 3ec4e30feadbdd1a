/*
 * Renders each line data set for the shared chart view, filling first and stroking the line over
 * the fill.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

/*
 * A small stand-in for MPAndroidChart, which is not served to this build: only the classes and
 * members the program calls. Draws each line data set as a line through its entries in their
 * order, filled down to its fill formatter's position (else the bottom of the y axis) when
 * filling is on, with circles on its points when enabled.
 */
public class LineChart extends Chart<LineData> implements LineDataProvider {

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void drawData(Canvas canvas) {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStyle(Paint.Style.FILL);
        for (ILineDataSet set : mData.getDataSets()) {
            int count = set.getEntryCount();
            if (count == 0) {
                continue;
            }
            Path line = new Path();
            for (int i = 0; i < count; i++) {
                Entry entry = set.getEntryForIndex(i);
                float x = mTransformer.xToPixel(entry.getX());
                float y = mTransformer.yToPixel(entry.getY());
                if (i == 0) {
                    line.moveTo(x, y);
                } else {
                    line.lineTo(x, y);
                }
            }
            if (set.isDrawFilledEnabled()) {
                RectF content = mViewPortHandler.getContentRect();
                float fillY = set.getFillFormatter() != null
                        ? mTransformer.yToPixel(set.getFillFormatter().getFillLinePosition(set, this))
                        : content.bottom;
                Path fill = new Path(line);
                fill.lineTo(mTransformer.xToPixel(set.getEntryForIndex(count - 1).getX()), fillY);
                fill.lineTo(mTransformer.xToPixel(set.getEntryForIndex(0).getX()), fillY);
                fill.close();
                fillPaint.setColor(set.getFillColor());
                fillPaint.setAlpha(set.getFillAlpha());
                canvas.drawPath(fill, fillPaint);
            }
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth() * mDensity);
            canvas.drawPath(line, linePaint);
            if (set.isDrawCirclesEnabled()) {
                float radius = set.getCircleRadius() * mDensity;
                for (int i = 0; i < count; i++) {
                    Entry entry = set.getEntryForIndex(i);
                    float x = mTransformer.xToPixel(entry.getX());
                    float y = mTransformer.yToPixel(entry.getY());
                    fillPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(x, y, radius, fillPaint);
                    // The hole is always white and half the circle radius in this stub;
                    // MPAndroidChart takes the set's circle hole color and circle hole radius.
                    if (set.isDrawCircleHoleEnabled()) {
                        fillPaint.setColor(Color.WHITE);
                        canvas.drawCircle(x, y, radius / 2, fillPaint);
                    }
                }
            }
        }
    }

    @Override
    protected void drawHighlightIndicator(Canvas canvas, IDataSet<? extends Entry> set, float x, float y) {
        // This stub draws only a vertical 1 dp line in the set's color; MPAndroidChart draws
        // highlight lines in the set's highlight color and width, horizontal as well as vertical
        // unless turned off.
        if (((ILineDataSet) set).isDrawHighlightIndicatorsEnabled()) {
            RectF content = mViewPortHandler.getContentRect();
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(mDensity);
            canvas.drawLine(x, content.top, x, content.bottom, linePaint);
        }
    }
}
