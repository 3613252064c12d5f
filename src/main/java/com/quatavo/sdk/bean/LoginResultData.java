/*
 * Groups an ad, a list of float bubble modules, a message holder and the passport user info. It
 * reuses BobbleAdInfo and FloatBubbleModule, so changes to those types affect this class too.
 */
package com.quatavo.sdk.bean;

import java.util.List;

public class LoginResultData {
	private BobbleAdInfo ad;
	private List<FloatBubbleModule> float_conf;
	private MessageBean message;
	private LoginUserInfo passport;
	public BobbleAdInfo getAd() {
		return ad;
	}
	public List<FloatBubbleModule> getFloat_conf() {
		return float_conf;
	}
	public MessageBean getMessage() {
		return message;
	}
	public LoginUserInfo getPassport() {
		return passport;
	}
	public void setAd(BobbleAdInfo ad) {
		this.ad = ad;
	}
	public void setFloat_conf(List<FloatBubbleModule> float_conf) {
		this.float_conf = float_conf;
	}
	public void setMessage(MessageBean message) {
		this.message = message;
	}
	public void setPassport(LoginUserInfo passport) {
		this.passport = passport;
	}
}
