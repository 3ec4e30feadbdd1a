/*
 * Wraps a version number, an AvailabilityResult and a WifiStatus for passing through a Parcel in
 * the SafeParcel layout. writeToParcel stores them as fields 1, 2 and 3, and CREATOR is used to
 * rebuild instances.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class ParcelableEnvelope extends AbstractParcelable {

    /**
     * ParcelableEnvelopeCreator must read the same field IDs that writeToParcel writes, or values
     * are dropped as unknown fields.
     */
    public static final Parcelable.Creator<ParcelableEnvelope> CREATOR = new ParcelableEnvelopeCreator();

    /**
     * Package-private with no getter, unlike info and status.
     */
    final int version;
    private final AvailabilityResult info;
    private final WifiStatus status;

    ParcelableEnvelope(final int version, final AvailabilityResult info, final WifiStatus status) {
        this.version = version;
        this.info = info;
        this.status = status;
    }

    public AvailabilityResult getInfo() {
        return info;
    }

    public WifiStatus getStatus() {
        return status;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int flags) {
        // The header records where the payload starts, and finishObjectHeader patches in the length
        // so a reader can skip fields it does not know.
        final int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, version);
        // Passing false means a null info is omitted rather than written as a null marker, so a
        // reader sees field 2 as absent.
        SafeParcelWriter.writeParcelable(parcel, 2, info, flags, false);
        SafeParcelWriter.writeParcelable(parcel, 3, status, flags, false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }
}
