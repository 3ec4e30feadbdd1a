package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reads a NetworkDetails from a field-tagged parcel; fields may come in any order.
 */
public final class DataSetCreator implements Parcelable.Creator {

  @Override
  public final Object createFromParcel(Parcel parcel) {
    // Marks where this object ends in the parcel, bounding the loop below.
    int sizePosition = ParcelReader.readHeaderEnd(parcel);

    List<NetworkTag> samples = CollectionsFactory.newArrayList();
    String creator = null;
    String cellSsid = null;
    String cellBssid = null;
    NetworkDetails dataSource = null;
    int signal = 0;
    int samplingDimension = 0;
    int priority = 0;

    // Fields not present keep the defaults above: zero, null, or an empty sample list.
    while (parcel.dataPosition() < sizePosition) {
      int header = ParcelReader.readHeader(parcel);

      switch (ParcelReader.getFieldId(header)) {
        case 1:
          signal = ParcelReader.readInt(parcel, header);
          break;
        case 2:
          samplingDimension = ParcelReader.readInt(parcel, header);
          break;
        case 3:
          creator = ParcelReader.readString(parcel, header);
          break;
        case 4:
          cellSsid = ParcelReader.readString(parcel, header);
          break;
        case 5:
          priority = ParcelReader.readInt(parcel, header);
          break;
        case 6:
          cellBssid = ParcelReader.readString(parcel, header);
          break;
        case 7:
          dataSource = ParcelReader.readParcelable(parcel, header, NetworkDetails.CREATOR);
          break;
        case 8:
          samples = ParcelReader.readTypedList(parcel, header, NetworkTag.CREATOR);
          break;
        // Unknown field ids are skipped, so a parcel with extra fields can still be read.
        default:
          ParcelReader.skipField(parcel, header);
      }
    }

    // Called after the loop, with the object's end position.
    ParcelReader.finishObject(parcel, sizePosition);
    return new NetworkDetails(signal, samplingDimension, creator, cellSsid, cellBssid, priority,
        samples, dataSource);
  }

  @Override
  public final Object[] newArray(int size) {
    return new NetworkDetails[size];
  }
}
