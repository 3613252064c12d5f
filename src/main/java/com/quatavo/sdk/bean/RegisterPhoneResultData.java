/*
 * Holds a set of login-style fields with plain getters and setters: eleven strings, a
 * FloatBubbleModule list, a MessageBean and a BobbleAdInfo. Every field starts null and is only
 * changed by its setter, with no checks or conversion. The class is not Parcelable, so it cannot
 * be put in a Parcel the way the pay beans are.
 */
package com.quatavo.sdk.bean;

import java.util.List;

public class RegisterPhoneResultData {
	private String guid;
	private String last_login;
	private String passport_id;
	private String sub_user_name;
	private String tel_binded_status;
	private String this_login;
	private String token;
	private String token_key;
	private String user_guid;
	private String user_name;
	private String user_tel;
	private List<FloatBubbleModule> float_conf;
	private MessageBean message;
	private BobbleAdInfo ad;

	/**
	 * Gives null until setAd is called, because the field has no initial value.
	 */
	public BobbleAdInfo getAd() {
		return ad;
	}
	public void setAd(BobbleAdInfo ad) {
		this.ad = ad;
	}

	/**
	 * Gives the stored list reference itself rather than a copy, so changes made through it show
	 * in this object. It is null if the list was never set.
	 */
	public List<FloatBubbleModule> getFloat_conf() {
		return float_conf;
	}
	/**
	 * Keeps the caller's list reference, so later changes the caller makes to that list are seen
	 * through getFloat_conf.
	 */
	public void setFloat_conf(List<FloatBubbleModule> float_conf) {
		this.float_conf = float_conf;
	}

	public String getGuid() {
		return guid;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	public String getLast_login() {
		return last_login;
	}
	public void setLast_login(String last_login) {
		this.last_login = last_login;
	}

	/**
	 * Gives null until setMessage is called.
	 */
	public MessageBean getMessage() {
		return message;
	}
	public void setMessage(MessageBean message) {
		this.message = message;
	}
	public String getPassport_id() {
		return passport_id;
	}
	public void setPassport_id(String passport_id) {
		this.passport_id = passport_id;
	}
	public String getSub_user_name() {
		return sub_user_name;
	}
	public void setSub_user_name(String sub_user_name) {
		this.sub_user_name = sub_user_name;
	}
	/**
	 * The status is kept as a raw string, and this class does not parse or check it.
	 */
	public String getTel_binded_status() {
		return tel_binded_status;
	}
	public void setTel_binded_status(String tel_binded_status) {
		this.tel_binded_status = tel_binded_status;
	}
	public String getThis_login() {
		return this_login;
	}
	public void setThis_login(String this_login) {
		this.this_login = this_login;
	}
	/**
	 * The token and token_key are separate fields, and each is set and read on its own.
	 */
	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public String getToken_key() {
		return token_key;
	}
	public void setToken_key(String token_key) {
		this.token_key = token_key;
	}
	public String getUser_guid() {
		return user_guid;
	}
	public void setUser_guid(String user_guid) {
		this.user_guid = user_guid;
	}
	public String getUser_name() {
		return user_name;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public String getUser_tel() {
		return user_tel;
	}
	public void setUser_tel(String user_tel) {
		this.user_tel = user_tel;
	}

	
}
