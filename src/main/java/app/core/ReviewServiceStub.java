/*
 * Maps an IBinder to a ReviewService: null gives null, a local object already implementing the
 * interface for the descriptor is returned as is, and any other binder is wrapped in a
 * ReviewServiceProxy.
 */
package app.core;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ReviewServiceStub extends BinderStub implements ReviewService {
  public static ReviewService asInterface(IBinder binder) {
    if (binder == null) {
      return null;
    }
    IInterface iInterface =
        binder.queryLocalInterface("com.google.android.play.core.inappreview.protocol.IInAppReviewService");
    return (iInterface instanceof ReviewService)
        ? (ReviewService) iInterface
        : new ReviewServiceProxy(binder);
  }

  protected ReviewServiceStub() {
    super(null);
  }
}
