package com.quatavo.sdk.util;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

/**
 * 在登录流程的对话框中显示提示卡片(与AGBasicActivity.showDialogView相同的样式).
 */
public class LoginDialogHelper {

	private final AlertDialog dialog;
	private final Context context;

	public LoginDialogHelper(AlertDialog dialog, Context context) {
		this.dialog = dialog;
		this.context = context;
	}

	public void show(View view, boolean cancelOnTouchOutside) {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
			dialog.getWindow().setWindowAnimations(SdkUtils.getResourceId(context, "style", "ag_dialogWindowAnim"));
			dialog.getWindow().setGravity(Gravity.CENTER);
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			dialog.getWindow().setContentView(view);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
		}
	}

	public void toggleLayout(View view, boolean cancelOnTouchOutside) {
		show(view, cancelOnTouchOutside);
	}
}
