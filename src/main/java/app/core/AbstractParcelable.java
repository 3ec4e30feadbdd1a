/*
 * Parcelable base whose final describeContents always returns zero; subclasses supply
 * writeToParcel.
 */
package app.core;

import android.os.Parcelable;

public abstract class AbstractParcelable implements Parcelable {

    @Override
    public final int describeContents() {
        return 0;
    }

}
