package com.quatavo.sdk.bean;

/**
 * Pairs a token string with a PayResultDataOrder; the token starts empty, while the order stays
 * null until setOrder is called.
 */
public class PayResultData{

	private String token = "";
	private PayResultDataOrder order;
	public PayResultDataOrder getOrder() {
		return order;
	}
	public String getToken() {
		return token;
	}
	public void setOrder(PayResultDataOrder order) {
		this.order = order;
	}
	public void setToken(String token) {
		this.token = token;
	}
	
	
}
