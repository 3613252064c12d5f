/*
 * Runs a third-party token login with no form. Once permissions are ready and the network is up,
 * it shows progress and calls RequestManager.login with the stored AppConfig2.token as
 * ACTION_LOGINAUTO, and the answer arrives in OnCallBack.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.manager.RequestManager;
import com.quatavo.sdk.util.ActivityRegistry;
import com.quatavo.sdk.util.SdkUtils;

public class AGLoginOnlyThirdActivity extends AGBasicActivity implements AGCallBack {
	@Override
	protected final void initViews() {
		applyOrientation();
		checkAndRequestPermissions();
		ActivityRegistry.register(this);
	}

	@Override
	final void onPermissionReady() {
		if (!SdkUtils.isNetworkConnected(this)) {
			checkNetwork();
		} else {
			if (progressBar != null && !progressBar.isShowing()) {
				progressBar.show();
			}
			// The token-login flag is set before the request, which passes empty strings for the
			// other two arguments.
			AppConfig2.thirdTokenLogin = true;
			RequestManager.getInstance();
			RequestManager.login("", AppConfig2.token, "",
					ActionType.ACTION_LOGINAUTO, this);
		}
	}

	@Override
	public void OnCallBack(ActionType actionType, ActionResult actionResult) {
		if (progressBar != null && progressBar.isShowing()) {
			progressBar.disMissMyProgressBar();
		}
		AppConfig2.thirdWebLogin = false;
		// A non-empty message goes to handleLoginResult with an empty account name, and the bubble
		// is shown on success. A null result or empty message shows a toast and finishes every
		// registered activity.
		if (actionResult != null && !TextUtils.isEmpty(actionResult.message)) {
			if (SdkUtils.handleLoginResult(actionResult.message,
					this, dialog, 0, errorMsgText, errorView, "")) {
				AnGuoManager.Instance().isShowBobble(
						(Activity) AppConfig2.appContext, true);
			}
		} else {
			Toast.makeText(AppConfig2.appContext, "服务器处理数据中", Toast.LENGTH_SHORT)
					.show();
			ActivityRegistry.finishAll();
		}
	}
}
