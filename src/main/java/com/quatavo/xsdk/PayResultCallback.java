package com.quatavo.xsdk;

import com.quatavo.sdk.interfaces.PayCallBack;
import com.quatavo.xsdk.config.AppConfig;

class PayResultCallback implements PayCallBack {
	final LoginCallback loginCallback;

	PayResultCallback(LoginCallback loginCallback) {
		this.loginCallback = loginCallback;
	}

	@Override
	public void onSuccess(Object params) {
		LoginCallback.access$0(loginCallback).callbackHandler.sendEmptyMessage(AppConfig.PAY_OK);
	}

	@Override
	public void onFail(Object params) {
		LoginCallback.access$0(loginCallback).callbackHandler.sendEmptyMessage(AppConfig.PAY_FAIL);
	}

	@Override
	public void onCancel() {
		LoginCallback.access$0(loginCallback).callbackHandler.sendEmptyMessage(AppConfig.PAY_CANCEL);
	}

}
