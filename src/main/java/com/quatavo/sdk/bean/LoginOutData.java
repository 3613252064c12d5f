/*
 * Holds a single status string, null until set.
 */
package com.quatavo.sdk.bean;

public class LoginOutData {
	private String status;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}
	
}
