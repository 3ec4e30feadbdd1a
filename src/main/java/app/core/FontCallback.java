/*
 * Abstract callback that receives either a retrieved Typeface with a flag, or an integer failure
 * reason.
 */
package app.core;

import android.graphics.Typeface;

public abstract class FontCallback {
  public abstract void onFontRetrieved(Typeface typeface, boolean webAvailable);
  public abstract void onFontRetrievalFailed(int reason);
}
