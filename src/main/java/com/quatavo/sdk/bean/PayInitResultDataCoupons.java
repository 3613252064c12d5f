/*
 * Models one coupon and round-trips it through an Android Parcel. The coupon has identifiers,
 * name, validity window, fee, platform and range settings, eligible games, initial fee, past uses
 * and use limits. writeToParcel and the protected Parcel constructor handle the same thirteen
 * values in the same order. Plain strings are mixed with a string array and a typed list of
 * PayInitResultDataCouponsUsed. PayInitResultData parcels lists of these coupons as arrays.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PayInitResultDataCoupons implements Parcelable {
    public static final Parcelable.Creator<PayInitResultDataCoupons> CREATOR = new PayInitResultDataCouponsCreator();
	private String chids = "";
	private String couponId = "";
	private String couponName = "";
	private String effectDateEnd = "";
	private String effectDateStart = "";
	private String fee = "";
	private String platforms = "";
	private String range_type = "";
	/**
	 * games is public and has no default, so it may be null; writeStringArray and
	 * createStringArray carry a null array through as null.
	 */
	public String[] games;
	private String initFee = "";
	/**
	 * This list is null until setUseOrders is called; writeTypedList writes a null list as a
	 * marker that createTypedArrayList reads back as null.
	 */
	private List<PayInitResultDataCouponsUsed> useOrders;
    private String use_type = "";
    private String limitFee = "";

    /**
     * The no-argument constructor keeps the defaults: empty strings, with games and useOrders
     * null.
     */
    public PayInitResultDataCoupons() {}

	public String getChids() {
		return chids;
	}
	public String getCouponId() {
		return couponId;
	}
	public String getCouponName() {
		return couponName;
	}
	public String getEffectDateEnd() {
		return effectDateEnd;
	}
	public String getEffectDateStart() {
		return effectDateStart;
	}
	public String getFee() {
		return fee;
	}
	public String getPlatforms() {
		return platforms;
	}
	public String[] getGames() {
		return games;
	}
	public String getInitFee() {
		return initFee;
	}
	public String getRange_type() {
		return range_type;
	}
	public List<PayInitResultDataCouponsUsed> getUseOrders() {
		return useOrders;
	}
    public String getUse_type() {return use_type;}

	public void setChids(String chids) {
		this.chids = chids;
	}
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
	public void setCouponName(String couponName) {
		this.couponName = couponName;
	}
	public void setEffectDateEnd(String effectDateEnd) {
		this.effectDateEnd = effectDateEnd;
	}
	public void setEffectDateStart(String effectDateStart) {
		this.effectDateStart = effectDateStart;
	}
	public void setFee(String fee) {
		this.fee = fee;
	}
	public void setPlatforms(String platforms) {
		this.platforms = platforms;
	}
	public void setGames(String[] game) {
		this.games = game;
	}
	public void setInitFee(String initFee) {
		this.initFee = initFee;
	}
	public void setRange_type(String range_type) {
		this.range_type = range_type;
	}
	public void setUseOrders(List<PayInitResultDataCouponsUsed> useOrders) {
		this.useOrders = useOrders;
	}
    public void setUse_type(String use_type)
    {
        this.use_type = use_type;
    }
    public String getLimitFee() {
        return limitFee;
    }
    public void setLimitFee(String limitFee) {
        this.limitFee = limitFee;
    }
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(chids);
		dest.writeString(couponId);
		dest.writeString(couponName);
		dest.writeString(effectDateEnd);
		dest.writeString(effectDateStart);
		dest.writeString(fee);
		dest.writeString(platforms);
		dest.writeString(range_type);
		// The array and the typed list sit in the middle of the string sequence, so their read
		// calls must stay at the same positions in the constructor.
		dest.writeStringArray(games);
        dest.writeString(initFee);
		// writeTypedList stores each element's contents without a class name, so the reader needs
		// PayInitResultDataCouponsUsed.CREATOR to rebuild them.
		dest.writeTypedList(useOrders);
        dest.writeString(use_type);
        dest.writeString(limitFee);

	}
    /**
     * Reads in exactly writeToParcel's order; a string that was written as null comes back null
     * and replaces the empty-string default.
     */
    protected PayInitResultDataCoupons(Parcel in) {
        chids = in.readString();
        couponId = in.readString();
        couponName = in.readString();
        effectDateEnd = in.readString();
        effectDateStart = in.readString();
        fee = in.readString();
        platforms = in.readString();
        range_type = in.readString();
        games = in.createStringArray();
        initFee = in.readString();
        // Yields an ArrayList, or null when a null list was written.
        useOrders = in.createTypedArrayList(PayInitResultDataCouponsUsed.CREATOR);
        use_type = in.readString();
        limitFee = in.readString();
    }
}
