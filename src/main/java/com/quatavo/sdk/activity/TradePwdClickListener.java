package com.quatavo.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class TradePwdClickListener implements View.OnClickListener {
	private AGPersonalCenterPwdManagerActivity activity;

	TradePwdClickListener(AGPersonalCenterPwdManagerActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		Intent intent;
		// Missing user info or missing balance leaves the click with no effect.
		if (activity.userInfo == null) {
			return;
		} else {
			if (activity.userInfo.getMy_balance() == null) {
				return;
			}
		}

		String status = activity.userInfo.getMy_balance().getExistPayPassword();
		// Only "1" counts as an existing pay password; any other value, null included, opens the
		// set screen, started for result with code 1101.
		if ("1".equals(status)) {
			Context context = activity.getBaseContext();
			Class<?> cls = AGPersonalCenterPwdTradeChangeActivity.class;
			intent = new Intent(context, cls);
			activity.startActivity(intent);
		} else {
			intent = new Intent(activity.getBaseContext(), AGPersonalCenterPwdTradeSetActivity.class);
			activity.startActivityForResult(intent, 1101);
		}

	}
}
