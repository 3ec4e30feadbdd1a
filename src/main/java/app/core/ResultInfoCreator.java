/*
 * Rebuilds a StatusResult from a safe-parcel encoding. After validating the object header, it
 * reads fields by ID, in any order, until the recorded end. Fields 1 and 2 are read as ints and
 * field 3 as an Intent, and unknown IDs are skipped. Absent fields keep their defaults of 0 or
 * null, and ensureAtEnd checks that reading stopped exactly at the end.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ResultInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int end = SafeParcelReader.validateObjectHeader(parcel);
    int firstCode = 0;
    Intent intent = null;
    int secondCode = 0;
    while (parcel.dataPosition() < end) {
      int header = SafeParcelReader.readHeader(parcel);
      switch (SafeParcelReader.getFieldId(header)) {
        default:
          SafeParcelReader.skipUnknownField(parcel, header);
          break;
        case 3:
          intent = SafeParcelReader.createParcelable(parcel, header, Intent.CREATOR);
          break;
        case 2:
          secondCode = SafeParcelReader.readInt(parcel, header);
          break;
        case 1:
          firstCode = SafeParcelReader.readInt(parcel, header);
      }

    }
    SafeParcelReader.ensureAtEnd(parcel, end);
    return new StatusResult(firstCode, secondCode, intent);
  }

  @Override
  public final Object[] newArray(int size) {
    return new StatusResult[size];
  }
}
