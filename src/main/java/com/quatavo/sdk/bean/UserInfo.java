/*
 * Holds one user's account fields, thirteen strings and an int id, through plain getters and
 * setters, plus a toString that prints them all. The strings start null and the id starts 0, and
 * each setter just replaces its value with no checks. The class is not Parcelable, so it cannot be
 * put in a Parcel directly.
 */
package com.quatavo.sdk.bean;

public class UserInfo{
	
	private String guid;
	/**
	 * Because id is a primitive int, it reads 0 until set, and an unset id cannot be told apart
	 * from a real 0.
	 */
	private int id;
	private String input_account;
	private String last_login;
	private String passport_id;
	private String plat_id;
	private String sub_user_name;
	private String tel_binded_status;
	private String this_login;
	private String token;
	private String token_key;
	private String user_guid;
	private String user_name;
	private String user_tel;

	public String getGuid() {
		return guid;
	}
	public int getId() {
		return id;
	}
	public String getInput_account() {
		return input_account;
	}
	public String getLast_login() {
		return last_login;
	}
	public String getPassport_id() {
		return passport_id;
	}
	public String getPlat_id() {
		return plat_id;
	}
	public String getSub_user_name() {
		return sub_user_name;
	}
	public String getTel_binded_status() {
		return tel_binded_status;
	}
	public String getThis_login() {
		return this_login;
	}
	public String getToken() {
		return token;
	}
	public String getToken_key() {
		return token_key;
	}
	public String getUser_guid() {
		return user_guid;
	}
	public String getUser_name() {
		return user_name;
	}
	public String getUser_tel() {
		return user_tel;
	}
	public void setGuid(String guid) {
		this.guid = guid;
	}
	/**
	 * Stores any int as given, negatives and 0 included.
	 */
	public void setId(int id) {
		this.id = id;
	}
	public void setInput_account(String input_account) {
		this.input_account = input_account;
	}
	public void setLast_login(String last_login) {
		this.last_login = last_login;
	}
	public void setPassport_id(String passport_id) {
		this.passport_id = passport_id;
	}
	public void setPlat_id(String plat_id) {
		this.plat_id = plat_id;
	}
	public void setSub_user_name(String sub_user_name) {
		this.sub_user_name = sub_user_name;
	}
	public void setTel_binded_status(String tel_binded_status) {
		this.tel_binded_status = tel_binded_status;
	}
	public void setThis_login(String this_login) {
		this.this_login = this_login;
	}
	public void setToken(String token) {
		this.token = token;
	}
	public void setToken_key(String token_key) {
		this.token_key = token_key;
	}
	public void setUser_guid(String user_guid) {
		this.user_guid = user_guid;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public void setUser_tel(String user_tel) {
		this.user_tel = user_tel;
	}
	
	/**
	 * Prints id first and then the other fields in an order different from the declarations, and
	 * null strings appear as "null". For example, a fresh instance gives "UserInfo [id=0,
	 * passport_id=null, ...]".
	 */
	@Override
	public String toString() {
		return "UserInfo [id=" + id + ", passport_id=" + passport_id
				+ ", user_name=" + user_name + ", token=" + token
				+ ", token_key=" + token_key + ", user_tel=" + user_tel
				+ ", guid=" + guid + ", last_login=" + last_login
				+ ", tel_binded_status=" + tel_binded_status + ", this_login="
				+ this_login + ", sub_user_name=" + sub_user_name
				+ ", user_guid=" + user_guid + ", plat_id=" + plat_id
				+ ", input_account=" + input_account + "]";
	}

	
}
