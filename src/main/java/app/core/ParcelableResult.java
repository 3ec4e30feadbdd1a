package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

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
        // beginHeader returns a position that finishHeader uses to fill in the length. Every field
        // write must sit between these two calls.
        int size = ParcelWriter.beginHeader(out);
        ParcelWriter.writeBundle(out, 1, extras, false);
        ParcelWriter.writeTypedArray(out, 2, items, flags, false);
        // This writes the field this.flags. The flags parameter is the write-flags argument passed
        // on to nested parcelables.
        ParcelWriter.writeInt(out, 3, this.flags);
        ParcelWriter.writeParcelable(out, 4, header, flags, false);
        ParcelWriter.finishHeader(out, size);
    }
}
