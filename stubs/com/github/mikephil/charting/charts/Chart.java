package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/*
 * A small stand-in for MPAndroidChart, which is not served to this build: only the classes and
 * members the program calls. A chart view keeps its data, axes and highlighted values; each draw
 * scales the data to the axis ranges (fixed ones, else the data's bounds) and draws the grid, the
 * left and bottom axis labels from their value formatters, the data sets (LineChart: lines and
 * filled areas, BarChart: bars), their value labels when enabled, and the marker at each
 * highlighted value. The right axis, legend and description are kept but not drawn (the program
 * turns them off), and there is no touch handling.
 */
public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {

    protected T mData;
    protected final XAxis mXAxis = new XAxis();
    protected final YAxis mAxisLeft = new YAxis();
    protected final YAxis mAxisRight = new YAxis();
    protected final Legend mLegend = new Legend();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected final Transformer mTransformer = new Transformer(mViewPortHandler);
    protected XAxisRenderer mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mTransformer);
    protected Highlight[] mIndicesToHighlight;
    protected IMarker mMarker;
    protected final float mDensity;

    private final ValueFormatter defaultFormatter = new ValueFormatter();
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint();
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxVisibleCount = 100;
    private boolean clipValuesToContent;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Chart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mDensity = getResources().getDisplayMetrics().density;
        labelPaint.setTextSize(10 * mDensity);
        labelPaint.setTextAlign(Paint.Align.RIGHT);
        valuePaint.setTextSize(9 * mDensity);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * Replaces the data (and drops the highlights); call invalidate() to redraw.
     */
    public void setData(T data) {
        mData = data;
        mIndicesToHighlight = null;
    }

    public T getData() {
        return mData;
    }

    /**
     * Drops data and highlights and redraws the empty chart.
     */
    public void clear() {
        mData = null;
        mIndicesToHighlight = null;
        invalidate();
    }

    /**
     * Null removes all highlights.
     */
    public void highlightValues(Highlight[] highlights) {
        mIndicesToHighlight = highlights;
        invalidate();
    }

    public void setMarker(IMarker marker) {
        mMarker = marker;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Legend getLegend() {
        return mLegend;
    }

    /**
     * No description is drawn.
     */
    public void setDescription(Description description) {
    }

    /**
     * There is no touch highlighting, so nothing to turn off.
     */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    /**
     * There is no touch highlighting, so nothing to turn off.
     */
    public void setHighlightPerDragEnabled(boolean enabled) {
    }

    /**
     * Value labels are drawn only while the data holds fewer entries than this.
     */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleCount = count;
    }

    public void setClipValuesToContent(boolean enabled) {
        clipValuesToContent = enabled;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    /**
     * The axis argument is ignored and one transformer serves both axes, unlike MPAndroidChart,
     * which keeps one per axis.
     */
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return mTransformer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data the grid and axes are still drawn over a 0 to 0 range; MPAndroidChart
        // instead draws only its no-data text.
        float xMin = mXAxis.getAxisMinimum(mData != null ? mData.getXMin() : 0);
        float xMax = mXAxis.getAxisMaximum(mData != null ? mData.getXMax() : 0);
        float yMin = mAxisLeft.getAxisMinimum(mData != null ? mData.getYMin() : 0);
        float yMax = mAxisLeft.getAxisMaximum(mData != null ? mData.getYMax() : 0);

        mXAxisRenderer.computeAxis(xMin, xMax, false);
        mAxisLeft.computeEntries(yMin, yMax);

        // The content rect leaves room for the y labels on the left and the x labels below.
        labelPaint.setTypeface(mAxisLeft.getTypeface());
        Paint.FontMetrics metrics = labelPaint.getFontMetrics();
        float textHeight = metrics.descent - metrics.ascent;
        float yLabelWidth = 0;
        for (int i = 0; i < mAxisLeft.mEntryCount; i++) {
            yLabelWidth = Math.max(yLabelWidth, labelPaint.measureText(yLabel(i)));
        }
        float pad = 4 * mDensity;
        mViewPortHandler.setContentRect(
                pad + (mAxisLeft.isEnabled() ? yLabelWidth + pad : 0),
                pad + textHeight / 2,
                getWidth() - pad - mXAxisRenderer.mLabelWidth / 2,
                getHeight() - pad - (mXAxis.isEnabled() ? mXAxisRenderer.mLabelHeight * 1.25f : 0));
        mTransformer.prepare(xMin, xMax, yMin, yMax);
        RectF content = mViewPortHandler.getContentRect();

        if (mXAxis.isEnabled()) {
            mXAxisRenderer.renderGridLines(canvas);
        }
        if (mAxisLeft.isEnabled()) {
            gridPaint.setColor(mAxisLeft.getGridColor());
            labelPaint.setColor(mAxisLeft.getTextColor());
            for (int i = 0; i < mAxisLeft.mEntryCount; i++) {
                float y = mTransformer.yToPixel(mAxisLeft.mEntries[i]);
                canvas.drawLine(content.left, y, content.right, y, gridPaint);
                canvas.drawText(yLabel(i), content.left - pad, y - (metrics.ascent + metrics.descent) / 2, labelPaint);
            }
        }

        if (mData != null) {
            canvas.save();
            canvas.clipRect(content);
            drawData(canvas);
            canvas.restore();
            drawValues(canvas, content);
            drawHighlights(canvas);
        }

        if (mXAxis.isEnabled()) {
            mXAxisRenderer.renderAxisLabels(canvas);
        }
    }

    /**
     * Draws the data sets of mData, scaled with mTransformer; the canvas is clipped to the content.
     */
    protected abstract void drawData(Canvas canvas);

    /**
     * Called for each highlighted value before the marker; (x, y) is its position in pixels.
     */
    protected void drawHighlightIndicator(Canvas canvas, IDataSet<? extends Entry> set, float x, float y) {
    }

    private String yLabel(int index) {
        return mAxisLeft.getValueFormatter().getFormattedValue(mAxisLeft.mEntries[index]);
    }

    private void drawValues(Canvas canvas, RectF content) {
        if (mData.getEntryCount() >= maxVisibleCount) {
            return;
        }
        canvas.save();
        if (clipValuesToContent) {
            canvas.clipRect(content);
        }
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : defaultFormatter;
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry entry = set.getEntryForIndex(i);
                valuePaint.setColor(set.getValueTextColor(i));
                canvas.drawText(formatter.getFormattedValue(entry.getY()), mTransformer.xToPixel(entry.getX()),
                        mTransformer.yToPixel(entry.getY()) - 4 * mDensity, valuePaint);
            }
        }
        canvas.restore();
    }

    /**
     * Each highlight is drawn at the entry of its data set closest to its x.
     */
    private void drawHighlights(Canvas canvas) {
        if (mIndicesToHighlight == null || !mData.isHighlightEnabled()) {
            return;
        }
        for (Highlight highlight : mIndicesToHighlight) {
            IDataSet<? extends Entry> set = highlight != null ? mData.getDataSetByIndex(highlight.getDataSetIndex()) : null;
            if (set == null || set.getEntryCount() == 0) {
                continue;
            }
            Entry entry = set.getEntryForIndex(0);
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry candidate = set.getEntryForIndex(i);
                if (Math.abs(candidate.getX() - highlight.getX()) < Math.abs(entry.getX() - highlight.getX())) {
                    entry = candidate;
                }
            }
            float x = mTransformer.xToPixel(entry.getX());
            float y = mTransformer.yToPixel(entry.getY());
            drawHighlightIndicator(canvas, set, x, y);
            if (mMarker != null) {
                mMarker.refreshContent(entry, highlight);
                mMarker.draw(canvas, x, y);
            }
        }
    }
}
