package com.quatavo.sdk.bean;

/**
 * Holds a recharge's pay type and pay data string, both empty strings until set.
 */
public class PayRechargeResultData {
	private String payData = "";
	private String payType = "";
	public String getPayData() {
		return payData;
	}
	public String getPayType() {
		return payType;
	}
	public void setPayData(String payData) {
		this.payData = payData;
	}
	public void setPayType(String payType) {
		this.payType = payType;
	}
	
	
	
}
