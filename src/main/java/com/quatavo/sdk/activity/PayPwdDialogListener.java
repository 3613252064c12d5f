package com.quatavo.sdk.activity;

import android.content.DialogInterface;
import android.content.Intent;

final class PayPwdDialogListener implements DialogInterface.OnClickListener {
	private AGPersonalCenterPwdManagerActivity activity;

	PayPwdDialogListener(AGPersonalCenterPwdManagerActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = new Intent(activity.getBaseContext(), AGPersonalCenterPwdTradeSetActivity.class);
		activity.startActivityForResult(intent, 1101);
		dialog.dismiss();
	}
}
