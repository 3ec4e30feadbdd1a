package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable with runtime parameters, Bundle extra, and header fields.
 */
public final class ParcelableResult extends AbstractParcelable {

    /**
     * Field ids 1 to 4 in writeToParcel must stay in step with what ParcelableResultCreator reads
     * back.
     */
    Bundle          extras;
    ParcelItem[]    items;
    int             flags;
    ParcelHeader    header;

    public static final Parcelable.Creator<ParcelableResult> CREATOR = new ParcelableResultCreator();

    public ParcelableResult() {
    }

    ParcelableResult(Bundle extras, ParcelItem[] items, int flags, ParcelHeader header) {
        this.extras = extras;
        this.items = items;
        this.flags = flags;
        this.header = header;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // beginObjectHeader returns a position that finishObjectHeader uses to fill in the length.
        // Every field write must sit between these two calls.
        int size = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBundle(out, 1, extras, false);
        SafeParcelWriter.writeTypedArray(out, 2, items, flags, false);
        // This writes the field this.flags. The flags parameter is the write-flags argument passed
        // on to nested parcelables.
        SafeParcelWriter.writeInt(out, 3, this.flags);
        SafeParcelWriter.writeParcelable(out, 4, header, flags, false);
        SafeParcelWriter.finishObjectHeader(out, size);
    }
}
