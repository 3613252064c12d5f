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

	/** Shows the card. A touch outside never cancels it; whether back does stays as the caller set the dialog. */
	public void show(View view, boolean large) {
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
			dialog.getWindow().setWindowAnimations(SdkUtils.getResourceId(context, "style", "ag_dialogWindowAnim"));
			dialog.getWindow().setGravity(Gravity.CENTER);
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			dialog.getWindow().setContentView(view);
			dialog.setCanceledOnTouchOutside(false);
		}
	}

	public void toggleLayout(View view, boolean large) {
		show(view, large);
	}
}
