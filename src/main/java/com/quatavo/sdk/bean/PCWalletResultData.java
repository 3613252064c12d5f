/*
 * Holds wallet data and makes it Parcelable: charge and charge records URLs, a balance object,
 * coupons and a looping ad list. writeToParcel writes the strings and the balance first, then
 * flattens the lists to arrays. PCWalletResultDataCreator rebuilds instances from that sequence.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PCWalletResultData implements Parcelable {
	private String charge_records_url;
	private String charge_url;
	/**
	 * coupons and loop_ad are package-private rather than private, so code in the same package can
	 * change them without the setters.
	 */
	List<PayInitResultDataCoupons> coupons;
	List<PayInitResultDataADs> loop_ad;
	private PayBalance my_balance;

	public String getCharge_records_url() {
		return charge_records_url;
	}

	public String getCharge_url() {
		return charge_url;
	}

	public List<PayInitResultDataCoupons> getCoupons() {
		return coupons;
	}

	public List<PayInitResultDataADs> getLoop_ad() {
		return loop_ad;
	}

	public PayBalance getMy_balance() {
		return my_balance;
	}

	public void setCharge_records_url(String charge_records_url) {
		this.charge_records_url = charge_records_url;
	}

	public void setCharge_url(String charge_url) {
		this.charge_url = charge_url;
	}

	public void setCoupons(List<PayInitResultDataCoupons> coupons) {
		this.coupons = coupons;
	}

	public void setLoop_ad(List<PayInitResultDataADs> loop_ad) {
		this.loop_ad = loop_ad;
	}

	public void setMy_balance(PayBalance my_balance) {
		this.my_balance = my_balance;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(charge_records_url);
		dest.writeString(charge_url);
		// my_balance is written third, between the two strings and the two arrays, and a reader
		// must keep this order.
		dest.writeParcelable(my_balance, flags);
		
		Parcelable[] parcelables = null;
		// A null list becomes a zero-length array. For example, null coupons write length 0, while
		// 3 coupons write an array of 3 elements.
		parcelables = new Parcelable[(coupons != null)?coupons.size():0];
		for(int i=0;i<parcelables.length;i++){
			parcelables[i] = coupons.get(i);
		}
		
		dest.writeParcelableArray(parcelables, flags);
		
		// The same array variable is reused for loop_ad, which is written last, after coupons.
		parcelables = new Parcelable[(loop_ad != null)?loop_ad.size():0];
		for(int i=0;i<parcelables.length;i++){
			parcelables[i] = loop_ad.get(i);
		}
		dest.writeParcelableArray(parcelables, flags);
	}
	
	public static final Parcelable.Creator<PCWalletResultData> CREATOR = new PCWalletResultDataCreator();
}
