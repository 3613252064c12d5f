/*
 * Pairs a CheckDataBean with an error number string. Both fields are public and also have
 * accessors.
 */
package com.quatavo.sdk.bean;

public class CheckVersion {
	public CheckDataBean data;
	public String errno;
	public CheckDataBean getData() {
		return data;
	}
	public String getErrno() {
		return errno;
	}
	public void setData(CheckDataBean data) {
		this.data = data;
	}
	public void setErrno(String errno) {
		this.errno = errno;
	}
	
}
