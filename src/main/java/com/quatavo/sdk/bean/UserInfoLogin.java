/*
 * Holds three strings (uid, token_key and username) with plain getters and setters. All start null
 * and have no checks.
 */
package com.quatavo.sdk.bean;

public class UserInfoLogin {
	private String uid;
	private String token_key;
	private String username;
	public String getToken_key() {
		return token_key;
	}
	public String getUid() {
		return uid;
	}
	public String getUsername() {
		return username;
	}
	public void setToken_key(String token_key) {
		this.token_key = token_key;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	
}
