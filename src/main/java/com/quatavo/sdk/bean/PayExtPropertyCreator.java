/*
 * Rebuilds a PayExtProperty from a Parcel by reading five strings in a fixed order into a new
 * instance through its setters, and newArray gives a typed PayExtProperty array.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayExtPropertyCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		
		// 支付额外属性
		PayExtProperty payExtProperty = new PayExtProperty();
		
		// The reads must follow the written order: cfl, csl, ctl, day limit, then month limit.
		payExtProperty.setCfl(source.readString());
		payExtProperty.setCsl(source.readString());
		payExtProperty.setCtl(source.readString());
		payExtProperty.setDayFeelimit(source.readString());
		payExtProperty.setMonthFeelimt(source.readString());
		
		return payExtProperty;
		
	}

	@Override
	public final Object[] newArray(int size) {
		return new PayExtProperty[size];
	}

}
