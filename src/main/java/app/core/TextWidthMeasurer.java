/*
 * Measures text width with one TextPaint and caches the result until the cache is marked dirty. A
 * TextStyle set through setFont configures the paint and reports asynchronous font loads through
 * fontCallback. The callback and setFont both mark the cache dirty and notify a weakly held
 * StateListener, which also supplies the drawable state given to the paint. setFont with a
 * non-null font must come before applyFont, which uses the current font without a null check.
 */
package app.core;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import java.lang.ref.WeakReference;

/**
 * Отвечает за измерение ширины текста и состояние шрифта.
 * Делегирует всю логику получения шрифта классу TextStyle.
 */
public class TextWidthMeasurer {

    /**
     * The anti-alias flag is set at creation. getPaint hands this same instance out, so changes
     * made by callers affect later measurements.
     */
    private final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private TextStyle font;
    private final FontCallback fontCallback =
            new FontCallback() {
                @Override
                public void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
                    // Synchronous results return here without touching the cache; only an
                    // asynchronous delivery marks the width stale and tells the listener.
                    if (fontResolvedSynchronously) {
                        return;
                    }
                    dirty = true;
                    StateListener currentListener = listener.get();
                    if (currentListener != null) {
                        currentListener.onStateUpdated();
                    }
                }

                @Override
                public void onFontRetrievalFailed(int reason) {
                    // A failed load is handled like a late font: the cached width is dropped and
                    // the listener is told.
                    dirty = true;
                    StateListener currentListener = listener.get();
                    if (currentListener != null) {
                        currentListener.onStateUpdated();
                    }
                }
            };
    private float cachedWidth;
    private boolean dirty = true;
    /**
     * Held weakly so the measurer does not keep the listener alive; each use calls get() and skips
     * notification once the listener is gone.
     */
    private WeakReference<StateListener> listener = new WeakReference<>(null);

    public TextWidthMeasurer(StateListener listener) {
        setListener(listener);
    }

    private float measureTextWidth(CharSequence text) {
        // A null text measures as 0.
        if (text == null) return 0;
        return paint.measureText(text, 0, text.length());
    }

    public TextPaint getPaint() {
        return paint;
    }

    /**
     * The cache ignores the text argument: while not dirty it returns the last width even for a
     * different string, so callers must call setDirty(true) when the text changes.
     */
    public float getTextWidth(String text) {
        if (!dirty) return cachedWidth;
        cachedWidth = measureTextWidth(text);
        dirty = false;
        return cachedWidth;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public void applyFont(Context context) {
        font.updateDrawState(context, paint, fontCallback);
    }

    public TextStyle getFont() {
        return font;
    }

    public void setListener(StateListener listener) {
        this.listener = new WeakReference<>(listener);
    }

    public void setFont(TextStyle font, Context context) {
        // Passing the same instance returns with no notification. Passing null clears the font but
        // leaves the cache as it is, and the listener is still notified below.
        if (this.font == font) {
            return;
        }
        this.font = font;
        if (font != null) {
            font.updateMeasureState(
                    context, paint, fontCallback);

            StateListener currentListener = listener.get();
            if (currentListener != null) {
                // The listener's drawable state is copied into the paint between the measure
                // update and the draw update, so the draw update sees the current state.
                paint.drawableState = currentListener.getState();
            }

            font.updateDrawState(context, paint, fontCallback);

            dirty = true;
        }

        // This runs on every real font change, including a change to null. The listener is told to
        // refresh and is then handed its own current state.
        StateListener currentListener = listener.get();
        if (currentListener != null) {
            currentListener.onStateUpdated();
            currentListener.onStateChange(currentListener.getState());
        }
    }

    /**
     * Интерфейс для уведомления об изменениях состояния компонента.
     */
    public interface StateListener {
        /**
         * Вызывается при обновлении состояния шрифта или измерителя ширины текста.
         */
        void onStateUpdated();

        /**
         * Вызывается для получения текущего состояния (например, нажат, сфокусирован) 
         * для корректной отрисовки шрифта.
         */
        int[] getState();

        /**
         * Вызывается после обновления состояния.
         * @param state Новое состояние.
         */
        boolean onStateChange(int[] state);
    }
}
