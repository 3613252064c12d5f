/*
 * Holds five string settings of a pay type, all null until a setter runs, and writes them to an
 * Android Parcel; PayInitResultDataPayTyps and PayResultDataPayTyps embed it as a nested
 * parcelable.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayExtProperty implements Parcelable{

	@Override
	public int describeContents() {
		return 0;
	}

    /**
     * CREATOR rebuilds instances from a Parcel, so it has to read the five strings in exactly the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<PayExtProperty> CREATOR = new PayExtPropertyCreator();
	
	private String cfl;
	private String csl;
	private String ctl;
	private String dayFeelimit;
	private String monthFeelimt;
	public String getCfl() {
		return cfl;
	}
	public String getCsl() {
		return csl;
	}

	public String getCtl() {
		return ctl;
	}

	public String getDayFeelimit() {
		return dayFeelimit;
	}
	public String getMonthFeelimt() {
		return monthFeelimt;
	}
	public void setCfl(String cfl) {
		this.cfl = cfl;
	}
	public void setCsl(String csl) {
		this.csl = csl;
	}
	public void setCtl(String ctl) {
		this.ctl = ctl;
	}
	public void setDayFeelimit(String dayFeelimit) {
		this.dayFeelimit = dayFeelimit;
	}
	public void setMonthFeelimt(String monthFeelimt) {
		this.monthFeelimt = monthFeelimt;
	}
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// This order is the wire format, from cfl through monthFeelimt; a null field is written as
		// a null string, so no guard is needed.
		dest.writeString(cfl);
		dest.writeString(csl);
		dest.writeString(ctl);
		dest.writeString(dayFeelimit);
		dest.writeString(monthFeelimt);		
	}

	
	
	
	
	
}
