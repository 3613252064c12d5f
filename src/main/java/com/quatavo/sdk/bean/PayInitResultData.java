/*
 * Bundles the result of a payment init: a token, a coupon rule string, an order id, the offered
 * pay types and the user's coupons. writeToParcel writes the three strings first and then each
 * list as an array of parcelables. A null list becomes an empty array.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayInitResultData implements Parcelable {
    /**
     * CREATOR has to read three strings and then two parcelable arrays, in this order.
     */
    public static final Parcelable.Creator<PayInitResultData> CREATOR = new PayInitResultDataCreator();
	private String token = "";
	private String coupons_rule = "";
	private String orderId = "";
	/**
	 * This field is package-private and has no default, so it stays null until
	 * setRechargeGamePayTypes is called.
	 */
	List<PayInitResultDataPayTyps> rechargeGamePayTypes;
	List<PayInitResultDataCoupons> coupons;
	public List<PayInitResultDataCoupons> getCoupons() {
		return coupons;
	}
	public String getCoupons_rule() {
		return coupons_rule;
	}
	public String getOrderId() {
		return orderId;
	}
	public List<PayInitResultDataPayTyps> getRechargeGamePayTypes() {
		return rechargeGamePayTypes;
	}
	public String getToken() {
		return token;
	}
	public void setCoupons(List<PayInitResultDataCoupons> coupons) {
		this.coupons = coupons;
	}
	public void setCoupons_rule(String coupons_rule) {
		this.coupons_rule = coupons_rule;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setRechargeGamePayTypes(
			List<PayInitResultDataPayTyps> rechargeGamePayTypes) {
		this.rechargeGamePayTypes = rechargeGamePayTypes;
	}
	public void setToken(String token) {
		this.token = token;
	}
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(token);
		dest.writeString(coupons_rule);
		dest.writeString(orderId);
		// The list is copied into an array because writeParcelableArray takes an array; a null
		// list gives length 0, so a null list and an empty one parcel identically.
		PayInitResultDataPayTyps[] payTyps = new PayInitResultDataPayTyps[rechargeGamePayTypes!=null?rechargeGamePayTypes.size():0];
		for(int i = 0; i < payTyps.length; i++)
		{
			payTyps[i] = rechargeGamePayTypes.get(i);
		}
		// writeParcelableArray writes the length, then each element with its class name and
		// contents.
		dest.writeParcelableArray(payTyps,flags);
		PayInitResultDataCoupons[] couponArray = new PayInitResultDataCoupons[coupons!=null?coupons.size():0];
		for(int i = 0; i < couponArray.length; i++)
		{
			couponArray[i] = coupons.get(i);
		}
		dest.writeParcelableArray(couponArray,flags);
	}
	
}
