/*
 * Rebuilds a PayResultDataPayTyps from a Parcel by reading five strings and then a nested
 * PayExtProperty, and newArray gives a typed array.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayResultDataPayTypsCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		PayResultDataPayTyps pt = new PayResultDataPayTyps();
		// Unlike the init pay-type creator, there is no icon read here, so the PayExtProperty
		// follows straight after the pay scale.
		pt.setCode(source.readString());
		pt.setFmax(source.readString());
		pt.setFmin(source.readString());
		pt.setName(source.readString());
		pt.setPayScale(source.readString());
		pt.setExtProperties((PayExtProperty)source.readParcelable(PayExtProperty.class.getClassLoader()));
		return pt;
	}

	@Override
	public final Object[] newArray(int size) {
		return new PayResultDataPayTyps[size];
	}

}
