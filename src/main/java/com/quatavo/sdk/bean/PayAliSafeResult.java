package com.quatavo.sdk.bean;

/**
 * 支付宝支付结果: resultStatus={..};result={..};memo={..}
 */
public class PayAliSafeResult {

	private String resultStatus;

	public PayAliSafeResult(String rawResult) {
		if (rawResult == null) {
			return;
		}
		for (String part : rawResult.split(";")) {
			if (part.startsWith("resultStatus={") && part.endsWith("}")) {
				resultStatus = part.substring("resultStatus={".length(), part.length() - 1);
			}
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
