/*
 * Filters text entering a TextView through EmojiCompat so emoji spans are added. If the emoji data
 * is already loaded, only the inserted range is processed and returned. If it is not loaded yet, a
 * lazily created ViewRefresher is registered as an init callback. Once initialization finishes,
 * the ViewRefresher reprocesses the view's whole text and restores the selection, provided the
 * view still exists and still carries this filter. The callback holds both objects weakly.
 */
package app.core;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * InputFilter for converting Unicode character sequences to emoji on a TextView.
 * It is used to add spans needed to display emojis.
 */
final class EmojiInputFilter implements InputFilter {

    private final TextView textView;
    private EmojiCompat.InitCallback processor;

    EmojiInputFilter(TextView tv) {
        this.textView = tv;
    }

    /**
     * The refresher is created on first need and kept, so every later registration passes the same
     * instance.
     */
    private EmojiCompat.InitCallback getEmojiProcessor() {
        if (processor == null) {
            processor = new ViewRefresher(this.textView, this);
        }
        return processor;
    }

    /**
     * A negative index means that end of the selection is absent. With both ends valid the range
     * is set; otherwise the cursor collapses onto the valid one (start 3, end -1 puts the cursor
     * at 3). With both negative the selection is left alone.
     */
    static void setSelectionIfValid(Spannable text, int selectionStart, int selectionEnd) {
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection(text, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            Selection.setSelection(text, selectionStart);
        } else if (selectionEnd >= 0) {
            Selection.setSelection(text, selectionEnd);
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // In edit mode, as in layout previews, text passes through untouched.
        if (textView.isInEditMode()) {
            return source;
        }
        final int mode = EmojiCompat.get().getLoadState();
        // 1: emoji data loaded, process now; 0 or 3: not loaded yet, refresh the view once initialized
        switch (mode) {
            case 1:
                // Processing is skipped only when all four hold: the destination is empty, the
                // replaced range is 0..0, and the source is the view's current text object.
                final boolean shouldAddSpans = (dend != 0 || dstart != 0 || dest.length() != 0 || source != textView.getText());
                if (shouldAddSpans && source != null) {
                    // When the source range covers the whole source it is passed as is; otherwise
                    // only start..end is copied. The processed result then replaces exactly that
                    // range.
                    boolean sourceMatchesDest = (start == 0 && end == source.length());
                    CharSequence processSource = sourceMatchesDest ? source : source.subSequence(start, end);
                    return EmojiCompat.get().process(processSource, 0, processSource.length());
                }
                break;
            // State 2 returns the source without registering a callback.
            case 2:
                return source;
            case 0:
            case 3:
                EmojiCompat.get().registerInitCallback(getEmojiProcessor());
                break;
        }
        return source;
    }

    /**
     * Refreshes the textview with emoji span.
     */
    private static class ViewRefresher extends EmojiCompat.InitCallback {
        private final Reference<TextView> viewRef;
        private final Reference<EmojiInputFilter> filterRef;

        ViewRefresher(TextView view, EmojiInputFilter filter) {
            viewRef = new WeakReference<>(view);
            filterRef = new WeakReference<>(filter);
        }

        /**
         * Membership is by identity against the view's current filters. A collected view or filter
         * counts as not attached.
         */
        private boolean isFilterAttached(TextView view, InputFilter filter) {
            if (filter == null || view == null) return false;
            InputFilter[] filters = view.getFilters();
            if (filters == null) return false;
            for (int i = 0; i < filters.length; i++) {
                if (filters[i] == filter) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onInitialized() {
            super.onInitialized();
            TextView tv = viewRef.get();
            // This also guarantees tv is non-null below.
            if (!isFilterAttached(tv, filterRef.get())) return;
            if (tv.isAttachedToWindow()) {
                final CharSequence charSequence = tv.getText();
                CharSequence result = EmojiCompat.get().process(charSequence);
                // Getting the same object back means no spans were added, so the text is not
                // reset.
                if (charSequence == result) return;
                // The selection is read from the result before setText and applied to it again
                // afterwards.
                int selectionStart = Selection.getSelectionStart(result);
                int selectionEnd = Selection.getSelectionEnd(result);
                tv.setText(result);
                if (result instanceof Spannable) {
                    EmojiInputFilter.setSelectionIfValid((Spannable) result, selectionStart, selectionEnd);
                }
            }
        }
    }
}
