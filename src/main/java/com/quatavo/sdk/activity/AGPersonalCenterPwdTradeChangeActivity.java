/*
 * Lets the user change their trade password. initViews builds the screen from resources looked up
 * by name and attaches a listener object to each control. onPermissionReady sends the trimmed old
 * and new passwords through RequestManager and passes this activity as the callback. The reply
 * comes back in OnCallBack, which stops the progress bar and re-enables the modify button. It then
 * either shows the error dialog or, when the parsed errno is "0", shows a toast and posts a
 * PwdTradeFinishRunnable to run one second later.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.PCPwdChangeResultInfo;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.RequestManager;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.SdkUtils;

public class AGPersonalCenterPwdTradeChangeActivity extends AGBasicActivity implements AGCallBack {
	EditText newPwdEdit, oldPwdEdit;
	ImageView newPwdClearIcon, oldPwdClearIcon;
	Button modifyButton;
	private TextView forgetPwdText;

	@Override
	public void OnCallBack(ActionType action, ActionResult result) {
		if (progressBar != null && progressBar.isShowing()) {
			progressBar.hide();
		}
		// Runs for every reply, success or failure, so the user can press modify again after any
		// outcome.
		if (!modifyButton.isClickable())
			modifyButton.setClickable(true);
		// A code of -1 is handled as a network timeout before the action is checked, so it applies
		// to every action type.
		if (result.code == -1) {
			hideProgress();
			errorMsgText.setText("网络链接超时");
			showDialogView(errorView);
		} else {
			switch (action) {
			case ACTION_PC_PM_MODIFY_PAY_PWD:
				// A blank reply body shows the server-busy message instead of being parsed.
				if (result == null || SdkUtils.isBlank(result.message)) {
					errorMsgText.setText("服务器忙");
					showDialogView(errorView);
				} else {
					JsonParser.getInstance();
					PCPwdChangeResultInfo pwdInfo = JsonParser.parsePwdChangeResult(result.message);
					if (pwdInfo != null) {
						// Comparing against the literal "0" also works when errno is null: any
						// value other than "0", null included, shows the server's errmsg.
						if ("0".equals(pwdInfo.getErrno())) {
							Toast.makeText(AGPersonalCenterPwdTradeChangeActivity.this.getBaseContext(), "密码修改成功", Toast.LENGTH_LONG).show();
							// The 1000 ms delay lets the success toast appear before the runnable
							// runs.
							new Handler().postDelayed(new PwdTradeFinishRunnable(this), 1000);
						} else {
							errorMsgText.setText(pwdInfo.getErrmsg());
							showDialogView(errorView);
						}
					} else {
						errorMsgText.setText("没有数据");
						showDialogView(errorView);
					}
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	protected final void initViews() {
		applyOrientation();

		// Layout and view ids are resolved by resource name at run time, so these names must exist
		// in the packaged resources.
		int id_layout = SdkUtils.getResourceId(getBaseContext(), "layout", "ag_personal_center_pwd_login_trade_change");
		contentView = inflater.inflate(id_layout, null);
		setContentView(contentView);
		
		int id_close_button = SdkUtils.getResourceId(getBaseContext(), "id", "ag_title_close");
		int id_goback_button = SdkUtils.getResourceId(getBaseContext(), "id", "ag_title_goback");
		int id_titleText = SdkUtils.getResourceId(getBaseContext(), "id", "ag_title_tv");
		int id_versionText = SdkUtils.getResourceId(getBaseContext(), "id", "ag_title_tv_version");
		
		int id_forgetPwdText = SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_forget_pwd");
		int id_modifyButton = SdkUtils.getResourceId(getBaseContext(), "id", "ag_btn_modify");
		int id_newPwdEdit = SdkUtils.getResourceId(getBaseContext(), "id", "ag_et_new_pwd");
		int id_oldPwdEdit = SdkUtils.getResourceId(getBaseContext(), "id", "ag_et_now_pwd");
		
		int id_oldPwdClearIcon = SdkUtils.getResourceId(getApplicationContext(), "id", "ag_close_local");
		int id_newPwdClearIcon = SdkUtils.getResourceId(getApplicationContext(), "id", "ag_close_new");
		
		closeButton = (ImageView) contentView.findViewById(id_close_button);
		goBackButton = (ImageView) contentView.findViewById(id_goback_button);
		titleText = (TextView) contentView.findViewById(id_titleText);
		versionText = (TextView) contentView.findViewById(id_versionText);
		
		forgetPwdText = (TextView) contentView.findViewById(id_forgetPwdText);
		modifyButton = (Button) contentView.findViewById(id_modifyButton);
		newPwdEdit = (EditText) contentView.findViewById(id_newPwdEdit);
		oldPwdEdit = (EditText) contentView.findViewById(id_oldPwdEdit);
		
		// The hints state a 5–12 character range, but this class sends the text as typed, only
		// trimmed.
		oldPwdEdit.setHint("请输入原有交易密码（5-12位）");
		newPwdEdit.setHint("请输入新的交易密码（5-12位）");
		
		oldPwdClearIcon = (ImageView) contentView.findViewById(id_oldPwdClearIcon);
		newPwdClearIcon = (ImageView) contentView.findViewById(id_newPwdClearIcon);

		goBackButton.setOnClickListener(new PwdTradeChangeCloseListener(this));
		forgetPwdText.setOnClickListener(new PwdTradeChangeForgotListener(this));
		modifyButton.setOnClickListener(new PwdTradeChangeSubmitListener(this));
		oldPwdEdit.setOnFocusChangeListener(new PwdTradeOldFocusListener(this));
		newPwdEdit.setOnFocusChangeListener(new PwdTradeNewFocusListener(this));
		
		// Each field is paired with its own clear icon, and the clear listeners attached below
		// must follow the same pairing.
		SdkUtils.addInputWatcher(oldPwdEdit, oldPwdClearIcon);
		SdkUtils.addInputWatcher(newPwdEdit, newPwdClearIcon);
		oldPwdClearIcon.setOnClickListener(new PwdTradeOldClearListener(this));
		newPwdClearIcon.setOnClickListener(new PwdTradeNewClearListener(this));

		// With the close button hidden, the go-back button is the only way out of this screen.
		hideCloseButton();
		setTitleText(this.getResources().getString(SdkUtils.getResourceId(getBaseContext(), "string", "ag_pc_pwd_manager_tv200")));
	}

	@Override
	final void onPermissionReady() {
		if (progressBar != null && !progressBar.isShowing()) {
			progressBar.show();
		}
		RequestManager.getInstance();
		// Both values are trimmed, so spaces at either end are never sent.
		RequestManager.modifyPayPassword(oldPwdEdit.getText().toString().trim(), newPwdEdit.getText().toString().trim(), this);
	}

}
