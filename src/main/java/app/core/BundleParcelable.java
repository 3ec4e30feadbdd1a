package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class BundleParcelable extends AbstractParcelable {
  public static final Parcelable.Creator<BundleParcelable> CREATOR = new BundleHolderCreator();
  
  public final Bundle bundle;
  
  public BundleParcelable(Bundle paramBundle) {
    this.bundle = paramBundle;
  }
  
  @Override
  public final void writeToParcel(Parcel paramParcel, int paramInt) {
    paramInt = ParcelWriter.beginObjectHeader(paramParcel);
    ParcelWriter.writeBundle(paramParcel, 1, this.bundle, false);
    ParcelWriter.finishObjectHeader(paramParcel, paramInt);
  }
}
