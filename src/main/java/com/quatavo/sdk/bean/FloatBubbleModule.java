/*
 * Describes one floating bubble entry with module, name, picture, unread and URL strings.
 */
package com.quatavo.sdk.bean;

public class FloatBubbleModule {
	private String module;
	private String name;
	private String pic;
	/**
	 * unread is a string, so any count held here must be parsed before numeric use.
	 */
	private String unread;
	private String url;
	public String getModule() {
		return module;
	}
	public String getName() {
		return name;
	}
	public String getPic() {
		return pic;
	}
	public String getUnread() {
		return unread;
	}
	public String getUrl() {
		return url;
	}
	public void setModule(String module) {
		this.module = module;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setPic(String pic) {
		this.pic = pic;
	}
	public void setUnread(String unread) {
		this.unread = unread;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
}
