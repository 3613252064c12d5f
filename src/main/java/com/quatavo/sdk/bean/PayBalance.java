package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PayBalance implements Parcelable {

	public static final Parcelable.Creator<PayBalance> CREATOR = new PayBalanceCreator();

	// 是否设置了支付密码 "1"/"0"
	private String existPayPassword = "";
	// 账户余额
	private String passportAccountBalance = "";
	private String passportId = "";
	// 免密支付额度
	private String passportPayPasswordFee = "";
	// 免密支付开关 "1"/"0"
	private String passportPayPasswordStatus = "";

	public String getExistPayPassword() {
		return existPayPassword;
	}
	public String getPassportAccountBalance() {
		return passportAccountBalance;
	}
	public String getPassportId() {
		return passportId;
	}
	public String getPassportPayPasswordFee() {
		return passportPayPasswordFee;
	}
	public String getPassportPayPasswordStatus() {
		return passportPayPasswordStatus;
	}
	public void setExistPayPassword(String existPayPassword) {
		this.existPayPassword = existPayPassword;
	}
	public void setPassportAccountBalance(String passportAccountBalance) {
		this.passportAccountBalance = passportAccountBalance;
	}
	public void setPassportId(String passportId) {
		this.passportId = passportId;
	}
	public void setPassportPayPasswordFee(String passportPayPasswordFee) {
		this.passportPayPasswordFee = passportPayPasswordFee;
	}
	public void setPassportPayPasswordStatus(String passportPayPasswordStatus) {
		this.passportPayPasswordStatus = passportPayPasswordStatus;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(existPayPassword);
		dest.writeString(passportAccountBalance);
		dest.writeString(passportId);
		dest.writeString(passportPayPasswordFee);
		dest.writeString(passportPayPasswordStatus);
	}
}
