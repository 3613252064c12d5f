/*
 * Holds a user's display data: avatar, level and level picture, experience and its level maximum,
 * point balance and point picture, plus show_level and show_point strings.
 */
package com.quatavo.sdk.bean;

public class BobbleUserInfo {
	private String avatar;
	/**
	 * Numeric-sounding values such as level_max_exp, point_balance and user_exp are kept as
	 * strings, so the caller must parse them before any arithmetic or comparison.
	 */
	private String level_max_exp;
	private String level_pic;
	private String point_balance;
	private String point_pic;
	/**
	 * show_level and show_point are strings too, not booleans. How to read them is left to the
	 * caller.
	 */
	private String show_level;
	private String show_point;
	private String user_exp;
	private String user_level;
	public String getAvatar() {
		return avatar;
	}
	public String getLevel_max_exp() {
		return level_max_exp;
	}
	public String getLevel_pic() {
		return level_pic;
	}
	public String getPoint_balance() {
		return point_balance;
	}
	public String getPoint_pic() {
		return point_pic;
	}
	public String getShow_level() {
		return show_level;
	}
	public String getShow_point() {
		return show_point;
	}
	public String getUser_exp() {
		return user_exp;
	}
	public String getUser_level() {
		return user_level;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public void setLevel_max_exp(String level_max_exp) {
		this.level_max_exp = level_max_exp;
	}
	public void setLevel_pic(String level_pic) {
		this.level_pic = level_pic;
	}
	public void setPoint_balance(String point_balance) {
		this.point_balance = point_balance;
	}
	public void setPoint_pic(String point_pic) {
		this.point_pic = point_pic;
	}
	public void setShow_level(String show_level) {
		this.show_level = show_level;
	}
	public void setShow_point(String show_point) {
		this.show_point = show_point;
	}
	public void setUser_exp(String user_exp) {
		this.user_exp = user_exp;
	}
	public void setUser_level(String user_level) {
		this.user_level = user_level;
	}
}
