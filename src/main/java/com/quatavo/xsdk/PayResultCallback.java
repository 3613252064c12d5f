package com.quatavo.xsdk;

import com.quatavo.sdk.interfaces.PayCallBack;

class PayResultCallback implements PayCallBack {
	final LoginCallback loginCallback;

	PayResultCallback(LoginCallback loginCallback) {
		this.loginCallback = loginCallback;
	}

	@Override
	public void onSuccess(Object params) {
		LoginCallback.access$0(loginCallback).callbackHandler.sendEmptyMessage(20);
	}

	@Override
	public void onFail(Object params) {
		LoginCallback.access$0(loginCallback).callbackHandler.sendEmptyMessage(21);
	}

	@Override
	public void onCancel() {
		LoginCallback.access$0(loginCallback).callbackHandler.sendEmptyMessage(22);
	}

}
