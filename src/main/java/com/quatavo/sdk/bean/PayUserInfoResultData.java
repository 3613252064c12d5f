/*
 * Holds a user's profile and account data as a Parcelable: twenty-one strings, a PayBalance and a
 * list of PCUserSub entries. Getters and setters read and replace single fields with no checks.
 * writeToParcel flattens the object in a fixed order: the strings, then the balance, then the list
 * as a Parcelable array. A reader has to consume the data in that same order, and Android finds
 * that reader through the CREATOR field. toString prints every field, the nested objects included,
 * for display or logging.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PayUserInfoResultData implements Parcelable{
	// 用户头像
	private String avatar = "";
	// 渠道名称
	private String channel_name = "";
	// 注册时间
	private String create_time = "";
	// 注册设备
	private String device = "";
	// 注册设备版本
	private String device_ver = "";
	/**
	 * Like every String field here, this starts as an empty string, so its getter returns "" until
	 * a setter runs. Only my_balance and sub_user_list start as null.
	 */
	private String error_num = "";
	private String first_play_game_id = "";
	private String first_play_game_name = "";
	// 邀请码
	private String invite_code = "";
	// 最近登录时间
	private String last_login = "";
	// 平台id
	private String platform_id = "";
	// 积分余额
	private String point_balance = "";
	// 注册ip
	private String reg_ip = "";
	// 登录token
	private String token = "";
	// 绑定的邮箱
	private String user_email = "";
	private String user_from = "";
	private String user_guid = "";
	// 用户等级
	private String user_level = "";
	// 用户名
	private String user_name = "";
	// 用户状态
	private String user_status = "";
	// 绑定的手机
	private String user_tel = "";
	// 用户余额信息
	private PayBalance my_balance;
	// 小号列表
	ArrayList<PCUserSub> sub_user_list;

	public PayUserInfoResultData() {
		super();
	}

	public String getAvatar() {
		return avatar;
	}

	public String getChannel_name() {
		return channel_name;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getDevice() {
		return device;
	}

	public String getDevice_ver() {
		return device_ver;
	}

	public String getError_num() {
		return error_num;
	}

	public String getFirst_play_game_id() {
		return first_play_game_id;
	}

	public String getFirst_play_game_name() {
		return first_play_game_name;
	}

	public String getInvite_code() {
		return invite_code;
	}

	public String getLast_login() {
		return last_login;
	}

	/**
	 * Gives null until setMy_balance is called, because the balance field has no initial value.
	 */
	public PayBalance getMy_balance() {
		return my_balance;
	}

	public String getPlatform_id() {
		return platform_id;
	}

	public String getPoint_balance() {
		return point_balance;
	}

	public String getReg_ip() {
		return reg_ip;
	}

	/**
	 * Gives the stored list itself, so changes made through it show in this object. It is null if
	 * never set, and the field is package-visible, so other classes in this package can assign it
	 * directly.
	 */
	public ArrayList<PCUserSub> getSub_user_list() {
		return sub_user_list;
	}

	public String getToken() {
		return token;
	}

	public String getUser_email() {
		return user_email;
	}

	public String getUser_from() {
		return user_from;
	}

	public String getUser_guid() {
		return user_guid;
	}

	public String getUser_level() {
		return user_level;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUser_status() {
		return user_status;
	}

	public String getUser_tel() {
		return user_tel;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setDevice(String device) {
		this.device = device;
	}

	public void setDevice_ver(String device_ver) {
		this.device_ver = device_ver;
	}

	public void setError_num(String error_num) {
		this.error_num = error_num;
	}

	public void setFirst_play_game_id(String first_play_game_id) {
		this.first_play_game_id = first_play_game_id;
	}

	public void setFirst_play_game_name(String first_play_game_name) {
		this.first_play_game_name = first_play_game_name;
	}

	public void setInvite_code(String invite_code) {
		this.invite_code = invite_code;
	}

	public void setLast_login(String last_login) {
		this.last_login = last_login;
	}

	public void setMy_balance(PayBalance my_balance) {
		this.my_balance = my_balance;
	}

	public void setPlatform_id(String platform_id) {
		this.platform_id = platform_id;
	}

	public void setPoint_balance(String point_balance) {
		this.point_balance = point_balance;
	}

	public void setReg_ip(String reg_ip) {
		this.reg_ip = reg_ip;
	}

	/**
	 * Stores the caller's list reference as is. A null is allowed, and writeToParcel writes it as
	 * an empty array.
	 */
	public void setSub_user_list(ArrayList<PCUserSub> sub_user_list) {
		this.sub_user_list = sub_user_list;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUser_email(String user_email) {
		this.user_email = user_email;
	}

	public void setUser_from(String user_from) {
		this.user_from = user_from;
	}

	public void setUser_guid(String user_guid) {
		this.user_guid = user_guid;
	}

	public void setUser_level(String user_level) {
		this.user_level = user_level;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUser_status(String user_status) {
		this.user_status = user_status;
	}

	public void setUser_tel(String user_tel) {
		this.user_tel = user_tel;
	}

	/**
	 * Builds the text by plain concatenation, so null fields print as "null". The balance prints
	 * through its own toString, and the list prints through ArrayList's, which calls toString on
	 * each PCUserSub.
	 */
	@Override
	public String toString() {
		return "PayUserInfoResultData [avatar=" + avatar + ", channel_name="
				+ channel_name + ", create_time=" + create_time + ", device="
				+ device + ", device_ver=" + device_ver + ", error_num="
				+ error_num + ", first_play_game_id=" + first_play_game_id
				+ ", first_play_game_name=" + first_play_game_name
				+ ", invite_code=" + invite_code + ", last_login=" + last_login
				+ ", platform_id=" + platform_id + ", point_balance="
				+ point_balance + ", reg_ip=" + reg_ip + ", token=" + token
				+ ", user_email=" + user_email + ", user_from=" + user_from
				+ ", user_guid=" + user_guid + ", user_level=" + user_level
				+ ", user_name=" + user_name + ", user_status=" + user_status
				+ ", user_tel=" + user_tel + ", my_balance=" + my_balance
				+ ", sub_user_list=" + sub_user_list + "]";
	}


	/**
	 * Returning 0 marks that the flattened data holds no special objects such as file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes the twenty-one strings in declaration order, then the balance, then the sub-user
	 * array. The creator has to read them back in exactly this order, so adding a field means
	 * changing both sides at the same position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.avatar);
		dest.writeString(this.channel_name);
		dest.writeString(this.create_time);
		dest.writeString(this.device);
		dest.writeString(this.device_ver);
		dest.writeString(this.error_num);
		dest.writeString(this.first_play_game_id);
		dest.writeString(this.first_play_game_name);
		dest.writeString(this.invite_code);
		dest.writeString(this.last_login);
		dest.writeString(this.platform_id);
		dest.writeString(this.point_balance);
		dest.writeString(this.reg_ip);
		dest.writeString(this.token);
		dest.writeString(this.user_email);
		dest.writeString(this.user_from);
		dest.writeString(this.user_guid);
		dest.writeString(this.user_level);
		dest.writeString(this.user_name);
		dest.writeString(this.user_status);
		dest.writeString(this.user_tel);
		// writeParcelable records the balance's class name before its contents. A null balance is
		// written as a null marker, so reading it back gives null.
		dest.writeParcelable(this.my_balance, flags);
		
		// The array is sized from the list, or 0 when the list is null. For example, a list of 2
		// sub-users gives an array of length 2 filled at indexes 0 and 1, while a null list gives
		// an empty array.
		Parcelable[] array = new Parcelable[this.sub_user_list == null ? 0 : this.sub_user_list.size()];
		for (int i = 0; i < array.length; i++) {
			array[i] = this.sub_user_list.get(i);
		}
		// The array is written as its length followed by each element with its class name, so a
		// reader sees an empty array rather than null.
		dest.writeParcelableArray(array, flags);
	}
	
	/**
	 * Android rebuilds instances through this public static field, which it finds by the exact
	 * name CREATOR.
	 */
	public static final Parcelable.Creator<PayUserInfoResultData> CREATOR = new PayUserInfoResultDataCreator();

}
