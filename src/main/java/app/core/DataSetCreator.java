/*
 * Rebuilds a NetworkDetails from a safe-parcel Parcel. It reads the object header to find where
 * the object's data ends, then loops over tagged fields, dispatching on each field id, and finally
 * passes the collected values to the NetworkDetails constructor.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.List;

public final class DataSetCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // The returned position marks the end of this object's data; the loop below reads fields until
    // it reaches it.
    int sizePosition = SafeParcelReader.validateObjectHeader(parcel);

    // Defaults kept when a field is absent from the parcel: an empty list, nulls and zeros.
    List<NetworkTag> samples = CollectionsFactory.newArrayList();
    String creator = null;
    String cellSsid = null;
    String cellBssid = null;
    NetworkDetails dataSource = null;
    int signal = 0;
    int samplingDimension = 0;
    int priority = 0;

    while (parcel.dataPosition() < sizePosition) {
      int header = SafeParcelReader.readHeader(parcel);

      switch (SafeParcelReader.getFieldId(header)) {
        case 1:
          signal = SafeParcelReader.readInt(parcel, header);
          break;
        case 2:
          samplingDimension = SafeParcelReader.readInt(parcel, header);
          break;
        case 3:
          creator = SafeParcelReader.createString(parcel, header);
          break;
        case 4:
          cellSsid = SafeParcelReader.createString(parcel, header);
          break;
        case 5:
          priority = SafeParcelReader.readInt(parcel, header);
          break;
        case 6:
          cellBssid = SafeParcelReader.createString(parcel, header);
          break;
        case 7:
          dataSource = SafeParcelReader.createParcelable(parcel, header, NetworkDetails.CREATOR);
          break;
        case 8:
          samples = SafeParcelReader.createTypedList(parcel, header, NetworkTag.CREATOR);
          break;
        default:
          // Unrecognised field ids are skipped by their encoded length, so extra fields do not
          // break reading.
          SafeParcelReader.skipUnknownField(parcel, header);
      }
    }

    // Checks that reading stopped exactly at the end position found from the header.
    SafeParcelReader.ensureAtEnd(parcel, sizePosition);
    // Argument order differs from field-id order: priority (id 5) goes after cellBssid (id 6), and
    // samples (id 8) comes before dataSource (id 7).
    return new NetworkDetails(signal, samplingDimension, creator, cellSsid, cellBssid, priority,
        samples, dataSource);
  }

  @Override
  public final Object[] newArray(int size) {
    return new NetworkDetails[size];
  }
}
