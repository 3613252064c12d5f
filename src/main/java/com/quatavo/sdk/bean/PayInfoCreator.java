/*
 * Rebuilds a PayInfo from a Parcel by reading nine values in a fixed order, eight strings and one
 * float, into a new instance through its setters.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayInfoCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		PayInfo p = new PayInfo();
		p.setGame(source.readString());
		p.setSubject(source.readString());
		// The fee is the only float in this sequence, so the writer must put a float at exactly
		// this position or every later read shifts.
		p.setFee(source.readFloat());
		p.setDealSeq(source.readString());
		p.setGameUserServer(source.readString());
		p.setGamesvr(source.readString());
		p.setUid(source.readString());
		p.setNotifyUrl(source.readString());
		p.setPkgid(source.readString());
		return p;
	}

	@Override
	public final Object[] newArray(int size) {
		return new PayInfo[size];
	}

}
