/*
 * Turns UC login result codes into login message codes on the manager's callbackHandler, writing
 * the manager's login flag and user info directly.
 */
package com.quatavo.xsdk;

import android.app.Activity;
import android.widget.Toast;

import cn.uc.gamesdk.UCCallbackListener;
import cn.uc.gamesdk.UCGameSDK;

import com.quatavo.xsdk.app.NetConfig;
import com.quatavo.xsdk.bean.AGUserInfo;
import com.quatavo.xsdk.config.AppConfig;
import com.quatavo.xsdk.utils.HISDKLoginResultTokenUtils;

import java.util.HashMap;
import java.util.Map;

class LoginCallback implements UCCallbackListener<String> {
	final AGPlatFormManager manager;

	private final Activity activity;

	LoginCallback(AGPlatFormManager manager, Activity activity) {
		this.manager = manager;
		this.activity = activity;
	}

	@Override
	public void callback(int code, String msg) {
		// Code 0 only sets the flag; the message is posted when code -600 follows, so success
		// needs 0 before -600, while -600 with the flag unset posts LOGIN_CANCEL.
		if (code == 0) {
			manager.isloginSuccess = true;
		}
		if (code == -600) {
			if (manager.isloginSuccess) {
				manager.loginInfo = new AGUserInfo();
				Map<String, String> data = new HashMap<String, String>();
				String sid = UCGameSDK.defaultSDK().getSid();
				data.put("sid", sid);
				// The token is built from the UC session ID under key "sid", together with the
				// union ID and version number.
				String token = HISDKLoginResultTokenUtils.LoginResultToken(NetConfig.UNION_ID, data, AppConfig.VersionNum);
				manager.loginInfo.setToken(token);
				// 通知登录成功
				manager.callbackHandler.sendEmptyMessage(AppConfig.LOGIN_SUCCESS);

			} else {
				manager.callbackHandler.sendEmptyMessage(AppConfig.LOGIN_CANCEL);
			}
		}
		if (code == -10) {
			manager.callbackHandler.sendEmptyMessage(AppConfig.LOGIN_FAIL);
			Toast.makeText(activity, "没有初始化", Toast.LENGTH_LONG).show();
		}
	}

}
