/*
 * Rebuilds a ConnectionInfo from a SafeParcel-encoded Parcel. The object header gives the end
 * position, and tagged fields are then read by id until that position, keeping defaults for fields
 * that are absent. The read must stop exactly at the end.
 */
package app.core;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConnectionInfoCreator implements Parcelable.Creator {
  @Override
  public final Object createFromParcel(Parcel parcel) {
    int endPosition = SafeParcelReader.validateObjectHeader(parcel);
    long frequency = 0L;
    long signalLevel = 0L;
    String ipAddress = null;
    String ssid = null;
    int band = 0;
    int rssi = 0;
    int speed = 0;
    int channel = 0;
    // Unlike the other numbers, encryption defaults to -1, so a parcel without field 9 yields -1
    // rather than 0.
    int encryption = -1;
    while (parcel.dataPosition() < endPosition) {
      int header = SafeParcelReader.readHeader(parcel);
      // Field ids 1 to 9 map to constructor arguments. For example, a header with id 6 is read as
      // the ipAddress string, and id 4 as the frequency long.
      switch (SafeParcelReader.getFieldId(header)) {
      case 1:
        band = SafeParcelReader.readInt(parcel, header);
        break;
      case 2:
        rssi = SafeParcelReader.readInt(parcel, header);
        break;
      case 3:
        speed = SafeParcelReader.readInt(parcel, header);
        break;
      case 4:
        frequency = SafeParcelReader.readLong(parcel, header);
        break;
      case 5:
        signalLevel = SafeParcelReader.readLong(parcel, header);
        break;
      case 6:
        ipAddress = SafeParcelReader.createString(parcel, header);
        break;
      case 7:
        ssid = SafeParcelReader.createString(parcel, header);
        break;
      case 8:
        channel = SafeParcelReader.readInt(parcel, header);
        break;
      case 9:
        encryption = SafeParcelReader.readInt(parcel, header);
        break;
      default:
        // Skipping unknown ids lets a parcel that carries extra fields still be read.
        SafeParcelReader.skipUnknownField(parcel, header);
      }
    }
    // Throws if the position did not land exactly on endPosition.
    SafeParcelReader.ensureAtEnd(parcel, endPosition);
    return new ConnectionInfo(band, rssi, speed, frequency, signalLevel, ipAddress, ssid, channel, encryption);
  }

  @Override
  public final Object[] newArray(int size) {
    return new ConnectionInfo[size];
  }
}
