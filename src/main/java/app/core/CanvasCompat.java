/*
 * Saves a translucent offscreen layer on a Canvas and picks the saveLayerAlpha overload by API
 * level; the returned int is the save count for restoreToCount.
 */
package app.core;

import android.graphics.Canvas;
import android.os.Build;

/**
 * API 21 及以下使用带保存标志的 saveLayerAlpha 重载。
 */
public class CanvasCompat {
    public static int saveLayerAlpha(Canvas canvas, float left, float top, float right,
                                     float bottom, int alpha) {
        if(Build.VERSION.SDK_INT>Build.VERSION_CODES.LOLLIPOP){
            return canvas.saveLayerAlpha(left,top,right,bottom,alpha);
        }else {
            return canvas.saveLayerAlpha(left,top,right,bottom,alpha, Canvas.ALL_SAVE_FLAG);
        }
    }
}
