/*
 * Has the same parcel layout as PayInitResultDataPayTyps minus the icon: five strings followed by
 * a nested PayExtProperty, written to an Android Parcel in that order.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayResultDataPayTyps implements Parcelable{
	private String code = "";
	/**
	 * This field is null until setExtProperties is called, and writeParcelable writes a null
	 * marker in that case.
	 */
	private PayExtProperty extProperties;
	private String fmax = "";
	private String fmin = "";
	private String name = "";
	private String payScale = "";
	public String getCode() {
		return code;
	}
	public PayExtProperty getExtProperties() {
		return extProperties;
	}
	public String getFmax() {
		return fmax;
	}
	public String getFmin() {
		return fmin;
	}
	public String getName() {
		return name;
	}
	public String getPayScale() {
		return payScale;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setExtProperties(PayExtProperty extProperties) {
		this.extProperties = extProperties;
	}
	public void setFmax(String fmax) {
		this.fmax = fmax;
	}
	public void setFmin(String fmin) {
		this.fmin = fmin;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPayScale(String payScale) {
		this.payScale = payScale;
	}
	@Override
	public int describeContents() {
		return 0;
	}
    /**
     * CREATOR has to read the five strings and then the nested parcelable, matching writeToParcel.
     */
    public static final Parcelable.Creator<PayResultDataPayTyps> CREATOR = new PayResultDataPayTypsCreator();
    
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(code);
		dest.writeString(fmax);
		dest.writeString(fmin);
		dest.writeString(name);
		dest.writeString(payScale);
		// The nested object is written with its class name, so the reader needs a class loader
		// that can resolve PayExtProperty.
		dest.writeParcelable(extProperties,flags);

	}
	
}
