/*
 * Holds an ad's image string and URL string, stored and returned unchanged through plain
 * accessors.
 */
package com.quatavo.sdk.bean;

public class BobbleAdInfo {
	private String img;
	private String url;
	public String getImg() {
		return img;
	}
	public String getUrl() {
		return url;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
}
