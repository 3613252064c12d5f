/*
 * Holds third party settings as four strings: a name, a service_qq value, a login URL and an
 * only_third flag.
 */
package com.quatavo.sdk.bean;

public class CheckDataThirdParty {
	private String name;
	private String service_qq;
	private String login_url;
	/**
	 * only_third is kept as text, so any on or off reading of it is up to the caller.
	 */
	private String only_third;
	public String getLogin_url() {
		return login_url;
	}
	
	public String getName() {
		return name;
	}
	public String getOnly_third() {
		return only_third;
	}
	public String getService_qq() {
		return service_qq;
	}
	public void setLogin_url(String login_url) {
		this.login_url = login_url;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	public void setOnly_third(String only_third) {
		this.only_third = only_third;
	}
	public void setService_qq(String service_qq) {
		this.service_qq = service_qq;
	}
}
