package app.core;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableResultCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int n) {
        return new ParcelableResult[n];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Returns the end position of this object's data. Reading stops there.
        int n = ParcelReader.validateObjectHeader(parcel);
        TelemetryConfig telemetryConfig = null;
        FeatureInfo[] features = null;
        Bundle bundle = null;
        int n2 = 0;
        // Fields may come in any order. Unknown ids are skipped, and absent fields keep their null
        // or zero defaults.
        while (parcel.dataPosition() < n) {
            int n3 = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(n3)) {
                case 1: {
                    bundle = ParcelReader.createBundle(parcel, n3);
                    continue;
                }
                case 2: {
                    features = ParcelReader.createTypedArray(parcel, n3, FeatureInfo.CREATOR);
                    continue;
                }
                case 3: {
                    n2 = ParcelReader.readInt(parcel, n3);
                    continue;
                }
                case 4: {
                    telemetryConfig = ParcelReader.createParcelable(parcel, n3, TelemetryConfig.CREATOR);
                    continue;
                }
            }
            ParcelReader.skipUnknownField(parcel, n3);
        }
        // Fails if reading did not finish exactly at the object's end.
        ParcelReader.ensureAtEnd(parcel, n);
        return new ParcelableResult(bundle, features, n2, telemetryConfig);
    }
}
