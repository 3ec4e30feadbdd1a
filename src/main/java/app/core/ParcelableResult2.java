/*
 * Immutable Parcelable holding a flag, a label and two integer codes that are stored in shifted
 * form. It is written with SafeParcelWriter under field ids 1 to 4, and CREATOR rebuilds it from a
 * parcel.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Parcelable value with a flag, a label and two coded values.
 */
public final class ParcelableResult2 extends AbstractParcelable {

    public static final Parcelable.Creator<ParcelableResult2> CREATOR = new ParcelableResult2Creator();

    private final boolean flagX;

    private final String label;

    private final int typeCode;

    private final int modeCode;

    ParcelableResult2(
            boolean flagX,
            String label,
            int typeRaw,
            int modeRaw) {
        this.flagX = flagX;
        this.label = label;
        // Each stored code is one less than what fromValue returns for the raw input; getType and
        // getMode pass the stored value back through fromValue.
        this.typeCode = ResultTypeCodes.fromValue(typeRaw) - 1;
        this.modeCode = ResultModeCodes.fromValue(modeRaw) - 1;
    }

    public final int getType() {
        return ResultTypeCodes.fromValue(typeCode);
    }

    public final String getLabel() {
        return label;
    }

    public final int getMode() {
        return ResultModeCodes.fromValue(modeCode);
    }

    public final boolean isFlagSet() {
        return flagX;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // finishObjectHeader needs the position returned here so that it can fill in the object's
        // total length. The writeNull argument of false means a null label is left out of the
        // parcel entirely.
        int start = SafeParcelWriter.beginObjectHeader(out);
        SafeParcelWriter.writeBoolean(out, 1, flagX);
        SafeParcelWriter.writeString(out, 2, label, false);
        SafeParcelWriter.writeInt(out, 3, typeCode);
        SafeParcelWriter.writeInt(out, 4, modeCode);
        SafeParcelWriter.finishObjectHeader(out, start);
    }
}
