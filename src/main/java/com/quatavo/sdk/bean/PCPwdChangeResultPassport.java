/*
 * Holds a single token string, null until setToken is called.
 */
package com.quatavo.sdk.bean;

public class PCPwdChangeResultPassport {
	private String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
