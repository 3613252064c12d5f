/*
 * Rebuilds a PayInitResultDataPayTyps from a Parcel by reading six strings, from code through
 * icon, and then a nested PayExtProperty, all in the order they were written.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayInitResultDataPayTypsCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		PayInitResultDataPayTyps pt = new PayInitResultDataPayTyps();
		pt.setCode(source.readString());
		pt.setFmax(source.readString());
		pt.setFmin(source.readString());
		pt.setName(source.readString());
		pt.setPayScale(source.readString());
		pt.setIcon(source.readString());
		// The nested PayExtProperty is read last, with its class loader, so it must also have been
		// written after the six strings.
		pt.setExtProperties((PayExtProperty)source.readParcelable(PayExtProperty.class.getClassLoader()));
		return pt;
	}

	@Override
	public final Object[] newArray(int size) {
		return new PayInitResultDataPayTyps[size];
	}

}
