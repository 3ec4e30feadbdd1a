/*
 * Play services Result carrying a version, a status code and an optional resolution intent,
 * written to a parcel in safe-parcel format.
 */
package app.core;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StatusResult extends AbstractParcelable implements Result
{
	/**
	 * Reading from a parcel is left to this creator; writeToParcel fixes the field ids it must
	 * match.
	 */
	public static final Parcelable.Creator<StatusResult> CREATOR = new ResultInfoCreator();
	final int version;
	private int statusCode;

	private Intent resolution;

	public StatusResult()
	{
		// Defaults to version 2, status 0, which getStatus reports as success, and no resolution.
		this(2, 0, null);
	}

	@Override
	public final Status getStatus()
	{
		// Status code 0 maps to success and any other code to canceled.
		return statusCode == 0 ? Status.RESULT_SUCCESS : Status.RESULT_CANCELED;
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags)
	{
		int size = SafeParcelWriter.beginObjectHeader(parcel);
		// Field ids 1 to 3 hold version, status code and resolution, and a null resolution is not
		// written.
		SafeParcelWriter.writeInt(parcel, 1, this.version);
		SafeParcelWriter.writeInt(parcel, 2, this.statusCode);
		SafeParcelWriter.writeParcelable(parcel, 3, this.resolution, flags, false);
		SafeParcelWriter.finishObjectHeader(parcel, size);
	}

	StatusResult(int version, int statusCode, Intent resolution)
	{
		this.version = version;
		this.statusCode = statusCode;
		this.resolution = resolution;
	}
}
