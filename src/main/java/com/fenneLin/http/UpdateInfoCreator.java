/*
 * A Parcelable creator that rebuilds ServerApiUtil.UpdateInfo objects from a Parcel and allocates
 * typed arrays of them.
 */
package com.fenneLin.http;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel in) {
		return new ServerApiUtil.UpdateInfo(in);
	}

	@Override
	public final Object[] newArray(int size) {
		return new ServerApiUtil.UpdateInfo[size];
	}

}
