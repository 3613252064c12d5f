/*
 * Holds login parameters: a token, a user name, a sub user name, a guid, a platform id and the
 * account text as typed. It is Serializable, so instances can go through Java serialization.
 */
package com.quatavo.sdk.bean;

import java.io.Serializable;

public class LoginAutoParams implements Serializable {
	private String token;
	
	private String username;//用户名

	private String subname;//小号用户名

	private String guid;
	
	private String plat_id;//平台id
	
	private String input_account;
	
	/**
	 * Static method that always returns the constant 1L, independent of any instance.
	 */
	public static long getSerialversionuid() {
		return 1L;
	}
	public String getGuid() {
		return guid;
	}
	public String getInput_account() {
		return input_account;
	}
	public String getPlat_id() {
		return plat_id;
	}
	public String getSubname() {
		return subname;
	}
	public String getToken() {
		return token;
	}
	public String getUsername() {
		return username;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public void setInput_account(String input_account) {
		this.input_account = input_account;
	}
	public void setPlat_id(String plat_id) {
		this.plat_id = plat_id;
	}
	public void setSubname(String subname) {
		this.subname = subname;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	/**
	 * Concatenates every field, token included, in declaration order. Unset fields print as null.
	 */
	@Override
	public String toString() {
		return "LoginAutoParams [token=" + token + ", username=" + username
				+ ", subname=" + subname + ", guid=" + guid + ", plat_id="
				+ plat_id + ", input_account=" + input_account + "]";
	}
	
}
