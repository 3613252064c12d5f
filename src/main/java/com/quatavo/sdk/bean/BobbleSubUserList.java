/*
 * Describes one sub user with four strings: a refer name and type, a sub guid and a sub user name.
 * Accessors store and return values unchanged, and unset fields read as null.
 */
package com.quatavo.sdk.bean;

public class BobbleSubUserList {
	private String refer_name;
	private String refer_type;
	private String sub_guid;
	private String sub_user_name;
	public String getRefer_name() {
		return refer_name;
	}
	public String getRefer_type() {
		return refer_type;
	}
	public String getSub_guid() {
		return sub_guid;
	}
	public String getSub_user_name() {
		return sub_user_name;
	}
	public void setRefer_name(String refer_name) {
		this.refer_name = refer_name;
	}
	public void setRefer_type(String refer_type) {
		this.refer_type = refer_type;
	}
	public void setSub_guid(String sub_guid) {
		this.sub_guid = sub_guid;
	}
	public void setSub_user_name(String sub_user_name) {
		this.sub_user_name = sub_user_name;
	}
}
