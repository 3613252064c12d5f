/*
 * Wraps a RegisterPhoneResultData with an error message, an error number and a time string. All
 * four fields start null, unlike the pay result wrapper, whose strings start empty.
 */
package com.quatavo.sdk.bean;

public class RegisterPhoneResultInfo {
	private RegisterPhoneResultData data;
	private String errmsg;
	private String errno;
	private String time;
	/**
	 * Gives null until setData is called, so a caller must check it before reading nested fields.
	 */
	public RegisterPhoneResultData getData() {
		return data;
	}
	public void setData(RegisterPhoneResultData data) {
		this.data = data;
	}
	public String getErrmsg() {
		return errmsg;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public String getErrno() {
		return errno;
	}
	public void setErrno(String errno) {
		this.errno = errno;
	}
	public String getTime() {
		return time;
	}
	public void setTime(String time) {
		this.time = time;
	}
	
	
}
