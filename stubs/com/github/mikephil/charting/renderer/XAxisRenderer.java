package com.github.mikephil.charting.renderer;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/*
 * A small stand-in for MPAndroidChart, which is not served to this build: only the classes and
 * members the program calls. Works out where the x axis gets labels and draws them and their grid
 * lines; a subclass can keep label positions of its own by overriding computeAxisValues.
 */
public class XAxisRenderer {

    protected final ViewPortHandler mViewPortHandler;
    protected final XAxis mXAxis;
    protected final Transformer mTrans;
    protected final Paint mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mGridPaint = new Paint();

    /**
     * Size in pixels of the widest and of the tallest label, from computeSize.
     */
    public float mLabelWidth;
    public float mLabelHeight;

    private float min;
    private float max;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        this.mViewPortHandler = viewPortHandler;
        this.mXAxis = xAxis;
        this.mTrans = trans;
        mAxisLabelPaint.setTextSize(10 * Resources.getSystem().getDisplayMetrics().density);
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Called by the chart before each draw with the axis range.
     */
    public void computeAxis(float min, float max, boolean inverted) {
        this.min = min;
        this.max = max;
        computeAxisValues(min, max);
    }

    protected void computeAxisValues(float min, float max) {
        mXAxis.computeEntries(min, max);
        computeSize();
    }

    protected void computeSize() {
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        Paint.FontMetrics metrics = mAxisLabelPaint.getFontMetrics();
        mLabelHeight = metrics.descent - metrics.ascent;
        mLabelWidth = 0;
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            if (inRange(mXAxis.mEntries[i])) {
                String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i]);
                mLabelWidth = Math.max(mLabelWidth, mAxisLabelPaint.measureText(label));
            }
        }
    }

    public void renderGridLines(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        // Only the colour is set; the grid lines keep the paint's default hairline width.
        mGridPaint.setColor(mXAxis.getGridColor());
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            if (inRange(mXAxis.mEntries[i])) {
                float x = mTrans.xToPixel(mXAxis.mEntries[i]);
                canvas.drawLine(x, content.top, x, content.bottom, mGridPaint);
            }
        }
    }

    /**
     * Labels go below the content rect, centred on their values.
     */
    public void renderAxisLabels(Canvas canvas) {
        RectF content = mViewPortHandler.getContentRect();
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
        float baseline = content.bottom + mLabelHeight / 4 - mAxisLabelPaint.getFontMetrics().ascent;
        for (int i = 0; i < mXAxis.mEntryCount; i++) {
            if (inRange(mXAxis.mEntries[i])) {
                String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i]);
                canvas.drawText(label, mTrans.xToPixel(mXAxis.mEntries[i]), baseline, mAxisLabelPaint);
            }
        }
    }

    private boolean inRange(float value) {
        return value >= min && value <= max;
    }
}
