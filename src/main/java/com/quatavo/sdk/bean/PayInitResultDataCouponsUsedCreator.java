/*
 * Hands the Parcel to PayInitResultDataCouponsUsed' own Parcel constructor, which does the field
 * reading, and newArray gives a typed array.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayInitResultDataCouponsUsedCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		return new PayInitResultDataCouponsUsed(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new PayInitResultDataCouponsUsed[size];
	}

}
