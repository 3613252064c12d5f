/*
 * Forwards PayCallBack outcomes to the manager's callbackHandler, reached through the stored
 * LoginCallback, as PAY_OK, PAY_FAIL or PAY_CANCEL; the params argument is ignored.
 */
package com.quatavo.xsdk;

import com.quatavo.sdk.interfaces.PayCallBack;
import com.quatavo.xsdk.config.AppConfig;

class PayResultCallback implements PayCallBack {
	/**
	 * Held only to reach its manager.
	 */
	final LoginCallback loginCallback;

	PayResultCallback(LoginCallback loginCallback) {
		this.loginCallback = loginCallback;
	}

	@Override
	public void onSuccess(Object params) {
		loginCallback.manager.callbackHandler.sendEmptyMessage(AppConfig.PAY_OK);
	}

	@Override
	public void onFail(Object params) {
		loginCallback.manager.callbackHandler.sendEmptyMessage(AppConfig.PAY_FAIL);
	}

	@Override
	public void onCancel() {
		loginCallback.manager.callbackHandler.sendEmptyMessage(AppConfig.PAY_CANCEL);
	}

}
