/*
 * Groups an announcement, a channel name, a service_qq string, a sub user switch, third party
 * settings and update info. Each is held by reference through plain accessors.
 */
package com.quatavo.sdk.bean;

public class CheckDataBean {
	private CheckDataAnnouncement announcement;
	private String channel_name;
	private String service_qq;
	/**
	 * sub_user_switch is a string, not a boolean, so callers must compare its text rather than
	 * test it directly.
	 */
	private String sub_user_switch;
    private CheckDataThirdParty third_party;
    /**
     * updateinfo is all lowercase, unlike the other snake_case fields, so its accessors are
     * getUpdateinfo and setUpdateinfo.
     */
    private CheckDataUpdateInfoBean updateinfo;
    public CheckDataAnnouncement getAnnouncement() {
		return announcement;
	}
	public String getChannel_name() {
		return channel_name;
	}
	public String getService_qq() {
		return service_qq;
	}
	public String getSub_user_switch() {
		return sub_user_switch;
	}
	public CheckDataThirdParty getThird_party() {
		return third_party;
	}
	public CheckDataUpdateInfoBean getUpdateinfo() {
		return updateinfo;
	}
	public void setAnnouncement(CheckDataAnnouncement announcement) {
		this.announcement = announcement;
	}
	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}
	public void setService_qq(String service_qq) {
		this.service_qq = service_qq;
	}
	public void setSub_user_switch(String sub_user_switch) {
		this.sub_user_switch = sub_user_switch;
	}
	public void setThird_party(CheckDataThirdParty third_party) {
		this.third_party = third_party;
	}
	public void setUpdateinfo(CheckDataUpdateInfoBean updateinfo) {
		this.updateinfo = updateinfo;
	}
}
