/*
 * Holds a status code and an optional payload and writes them into a Parcel in the SafeParcel
 * layout; CREATOR rebuilds instances from a parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableWrapper extends AbstractParcelable {
    public static final Parcelable.Creator<ParcelableWrapper> CREATOR = new ParcelableCreatorImpl();
    final ParcelablePayload details;
    final int statusCode;

    ParcelableWrapper(int statusCode, ParcelablePayload details) {
        this.statusCode = statusCode;
        this.details = details;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The header is opened before the fields and closed after them so the object's length is
        // recorded; fields use ids 1 and 2, which a reader matches on.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, this.statusCode);
        // Because of the final false, a null payload is left out of the parcel instead of being
        // written as a null entry.
        SafeParcelWriter.writeParcelable(parcel, 2, this.details, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
