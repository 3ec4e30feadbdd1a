package app.core;

import android.annotation.SuppressLint;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

public final class EmojiBackgroundSpan extends EmojiGlyphSpan {

    /**
     * Created on first draw and then kept. Its color is read once at that point and reused by
     * every span.
     */
    private static Paint sharedPaint = null;

    public EmojiBackgroundSpan(androidx.emoji2.text.v emojiCompat) {
        super(emojiCompat);
    }

    private static Paint getSharedPaint() {
        if (EmojiBackgroundSpan.sharedPaint == null) {
            (EmojiBackgroundSpan.sharedPaint = new TextPaint()).setColor(androidx.emoji2.text.a_2.y().j());
            EmojiBackgroundSpan.sharedPaint.setStyle(Paint.Style.FILL);
        }
        return EmojiBackgroundSpan.sharedPaint;
    }

    @Override
    public void draw(Canvas canvas, @SuppressLint("UnknownNullness") CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        if (androidx.emoji2.text.a_2.y().e()) {
            // Fills the span's full line height across the glyph width before the glyph is drawn,
            // so the glyph stays on top.
            canvas.drawRect(x, (float) top, x + this.getWidth(), (float) bottom, getSharedPaint());
        }
        this.getRasterizer().x(canvas, x, y, paint);
    }
}
