package common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import app.core.ChartNetworkInfo;
import app.core.FontUtils;

import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Writes the SSID above its access point's peak, in its colour, bold for the connected network.
 */
public class ChartMarkerView implements IMarker {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private ChartNetworkInfo network;

    public ChartMarkerView(final Context context) {
        // Density turns dp into pixels, for the text size and the gap above the point.
        this.density = context.getResources().getDisplayMetrics().density;
        // 11 dp; at density 2 this is 22 px.
        this.paint.setTextSize(11 * this.density);
        this.paint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public void refreshContent(final Entry entry, final Highlight highlight) {
        // The entry's data must be a ChartNetworkInfo or null, otherwise the cast throws
        // ClassCastException.
        this.network = (ChartNetworkInfo) entry.getData();
    }

    @Override
    public void draw(final Canvas canvas, final float posX, final float posY) {
        // Entries without network data draw no label.
        if (this.network == null) {
            return;
        }
        this.paint.setColor(this.network.color);
        this.paint.setTypeface(Typeface.create(FontUtils.getTypeface(), this.network.selected ? Typeface.BOLD : Typeface.NORMAL));
        // The text is centred on the peak, with its baseline 4 dp above it.
        canvas.drawText(this.network.ssid, posX, posY - 4 * this.density, this.paint);
    }
}
