/*
 * Describes one pay type offered at init and writes it to an Android Parcel; PayInitResultData
 * parcels an array of these. The pay type holds a code, upper and lower bounds, name, scale, icon
 * and a nested PayExtProperty. The six strings are written first and the nested property last.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayInitResultDataPayTyps implements Parcelable {
    public static final Parcelable.Creator<PayInitResultDataPayTyps> CREATOR = new PayInitResultDataPayTypsCreator();
	private String code = "";
	/**
	 * This field has no default, so it is null unless setExtProperties is called; writeParcelable
	 * then writes a null class name instead of failing.
	 */
	private PayExtProperty extProperties;
	private String fmax = "";
	private String fmin = "";
	private String name = "";
	private String payScale = "";
    private String icon = "";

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
	public String getIcon() {
		return icon;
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
    public void setIcon(String icon) {
        this.icon = icon;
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
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(code);
		dest.writeString(fmax);
		dest.writeString(fmin);
		dest.writeString(name);
		dest.writeString(payScale);
        dest.writeString(icon);
		// writeParcelable writes the class name before the contents, so the reading side uses
		// readParcelable, which needs a class loader able to find PayExtProperty.
		dest.writeParcelable(extProperties, flags);
	}
	
}
