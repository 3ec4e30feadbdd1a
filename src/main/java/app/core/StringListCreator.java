/*
 * Rebuilds a ParcelableStringList from a safe-parcel-encoded Parcel: the object header gives the
 * end offset, each field header is read in turn, field 1 becomes the string list, field 2 the
 * text, and other ids are skipped.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class StringListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        ArrayList<String> strings = null;
        String text = null;
        while (in.dataPosition() < end) {
            int fieldHeader = SafeParcelReader.readHeader(in);
            int fieldId = SafeParcelReader.getFieldId(fieldHeader);
            if (fieldId != 1) {
                if (fieldId != 2) {
                    SafeParcelReader.skipUnknownField(in, fieldHeader);
                } else {
                    text = SafeParcelReader.createString(in, fieldHeader);
                }
            } else {
                strings = SafeParcelReader.createStringList(in, fieldHeader);
            }
        }
        // A field absent from the parcel leaves its value null, and a repeated id keeps the last
        // copy read; ensureAtEnd then checks that reading stopped exactly at end.
        SafeParcelReader.ensureAtEnd(in, end);
        return new ParcelableStringList(strings, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableStringList[size];
    }
}
