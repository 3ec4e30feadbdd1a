/*
 * Rebuilds ParcelableResult objects from the safe-parcel format. createFromParcel reads the object
 * header to learn where the object ends, then reads field headers up to that point. Ids 1 to 4
 * fill the bundle, the feature array, the int flags and the telemetry config, and any other id is
 * skipped. Fields absent from the parcel stay null or 0.
 */
package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ParcelableResultCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int size) {
        // The array is typed as ParcelableResult even though the method is declared to return
        // Object[].
        return new ParcelableResult[size];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        int endPosition = SafeParcelReader.validateObjectHeader(parcel);
        TelemetryConfig telemetryConfig = null;
        FeatureInfo[] features = null;
        Bundle bundle = null;
        int flags = 0;
        while (parcel.dataPosition() < endPosition) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: {
                    bundle = SafeParcelReader.createBundle(parcel, header);
                    continue;
                }
                case 2: {
                    features = SafeParcelReader.createTypedArray(parcel, header, FeatureInfo.CREATOR);
                    continue;
                }
                case 3: {
                    flags = SafeParcelReader.readInt(parcel, header);
                    continue;
                }
                case 4: {
                    telemetryConfig = SafeParcelReader.createParcelable(parcel, header, TelemetryConfig.CREATOR);
                    continue;
                }
            }
            SafeParcelReader.skipUnknownField(parcel, header);
        }
        // Checks that reading stopped at the end position recorded in the object header.
        SafeParcelReader.ensureAtEnd(parcel, endPosition);
        return new ParcelableResult(bundle, features, flags, telemetryConfig);
    }
}
