package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class BundleHolderCreator implements Parcelable.Creator {
    /**
     * Create a new instance of the Parcelable class, instantiating it
     * from the given Parcel whose data had previously been written by {@link Parcelable#writeToParcel Parcelable.writeToParcel()}.
     *
     * @param parcel The Parcel to read the object’s data from.
     * @return Returns a new instance of the Parcelable class.
     */
    @Override
    public Object createFromParcel(final Parcel parcel) {
        final int endPosition = SafeParcelReader.validateObjectHeader(parcel);
        Bundle bundle = null;
        // Reads tagged fields until the recorded end position. Unknown IDs are skipped, so data
        // written with extra fields still loads.
        while (parcel.dataPosition() < endPosition) {
            final int fieldHeader = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(fieldHeader)) {
                case 1:
                    // Field 1 holds the bundle. If it is absent, bundle stays null and the holder
                    // gets a null bundle.
                    bundle = SafeParcelReader.createBundle(parcel, fieldHeader);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, fieldHeader);
            }
        }
        // Checks that reading ended exactly at the recorded end position.
        SafeParcelReader.ensureAtEnd(parcel, endPosition);
        return new BundleParcelable(bundle);
    }

    /**
     * Create a new array of the Parcelable class.
     *
     * @param size Size of the array.
     * @return Returns an array of the Parcelable class, with every entry
     * initialized to null.
     */
    @Override
    public Object[] newArray(final int size) {
        return new BundleParcelable[size];
    }
}
