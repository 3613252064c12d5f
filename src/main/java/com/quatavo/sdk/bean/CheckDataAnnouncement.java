/*
 * Holds a single URL string for an announcement, null until set.
 */
package com.quatavo.sdk.bean;

public class CheckDataAnnouncement {
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
