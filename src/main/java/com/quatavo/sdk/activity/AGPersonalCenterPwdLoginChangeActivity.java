/*
 * Screen for changing the account's login password. initViews inflates the layout by resource
 * name, binds the two password inputs and their clear icons, and wires click and focus listeners.
 * onPermissionReady shows progress and sends the trimmed current and new passwords to
 * RequestManager, with this activity as the callback. OnCallBack handles the reply: it re-enables
 * the button and hides progress. On success it stores the new token in AppConfig2.token, shows a
 * toast, and finishes through a delayed runnable; otherwise it shows an error dialog.
 */
package com.quatavo.sdk.activity;

import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.PCPwdChangeResultInfo;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.util.ActivityRegistry;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.SdkUtils;

public class AGPersonalCenterPwdLoginChangeActivity extends AGBasicActivity implements AGCallBack {

	ImageView closeLocalButton;
	ImageView closeNewButton;
	EditText newPwdInput;
	EditText nowPwdInput;
	Button modifyButton;

	private TextView forgetPwdView;

	@Override
	public void OnCallBack(ActionType actionType, ActionResult actionResult) {
		PCPwdChangeResultInfo resultInfo;

		// Puts the modify button back into a clickable state before any outcome is handled, so the
		// user can retry after a failure.
		if(false == modifyButton.isClickable()) {
			modifyButton.setClickable(true);
		}

		hideProgress();

		// A code of -1 means a network failure and is reported as a timeout; every other code goes
		// to the action-type switch.
		if (actionResult.code == -1) {
			// 网络连接错误
			hideProgress();
			errorMsgText.setText("网络链接超时");
			showDialogView(errorView);
		} else {
			// Only the login-password reply is handled; any other action type falls through to
			// default and does nothing.
			switch (actionType) {

				case ACTION_PC_PM_MODIFY_LOGIN_PWD: {
					if(null != actionResult && false == SdkUtils.isBlank(actionResult.message)) {
						resultInfo = JsonParser.getInstance().parsePwdChangeResult(actionResult.message);
						if(null != resultInfo) {
							// Calling equals on the literal means a null errno takes the else
							// branch and shows the server's errmsg instead of throwing.
							if("0".equals(resultInfo.getErrno())) {
								if(null != resultInfo.getData()) {
									if(null != resultInfo.getData().getPassport()) {
										String nowToken = resultInfo.getData().getPassport().getToken();
										// The token is stored globally right away, before the
										// delayed finish, so it is already set while the toast is
										// showing.
										AppConfig2.token = nowToken;

										Toast.makeText(getBaseContext(), "密码修改成功", Toast.LENGTH_LONG).show();

										// new Handler() binds to the current thread's looper. The
										// runnable receives the new token and runs after 1000 ms.
										new Handler().postDelayed(new DelayedFinishRunnable(this, nowToken), 1000);
									} else {
										errorMsgText.setText("没有数据");
										showDialogView(errorView);
									}
								} else {
									errorMsgText.setText("没有数据");
									showDialogView(errorView);
								}
							} else {
								errorMsgText.setText(resultInfo.getErrmsg());
								showDialogView(errorView);
							}
						} else {
							errorMsgText.setText("没有数据");
							showDialogView(errorView);
						}
					} else {
						errorMsgText.setText("服务器忙");
						showDialogView(errorView);
					}
					break;
				}
				default:
					break;
			}
		}
	}

	@Override
	protected final void initViews() {

		// 页面初始化
		int layoutId = SdkUtils.getResourceId(getBaseContext(), "layout", "ag_personal_center_pwd_login_trade_change");
		// The view is also kept in the inherited contentView field, not just in this local
		// variable.
		View rootView = contentView = inflater.inflate(layoutId, null);
		setContentView(rootView);

		// 初始化页面元素
		closeButton =   (ImageView) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_title_close"));
		// Every view is looked up through SdkUtils.getResourceId by its resource name rather than
		// through generated R constants.
		goBackButton =   (ImageView) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_title_goback"));
		titleText =       (TextView) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_title_tv"));
		versionText = (TextView) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_title_tv_version"));

		forgetPwdView = (TextView) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_forget_pwd"));
		modifyButton = (Button) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_btn_modify"));

		newPwdInput = (EditText) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_et_new_pwd"));
		nowPwdInput = (EditText) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_et_now_pwd"));
		// The hints promise 5 to 20 characters, but nothing in this class checks that length.
		nowPwdInput.setHint("请输入原有登录密码（5-20位）");
		newPwdInput.setHint("请输入新的登录密码（5-20位）");

		closeLocalButton = (ImageView) rootView.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_close_local"));
		closeNewButton = (ImageView) rootView.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_close_new"));

		// 设置每个元素的点击事件
		goBackButton.setOnClickListener(new PwdLoginChangeBackClickListener(this));

		forgetPwdView.setOnClickListener(new ForgetPwdClickListener(this));
		modifyButton.setOnClickListener(new ModifyClickListener(this));

		nowPwdInput.setOnFocusChangeListener(new NowPwdFocusListener(this));
		newPwdInput.setOnFocusChangeListener(new NewPwdFocusListener(this));

		// 添加事件监听
		SdkUtils.addInputWatcher(nowPwdInput, closeLocalButton);
		SdkUtils.addInputWatcher(newPwdInput, closeNewButton);

		// 关闭每个输入框
		closeLocalButton.setOnClickListener(new CloseLocalListener(this));
		closeNewButton.setOnClickListener(new CloseNewListener(this));

		findTitleViews();
		// The title string is looked up by name the same way and is set only after findTitleViews
		// has run.
		String text = getResources().getString(SdkUtils.getResourceId(getBaseContext(), "string", "ag_pc_pwd_manager_tv20"));
		setTitleText(text);

		ActivityRegistry.register(this);
	}

	@Override
	final void onPermissionReady() {
		showProgress();
		// Both values are trimmed, so an input of "  abc12  " is sent as "abc12".
		com.quatavo.sdk.manager.RequestManager.getInstance().modifyLoginPassword(nowPwdInput.getText().toString().trim(), newPwdInput.getText().toString().trim(), this);
	}

}
