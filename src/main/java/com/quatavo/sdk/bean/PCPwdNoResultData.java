/*
 * Holds pay password data: whether one exists, the account balance, a passport id, the pay
 * password fee and status, plus a list of range_conf strings.
 */
package com.quatavo.sdk.bean;

import java.util.List;

public class PCPwdNoResultData {
	/**
	 * existPayPassword and passportPayPasswordStatus are strings, so yes or no checks must compare
	 * text instead of testing a boolean.
	 */
	private String existPayPassword;
	/**
	 * Balance and fee are strings too, so parse them before any arithmetic.
	 */
	private String passportAccountBalance;
	private String passportId;
	private String passportPayPasswordFee;
	private String passportPayPasswordStatus;
	/**
	 * range_conf is stored and returned by reference, so changes made to the returned list show up
	 * here. It is null until set.
	 */
	private List<String> range_conf;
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
	public List<String> getRange_conf() {
		return range_conf;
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
	public void setRange_conf(List<String> range_conf) {
		this.range_conf = range_conf;
	}
	
}
