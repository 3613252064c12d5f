package com.quatavo.xsdk.bean;

/**
 * 登录成功返回的用户信息, 游戏服务器用token验证登录
 * 
 */
public class AGUserInfo {
	/**
	 * 登录token
	 */
	private String token;

	public String getToken() {
		return token;
	}
	public void setToken(String token) {
		this.token = token;
	}
}
