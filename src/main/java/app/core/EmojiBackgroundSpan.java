/*
 * Draws an emoji glyph through its rasterizer. When the EmojiCompat span indicator is on, it first
 * fills a rectangle as wide as the span from top to bottom, so the glyph is drawn over that
 * rectangle.
 */
package app.core;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import androidx.emoji2.text.EmojiCompat;
import androidx.emoji2.text.TypefaceEmojiRasterizer;

public final class EmojiBackgroundSpan extends EmojiGlyphSpan {

    private static Paint sharedPaint = null;

    public EmojiBackgroundSpan(TypefaceEmojiRasterizer rasterizer) {
        super(rasterizer);
    }

    /**
     * The paint is built once and shared by all spans, so it keeps the indicator color read on
     * first use.
     */
    private static Paint getSharedPaint() {
        if (EmojiBackgroundSpan.sharedPaint == null) {
            (EmojiBackgroundSpan.sharedPaint = new TextPaint()).setColor(EmojiCompat.get().getEmojiSpanIndicatorColor());
            EmojiBackgroundSpan.sharedPaint.setStyle(Paint.Style.FILL);
        }
        return EmojiBackgroundSpan.sharedPaint;
    }

    @Override
    public void draw(Canvas canvas, @SuppressLint("UnknownNullness") CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (EmojiCompat.get().isEmojiSpanIndicatorEnabled()) {
            canvas.drawRect(x, (float) top, x + this.getWidth(), (float) bottom, getSharedPaint());
        }
        this.getRasterizer().draw(canvas, x, y, paint);
    }
}
