/*
 * Holds the details of one order as strings that default to empty, and writes them to an Android
 * Parcel. The details are fee, times, game name, order id, result, pay type, balance and coupon
 * amounts, coupon id and subject. writeToParcel writes all eleven strings in declaration order.
 * CREATOR must read them back in that same order.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayResultDataOrder implements Parcelable{
	/**
	 * The amount fields have no numeric check here; any string, including an empty one, is stored
	 * and parcelled as is.
	 */
	private String fee = "";
	private String finishTime = "";
	private String gameName = "";
	private String orderId = "";	
	private String orderTime = "";
	private String payResult = "";
	private String payType = "";
	private String useBalanceFee = "";
	private String useCouponFee = "";
	private String useCouponId = "";
    private String subject = "";

	public String getFee() {
		return fee;
	}
	public String getFinishTime() {
		return finishTime;
	}
	public String getGameName() {
		return gameName;
	}
	public String getOrderId() {
		return orderId;
	}
	public String getOrderTime() {
		return orderTime;
	}
	public String getPayResult() {
		return payResult;
	}
	public String getPayType() {
		return payType;
	}
    public String getSubject() {
        return subject;
    }
	public String getUseBalanceFee() {
		return useBalanceFee;
	}
	public String getUseCouponFee() {
		return useCouponFee;
	}
	public String getUseCouponId() {
		return useCouponId;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	public void setFinishTime(String finishTime) {
		this.finishTime = finishTime;
	}
	public void setGameName(String gameName) {
		this.gameName = gameName;
	}
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	public void setOrderTime(String orderTime) {
		this.orderTime = orderTime;
	}
	public void setPayResult(String payResult) {
		this.payResult = payResult;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
    public void setSubject(String sub) {
        this.subject = sub;
    }
	public void setUseBalanceFee(String useBalanceFee) {
		this.useBalanceFee = useBalanceFee;
	}
	public void setUseCouponFee(String useCouponFee) {
		this.useCouponFee = useCouponFee;
	}
	public void setUseCouponId(String useCouponId) {
		this.useCouponId = useCouponId;
	}
	@Override
	public int describeContents() {
		return 0;
	}

    /**
     * CREATOR is the static field Android looks up when unparcelling; it has to read the eleven
     * strings in writeToParcel's order.
     */
    public static final Parcelable.Creator<PayResultDataOrder> CREATOR = new PayResultDataOrderCreator();
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(fee);
		dest.writeString(finishTime);
		dest.writeString(gameName);
		dest.writeString(orderId);
		dest.writeString(orderTime);
		dest.writeString(payResult);
		dest.writeString(payType);
		dest.writeString(useBalanceFee);
		dest.writeString(useCouponFee);
		dest.writeString(useCouponId);
        // subject is the eleventh and final string, so a new field added after it on both sides
        // keeps the earlier positions fixed.
        dest.writeString(subject);
	}
	
}
