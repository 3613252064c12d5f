/*
 * Wraps LoginOutData with errmsg, errno and time strings, all null until their setters run.
 * Getters return exactly what was last set.
 */
package com.quatavo.sdk.bean;

public class LoginOutResultInfo {
	private LoginOutData data;
	private String errmsg;
	private String errno;
	private String time;
	public LoginOutData getData() {
		return data;
	}
	public String getErrmsg() {
		return errmsg;
	}
	public String getErrno() {
		return errno;
	}
	public String getTime() {
		return time;
	}
	public void setData(LoginOutData data) {
		this.data = data;
	}
	public void setErrmsg(String errmsg) {
		this.errmsg = errmsg;
	}
	public void setErrno(String errno) {
		this.errno = errno;
	}
	public void setTime(String time) {
		this.time = time;
	}
}
