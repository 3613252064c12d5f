/*
 * Hands the Parcel to PayInitResultDataCoupons' own Parcel constructor, which does the field
 * reading, and newArray gives a typed array.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayInitResultDataCouponsCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		return new PayInitResultDataCoupons(source);
	}

	@Override
	public final Object[] newArray(int size) {
		return new PayInitResultDataCoupons[size];
	}

}
