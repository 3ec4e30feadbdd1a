/*
 * Receives a Bundle result; as an IInterface it can be backed by a binder.
 */
package app.core;

import android.os.Bundle;
import android.os.IInterface;

public interface BundleCallback extends IInterface {
  public abstract void onResult(Bundle bundle);
}
