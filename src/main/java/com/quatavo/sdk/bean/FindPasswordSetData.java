/*
 * Pairs a FindPasswordPassport carrying a token with a status string. Either may be null if never
 * set.
 */
package com.quatavo.sdk.bean;

public class FindPasswordSetData {
	private FindPasswordPassport passport;
	private String status;
	public FindPasswordPassport getPassport() {
		return passport;
	}
	public String getStatus() {
		return status;
	}
	public void setPassport(FindPasswordPassport passport) {
		this.passport = passport;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	
}
