/*
 * Wraps a Bundle as a Parcelable in the SafeParcel format, with the bundle written as field 1
 * inside one object header. The CREATOR field supplies the reader.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class BundleParcelable extends AbstractParcelable {
  public static final Parcelable.Creator<BundleParcelable> CREATOR = new BundleHolderCreator();
  
  public final Bundle bundle;
  
  public BundleParcelable(Bundle bundle) {
    this.bundle = bundle;
  }
  
  @Override
  public final void writeToParcel(Parcel dest, int flags) {
    // Keeps the header position so that finishObjectHeader can write back the object's total size
    // once all fields are written.
    int headerPosition = SafeParcelWriter.beginObjectHeader(dest);
    // Passing false means a null bundle is skipped entirely rather than written as an explicit
    // null field.
    SafeParcelWriter.writeBundle(dest, 1, this.bundle, false);
    SafeParcelWriter.finishObjectHeader(dest, headerPosition);
  }
}
