/*
 * Pairs a PCPwdChangeResultPassport holding a token with a status string. Both are null until set.
 */
package com.quatavo.sdk.bean;

public class PCPwdChangeResultData {
	private PCPwdChangeResultPassport passport;
	private String status;
	public PCPwdChangeResultPassport getPassport() {
		return passport;
	}
	public String getStatus() {
		return status;
	}
	public void setPassport(PCPwdChangeResultPassport passport) {
		this.passport = passport;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
}
