/*
 * Groups one ad, a list of float bubble modules with a timestamp string, a list of sub users and
 * one user info object. Setters store the references they are given, with no checks or copies.
 */
package com.quatavo.sdk.bean;

import java.util.List;

public class BobbleResultData {
	private BobbleAdInfo ad;
	private List<FloatBubbleModule> float_conf;
	private String float_conf_timestamp;
	private List<BobbleSubUserList> sub_user_list;
	private BobbleUserInfo user_info;
	public BobbleAdInfo getAd() {
		return ad;
	}
	public List<FloatBubbleModule> getFloat_conf() {
		return float_conf;
	}
	public String getFloat_conf_timestamp() {
		return float_conf_timestamp;
	}
	public List<BobbleSubUserList> getSub_user_list() {
		return sub_user_list;
	}
	
	/**
	 * Second getter for the same sub_user_list field, so it and getSub_user_list always return the
	 * same list object. Either returns null if nothing was set.
	 */
	public List<BobbleSubUserList> getUserList() {
		return sub_user_list;
	}
	public BobbleUserInfo getUser_info() {
		return user_info;
	}
	public void setAd(BobbleAdInfo ad) {
		this.ad = ad;
	}
	public void setFloat_conf(List<FloatBubbleModule> float_conf) {
		this.float_conf = float_conf;
	}
	public void setFloat_conf_timestamp(String float_conf_timestamp) {
		this.float_conf_timestamp = float_conf_timestamp;
	}
	public void setSub_user_list(List<BobbleSubUserList> sub_user_list) {
		this.sub_user_list = sub_user_list;
	}
	public void setUser_info(BobbleUserInfo user_info) {
		this.user_info = user_info;
	}
}
