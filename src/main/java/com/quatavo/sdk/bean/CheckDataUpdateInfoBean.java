/*
 * Describes an update: whether it is forced, a message, a URL, a version code and name, and an MD5
 * string for the file.
 */
package com.quatavo.sdk.bean;

public class CheckDataUpdateInfoBean {
	/**
	 * is_force and versionCode are strings, so compare or parse them explicitly rather than
	 * relying on boolean or numeric behavior.
	 */
	private String is_force;
	private String message;
	private String url;
	private String versionCode;
	private String versionName;
	/**
	 * file_md5 is only stored here; nothing in this class computes or checks a digest.
	 */
	private String file_md5;
	public String getFile_md5() {
		return file_md5;
	}
	public String getIs_force() {
		return is_force;
	}
	public String getMessage() {
		return message;
	}
	public String getUrl() {
		return url;
	}
	public String getVersionCode() {
		return versionCode;
	}
	public String getVersionName() {
		return versionName;
	}
	public void setFile_md5(String file_md5) {
		this.file_md5 = file_md5;
	}
	public void setIs_force(String is_force) {
		this.is_force = is_force;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	public void setVersionCode(String versionCode) {
		this.versionCode = versionCode;
	}
	public void setVersionName(String versionName) {
		this.versionName = versionName;
	}
}
