/*
 * Shows the account upgrade screen, binding its title bar widgets and its login and register
 * buttons by resource id. Back, login and register each get their own listener class, and the
 * title is set through Activity.setTitle. onPermissionReady does nothing.
 */
package com.quatavo.sdk.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.util.SdkUtils;

public class AGPersonalCenterAccountUpgradeActivity extends AGBasicActivity {
	private Button registerButton;
	private Button loginButton;

	@Override
	final void onPermissionReady() {

	}

	@Override
	protected final void initViews() {
		int layoutId = SdkUtils.getResourceId(this.getBaseContext(), "layout",
				"ag_personal_center_account_upgrade");
		contentView = inflater.inflate(layoutId, null);
		setContentView(contentView);
		// The close button is bound here but is given no listener in this screen.
		closeButton = (ImageView) contentView.findViewById(
				SdkUtils.getResourceId(this.getBaseContext(), "id", "ag_title_close"));
		goBackButton = (ImageView) contentView.findViewById(
				SdkUtils.getResourceId(this.getBaseContext(), "id", "ag_title_goback"));
		titleText = (TextView) contentView.findViewById(
				SdkUtils.getResourceId(this.getBaseContext(), "id", "ag_title_tv"));
		versionText = (TextView) contentView.findViewById(
				SdkUtils.getResourceId(this.getBaseContext(), "id", "ag_title_tv_version"));
		loginButton = (Button) contentView.findViewById(SdkUtils
				.getResourceId(this.getBaseContext(), "id", "ag_btn_login"));
		registerButton = (Button) contentView.findViewById(SdkUtils
				.getResourceId(this.getBaseContext(), "id", "ag_btn_register"));

		// The back button gets AccountUpgradeCloseListener, and the register button the listener
		// named for cancel.
		goBackButton.setOnClickListener(new AccountUpgradeCloseListener(this));
		loginButton.setOnClickListener(new AccountUpgradeNoOpListener(this));
		registerButton.setOnClickListener(new AccountUpgradeCancelListener(this));
		this.setTitle(this.getResources().getString(
				SdkUtils.getResourceId(this.getBaseContext(), "string",
						"ag_pc_account_upgrade")));
	}

}
