/*
 * Carries an activity result code and an optional Intent, and moves both through a Parcel.
 * writeToParcel and the Parcel constructor share one layout: the code, then a 0 or 1 presence
 * flag, then the Intent only when the flag is 1. CREATOR rebuilds instances through that
 * constructor.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint({"BanParcelableUsage"})
public final class ActivityResult implements Parcelable {

    public static final Creator<ActivityResult> CREATOR;

    private final int resultCode;

    private final Intent data;

    ActivityResult(Parcel from) {
        super();
        this.resultCode = from.readInt();
        // The flag written by writeToParcel decides whether an Intent follows; reading one
        // unconditionally would consume bytes that belong to whatever comes next in the parcel.
        this.data = (from.readInt() == 0) ? null : Intent.CREATOR.createFromParcel(from);
    }

    public ActivityResult(int resultCode, Intent data) {
        super();
        this.resultCode = resultCode;
        this.data = data;
    }

    public int getResultCode() {
        return resultCode;
    }

    public Intent getData() {
        return data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.resultCode);
        // A null Intent is written as a single 0 with nothing after it.
        dest.writeInt(this.data == null ? 0 : 1);
        final Intent intent = this.data;
        if (intent != null) {
            intent.writeToParcel(dest, flags);
        }
    }

    @Override
    public String toString() {
        return "ActivityResult{" + "resultCode=" + resultCodeToString(this.resultCode) + ", data=" + this.data + '}';
    }

    // Names the two standard codes and prints any other code as its decimal value, so 5 yields "5"
    // and RESULT_OK yields "RESULT_OK".
    public static String resultCodeToString(int resultCode) {
        if (resultCode != Activity.RESULT_OK) {
            return (resultCode != Activity.RESULT_CANCELED) ? String.valueOf(resultCode) : "RESULT_CANCELED";
        }
        return "RESULT_OK";
    }

    static {
        CREATOR = new Creator<ActivityResult>() {
            @Override
            public ActivityResult createFromParcel(Parcel source) {
                return new ActivityResult(source);
            }

            @Override
            public ActivityResult[] newArray(int size) {
                return new ActivityResult[size];
            }
        };
    }
}
