package com.quatavo.sdk.activity;

import android.view.View;
import android.widget.EditText;

import com.quatavo.sdk.util.SdkUtils;

final class PwdNoChangeSubmitListener implements View.OnClickListener {
	private AGPersonalCenterPwdNoChangeActivity activity;
	private final boolean isFirstStep;

	PwdNoChangeSubmitListener(AGPersonalCenterPwdNoChangeActivity act, boolean firstStep) {
		activity = act;
		isFirstStep = firstStep;
	}

	@Override
	public final void onClick(View view) {
		// The error dialog view is built lazily on the first submit so it exists before any
		// validation message is shown.
		if (null == activity.dialogContentView) {
			activity.dialogContentView = activity.createErrorDialogView();
		}

		EditText editText;
		if (activity.pwdEditText != null) {
			editText = activity.pwdEditText;
			String text = editText.getText().toString().trim();
			if (SdkUtils.isBlank(text)) {
				text = "密码不能为空";
				activity.errorMsgText.setText(text);
				AGPersonalCenterPwdNoChangeActivity.showErrorDialog(activity);
				return;
			}
		}

		if (activity.pwdEditText != null) {
			editText = activity.pwdEditText;
			String text = editText.getText().toString().trim();
			int length = text.length();
			// Length is taken on the trimmed text: "  1234  " gives 4 and is rejected, while 5 to
			// 12 characters pass.
			if (length < 5 || length > 12) {
				String text2 = "请输入5-12位支付密码";
				activity.errorMsgText.setText(text2);
				AGPersonalCenterPwdNoChangeActivity.showErrorDialog(activity);
				return;
			}
		}

		if (!SdkUtils.isNetworkConnected(activity)) {
			activity.checkNetwork();
		} else {
			activity.showProgress();
			// The value kept in passportId is read untrimmed, unlike the text the checks above
			// looked at.
			String password = activity.pwdEditText.getText().toString();
			activity.passportId = password;
			// savedOrientation is set to 0 for the first step and 1 otherwise, and the same
			// permission check runs in both cases.
			if (isFirstStep) {
				activity.savedOrientation = 0;
				activity.checkAndRequestPermissions();
			} else {
				activity.savedOrientation = 1;
				activity.checkAndRequestPermissions();
			}
		}
	}
}
