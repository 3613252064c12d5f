/*
 * Rebuilds a PayBalance from a Parcel by reading five strings in a fixed order into a new instance
 * through its setters, and newArray gives a typed PayBalance array.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayBalanceCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		PayBalance payBalance = new PayBalance();
		
		// These reads must stay in the order the five strings were written, or values land in the
		// wrong fields.
		payBalance.setExistPayPassword(source.readString());
		payBalance.setPassportAccountBalance(source.readString());
		payBalance.setPassportId(source.readString());
		payBalance.setPassportPayPasswordFee(source.readString());
		payBalance.setPassportPayPasswordStatus(source.readString());
		
		return payBalance;
	}

	@Override
	public final Object[] newArray(int size) {
		return new PayBalance[size];
	}

}
