/*
 * Holds an ad picture string and an open URL string.
 */
package com.quatavo.sdk.bean;

public class CheckDataAdInfoBean {
	/**
	 * Both fields are public, so code can read or change them directly as well as through the
	 * accessors.
	 */
	public String ad_pic;
	public String open_url;
	public String getAd_pic() {
		return ad_pic;
	}
	public String getOpen_url() {
		return open_url;
	}
	public void setAd_pic(String ad_pic) {
		this.ad_pic = ad_pic;
	}
	public void setOpen_url(String open_url) {
		this.open_url = open_url;
	}
	
}
