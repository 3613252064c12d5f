/*
 * Rebuilds a PayResultDataOrder from a Parcel by reading eleven strings in a fixed order into a
 * new instance through its setters, and newArray gives a typed array.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayResultDataOrderCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		PayResultDataOrder order = new PayResultDataOrder();
		// Each read takes the next string in the order written, so the writer must produce fee
		// first and subject last.
		order.setFee(source.readString());
		order.setFinishTime(source.readString());
		order.setGameName(source.readString());
		order.setOrderId(source.readString());
		order.setOrderTime(source.readString());
		order.setPayResult(source.readString());
		order.setPayType(source.readString());
		order.setUseBalanceFee(source.readString());
		order.setUseCouponFee(source.readString());
		order.setUseCouponId(source.readString());
		order.setSubject(source.readString());
		
		return order;
	}

	@Override
	public final Object[] newArray(int size) {
		return new PayResultDataOrder[size];
	}

}
