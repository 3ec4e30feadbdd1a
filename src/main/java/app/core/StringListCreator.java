package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * Rebuilds a ParcelableStringList from a parcel with numbered fields.
 */
public final class StringListCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel in) {
        // The header gives the end position of this object's data; fields are read until that
        // position.
        int header = ParcelReader.readHeader(in);
        ArrayList<String> strings = null;
        String text = null;
        while (in.dataPosition() < header) {
            int readFieldHeader = ParcelReader.readFieldHeader(in);
            int fieldId = ParcelReader.getFieldId(readFieldHeader);
            // Field 1 is the string list and field 2 is the text. Other fields are skipped. A
            // field that is absent stays null.
            if (fieldId != 1) {
                if (fieldId != 2) {
                    ParcelReader.skipUnknownField(in, readFieldHeader);
                } else {
                    text = ParcelReader.readString(in, readFieldHeader);
                }
            } else {
                strings = ParcelReader.readStringList(in, readFieldHeader);
            }
        }
        // Checks that reading stopped exactly at the end position.
        ParcelReader.finishParcel(in, header);
        return new ParcelableStringList(strings, text);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableStringList[size];
    }
}
