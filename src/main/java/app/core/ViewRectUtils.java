/*
 * Maps a rectangle from a descendant view's coordinates into an ancestor group's coordinates.
 * transformToAncestor builds the view-to-group matrix by recursing up to the group, and
 * mapRectToGroup applies that matrix and rounds the result. Per-thread Matrix and RectF objects
 * are reused across calls instead of being allocated each time.
 */
package app.core;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public class ViewRectUtils {
    /**
     * One instance per thread, so threads never share a matrix. A reused matrix is reset before
     * each mapping.
     */
    private static final ThreadLocal<Matrix> matrixCache = new ThreadLocal<>();
    private static final ThreadLocal<RectF> rectFCache = new ThreadLocal<>();

    static void mapRectToGroup(ViewGroup group, View view, Rect rect) {
        Matrix viewToGroupMatrix = matrixCache.get();
        if (viewToGroupMatrix == null) {
            viewToGroupMatrix = new Matrix();
            matrixCache.set(viewToGroupMatrix);
        } else {
            viewToGroupMatrix.reset();
        }
        transformToAncestor(group, view, viewToGroupMatrix);
        RectF rectF = rectFCache.get();
        if (rectF == null) {
            rectF = new RectF();
            rectFCache.set(rectF);
        }
        rectF.set(rect);
        viewToGroupMatrix.mapRect(rectF);
        // Adding 0.5 and then truncating rounds non-negative values half up: 10.5 becomes 11 and
        // 10.4 becomes 10. Negative values truncate toward zero instead.
        rect.set((int) (rectF.left + 0.5f), (int) (rectF.top + 0.5f), (int) (rectF.right + 0.5f), (int) (rectF.bottom + 0.5f));
    }

    public static void getDescendantRect(ViewGroup group, View view, Rect rect) {
        rect.set(0, 0, view.getWidth(), view.getHeight());
        mapRectToGroup(group, view, rect);
    }

    /**
     * The recursion handles the outermost level first, and each preTranslate or preConcat prepends
     * an inner step. The final matrix therefore applies the view's own transform, then its
     * left/top offset, then the parent's negated scroll, and so on outward. The walk stops when
     * the parent is the ancestor or is not a View.
     */
    private static void transformToAncestor(ViewParent ancestor, View view, Matrix matrix) {
        ViewParent parent = view.getParent();
        if ((parent instanceof View) && parent != ancestor) {
            View parentView = (View) parent;
            transformToAncestor(ancestor, parentView, matrix);
            matrix.preTranslate(-parentView.getScrollX(), -parentView.getScrollY());
        }
        matrix.preTranslate(view.getLeft(), view.getTop());
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }
    }
}
