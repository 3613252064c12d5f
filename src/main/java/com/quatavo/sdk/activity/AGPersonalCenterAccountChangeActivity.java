/*
 * Shows the account change screen and binds its title bar widgets directly by resource id. The
 * back, login and change buttons each get their own listener class, and the close button is bound
 * but given no listener here. onPermissionReady does nothing.
 */
package com.quatavo.sdk.activity;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.util.SdkUtils;

public class AGPersonalCenterAccountChangeActivity extends AGBasicActivity {
	private Button changeButton;
	private Button loginButton;

	@Override
	final void onPermissionReady() {

	}

	@Override
	protected final void initViews() {
		int layoutId = SdkUtils.getResourceId(this.getBaseContext(), "layout",
				"ag_personal_center_account_change");
		contentView = inflater.inflate(layoutId, null);
		setContentView(contentView);
		// The title widgets are assigned to the inherited fields here rather than found by a
		// shared helper.
		closeButton = (ImageView) contentView.findViewById(
				SdkUtils.getResourceId(this.getBaseContext(), "id", "ag_title_close"));
		goBackButton = (ImageView) contentView.findViewById(
				SdkUtils.getResourceId(this.getBaseContext(), "id", "ag_title_goback"));
		titleText = (TextView) contentView.findViewById(
				SdkUtils.getResourceId(this.getBaseContext(), "id", "ag_title_tv"));
		versionText = (TextView) contentView
				.findViewById(SdkUtils.getResourceId(this.getBaseContext(),
						"id", "ag_title_tv_version"));
		contentView.findViewById(SdkUtils.getResourceId(this.getBaseContext(),
				"id", "ag_tv_more"));
		contentView.findViewById(SdkUtils.getResourceId(this.getBaseContext(),
				"id", "ag_btn_more"));
		changeButton = (Button) contentView.findViewById(SdkUtils
				.getResourceId(this.getBaseContext(), "id", "ag_btn_change"));
		loginButton = (Button) contentView.findViewById(SdkUtils
				.getResourceId(this.getBaseContext(), "id", "ag_btn_login"));
		contentView.findViewById(SdkUtils.getResourceId(this.getBaseContext(),
				"id", "ag_ll_more"));

		// The login button gets the listener named for pay, and the change button the one named
		// for red packets.
		goBackButton.setOnClickListener(new AccountChangeBackClickListener(this));
		loginButton.setOnClickListener(new AccountChangeToPayClickListener(this));
		changeButton.setOnClickListener(new AccountChangeToRedPacketClickListener(this));
		// Sets the title with Activity.setTitle, not setTitleText.
		this.setTitle(this.getResources().getString(
				SdkUtils.getResourceId(this.getBaseContext(), "string",
						"ag_pc_account_change")));
	}

}
