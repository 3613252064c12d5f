/*
 * Records one past use of a coupon as three strings: used fee, order time and order id. It
 * round-trips them through an Android Parcel with writeToParcel and the protected Parcel
 * constructor, which share one order. PayInitResultDataCoupons carries a list of these.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInitResultDataCouponsUsed implements Parcelable {
    public static final Parcelable.Creator<PayInitResultDataCouponsUsed> CREATOR = new PayInitResultDataCouponsUsedCreator();
	private String useFee = "";
	private String orderTime = "";
	private String orderId = "";

    public PayInitResultDataCouponsUsed() {}

	public String getOrderId() {
		return orderId;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public String getUseFee() {
		return useFee;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public void setUseFee(String useFee) {
		this.useFee = useFee;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(useFee);
		dest.writeString(orderTime);
		dest.writeString(orderId);
	}
    /**
     * Must read useFee, orderTime and orderId in the order writeToParcel writes them, because
     * Parcel values carry no names.
     */
    protected PayInitResultDataCouponsUsed(Parcel in) {
        useFee = in.readString();
        orderTime = in.readString();
        orderId = in.readString();
    }

}
