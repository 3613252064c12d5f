/*
 * Clear-button handler for the login password change screen: empties the new-password field, then
 * hides closeNewButton until other code shows it again.
 */
package com.quatavo.sdk.activity;

import android.view.View;

final class CloseNewListener implements View.OnClickListener {
	private AGPersonalCenterPwdLoginChangeActivity activity;

	CloseNewListener(AGPersonalCenterPwdLoginChangeActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.newPwdInput.setText("");
		activity.closeNewButton.setVisibility(View.INVISIBLE);
	}
}
