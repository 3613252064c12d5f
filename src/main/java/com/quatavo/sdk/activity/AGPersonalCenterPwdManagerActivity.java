/*
 * Builds the personal-center password management screen from the PayUserInfoResultData passed in
 * the launching Intent, and shows whether a pay password exists and whether password-free pay is
 * on. Tapping a row goes to a click listener; the password-free flow calls onPermissionReady,
 * which requests settings and gets its answer in OnCallBack. OnCallBack either opens the
 * password-free screen with request code 110 or asks the user to set a pay password first. Results
 * come back through onActivityResult as the flags noPwdSwitchOn and payPwdModified, and onResume,
 * which Android runs after onActivityResult, turns them into labels.
 */
package com.quatavo.sdk.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatavo.sdk.bean.PCPwdNoResultData;
import com.quatavo.sdk.bean.PCPwdNoResultInfo;
import com.quatavo.sdk.bean.PayUserInfoResultData;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.RequestManager;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;

import java.util.List;

public class AGPersonalCenterPwdManagerActivity extends AGBasicActivity implements
		AGCallBack {

	private final String tag = AGPersonalCenterPwdManagerActivity.class
			.getSimpleName();

	private LinearLayout pwdLoginChangeLayout;

	private LinearLayout pwdTradeChangeLayout;

	private LinearLayout pwdNoChangeLayout;

	private LinearLayout phoneChangeLayout;

	private TextView pwdNoChangeView;

	private TextView pwdTradeChangeView;

	TextView phoneText;
	TextView phoneChangeDesView;

	/**
	 * Holds the amount choices sent to the password-free screen; its length of 5 is the smallest
	 * array ever sent, because OnCallBack sizes the new array from the current length.
	 */
	private int[] rangeConf = new int[5];

	/**
	 * Whether password-free pay is on. It is set from the Intent data, from the server reply and
	 * from the result code 110, and it is read in onResume to pick the label.
	 */
	private boolean noPwdSwitchOn;

	/**
	 * Set only by a result for request code 1101. Once true it stays true, so every later onResume
	 * shows the trade password as existing.
	 */
	private boolean payPwdModified;

	PayUserInfoResultData userInfo;

	@Override
	protected final void initViews() {
		// 找到R.java中的ag_personal_center_pwd_manager.xml
		String resId = "ag_personal_center_pwd_manager";
		// The layout is found by resource name at runtime rather than through R, so a layout with
		// this exact name must be packaged.
		int layoutId = SdkUtils.getResourceId(getBaseContext(), "layout", resId);
		View rootView = contentView = inflater.inflate(layoutId, null);
		setContentView(rootView);

		userInfo = getIntent().getParcelableExtra(
				"PayUserInfoResultData");
		LogUtil.log("AGSdkLog","密码管理==");
		// titleviews
		closeButton = (ImageView) rootView.findViewById(SdkUtils
				.getResourceId(getBaseContext(), "id", "ag_title_close"));
		goBackButton = (ImageView) rootView.findViewById(SdkUtils
				.getResourceId(getBaseContext(), "id", "ag_title_goback"));
		titleText = (TextView) rootView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_title_tv"));
		versionText = (TextView) rootView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_title_tv_version"));

		pwdLoginChangeLayout = (LinearLayout) rootView
				.findViewById(SdkUtils.getResourceId(getBaseContext(), "id",
						"ag_ll_pwd_login_change"));

		pwdTradeChangeLayout = (LinearLayout) rootView
				.findViewById(SdkUtils.getResourceId(getBaseContext(), "id",
						"ag_ll_pwd_trade_change"));

		pwdNoChangeLayout = (LinearLayout) rootView
				.findViewById(SdkUtils.getResourceId(getBaseContext(), "id",
						"ag_ll_pwd_no_change"));

		phoneChangeLayout = (LinearLayout) rootView
				.findViewById(SdkUtils.getResourceId(getBaseContext(), "id",
						"ag_ll_phone_change"));

		phoneText = (TextView) rootView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_tv_phone"));
		phoneChangeDesView = (TextView) rootView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_tv_phone_change_des"));

		pwdNoChangeView = (TextView) rootView.findViewById(SdkUtils
				.getResourceId(getBaseContext(), "id", "ag_tv_pwd_no_change"));

		pwdTradeChangeView = (TextView) rootView.findViewById(SdkUtils
				.getResourceId(getBaseContext(), "id", "ag_tv_pwd_trade_change"));

		rootView.findViewById(SdkUtils
				.getResourceId(getBaseContext(), "id", "ag_tv_pwd_login_change"));

		// Without user info, the trade label keeps its layout text, noPwdSwitchOn stays false and
		// no delayed task is posted.
		if (userInfo != null) {
			// Runs 300 ms later on the main thread's Handler.
			new Handler().postDelayed(new DelayedInitRunnable(this),300);
			if (userInfo.getMy_balance() != null) {
				if ("1".equals(userInfo.getMy_balance()
						.getExistPayPassword())) {
					pwdTradeChangeView.setText("更改");
				} else {
					pwdTradeChangeView.setText("设置");
				}
				if ("1".equals(userInfo.getMy_balance()
						.getPassportPayPasswordStatus())) {
					noPwdSwitchOn = true;
				} else {
					noPwdSwitchOn = false;
				}
			}
		}

		// 设置监听
		goBackButton.setOnClickListener(new PwdManagerBackClickListener(
				this));
		phoneChangeLayout.setOnClickListener(new PhoneChangeClickListener(
				this));
		pwdLoginChangeLayout
				.setOnClickListener(new LoginPwdChangeClickListener(this));
		pwdTradeChangeLayout
				.setOnClickListener(new TradePwdClickListener(this));
		pwdNoChangeLayout.setOnClickListener(new NoPwdClickListener(this));

		findTitleViews();
		// 设置标题内容
		setTitleText(getResources().getString(SdkUtils.getResourceId(
				getBaseContext(), "string", "ag_pc_pwd_manager_tv0")));
	}

	@Override
	final void onPermissionReady() {
		// With no network the request is skipped entirely and no progress indicator is shown.
		if (!SdkUtils.isNetworkConnected(this)) {
			// 没有网络情况处理
			checkNetwork();
		} else {
			showProgress();
			ActionType type = ActionType.ACTION_PC_PM_NO_PWD;
			RequestManager.getNoPasswordPay(this);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// 110 is the request code used when the password-free screen is opened from OnCallBack. A
		// missing Intent keeps the previous switch state.
		if (requestCode == 110 && resultCode == RESULT_OK) {
			if (data != null) {
				noPwdSwitchOn = data.getBooleanExtra("switchState", false);
			}
		}
		if(requestCode ==1101&& resultCode == RESULT_OK){
			if(data != null){
				payPwdModified = data.getBooleanExtra("ACTION_PC_PM_MODIFY_PAY_PWD", false);
			}
		}
	}

	@Override
	public void OnCallBack(ActionType actionType, ActionResult actionResult) {
		hideProgress();
		// A code of -1 is shown as a timeout and ends the handling before the action type is
		// looked at.
		if(actionResult.code==-1){
			hideProgress();
			errorMsgText.setText("网络链接超时");
			showDialogView(errorView);
			return;
		}
		// Only the password-free settings reply is handled here; other action types only hide the
		// progress indicator.
		switch (actionType) {
		case ACTION_PC_PM_NO_PWD:
			if (actionResult == null || SdkUtils
					.isBlank(actionResult.message)) {
				errorMsgText.setText("服务器忙");
				showDialogView(errorView);
				break;
			}
			JsonParser.init();
			PCPwdNoResultInfo pwdNoInfo = JsonParser
					.parsePwdNoResultInfo(actionResult.message);
			if (pwdNoInfo != null) {
				// An errno of "0" means success; any other value shows the server's errmsg.
				if ("0".equals(pwdNoInfo.getErrno())) {
					PCPwdNoResultData pwdNoData = pwdNoInfo.getData();
					if (pwdNoData != null) {
						// 并且PasspostPayPassword存在
						// 去免密支付界面
						if ("1".equals(
								pwdNoData.getExistPayPassword())) {
							if ("1".equals(pwdNoData
									.getPassportPayPasswordStatus())) {
								noPwdSwitchOn = true;
							} else {
								noPwdSwitchOn = false;
							}
							// 初始化范围
							int location = 0;
							String passportPayPasswordFee = pwdNoData
									.getPassportPayPasswordFee();
							List<String> range_conf = pwdNoData
									.getRange_conf();
							// The array never shrinks below its current length. For example,
							// entries "10","50","100" with fee "50" give rangeConf {10,50,100,0,0}
							// and location 1. Integer.valueOf throws if an entry is not numeric.
							rangeConf = new int[Math.max(rangeConf.length, range_conf.size())];
							for (int i = 0; i < range_conf.size(); i++) {
								rangeConf[i] = Integer
										.valueOf(range_conf.get(i));
								if (passportPayPasswordFee
										.equals(range_conf.get(i))) {
									location = i;
								}
							}

							Intent intent = new Intent(
									AGPersonalCenterPwdManagerActivity.this,
									AGPersonalCenterPwdNoChangeActivity.class);
							intent.putExtra("range_conf", rangeConf);
							intent.putExtra("location", location);
							intent.putExtra("switchState", noPwdSwitchOn);
							// The chosen switch state returns through onActivityResult with
							// request code 110.
							startActivityForResult(intent, 110);
						} else {
							AlertDialog.Builder dialog = new AlertDialog.Builder(
									AGPersonalCenterPwdManagerActivity.this);
							dialog.setMessage("请先设置交易密码！");
							dialog.setTitle("提示");
							dialog.setNegativeButton("确认",
									new PayPwdDialogListener(
											AGPersonalCenterPwdManagerActivity.this));
							dialog.create().show();
						}
					} else {
						errorMsgText.setText("没有数据");
						showDialogView(errorView);
					}
				} else {
					errorMsgText.setText(pwdNoInfo.getErrmsg());
					showDialogView(errorView);
				}
			} else {
				errorMsgText.setText("没有数据");
				showDialogView(errorView);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The int passed to setText is a string resource id, looked up by name.
		if (noPwdSwitchOn) {
			if(pwdNoChangeView != null){
			pwdNoChangeView.setText(SdkUtils.getResourceId(getBaseContext(),
					"string", "ag_pc_pwd_manager_tv55"));
			}
		} else {
			if(pwdNoChangeView != null){
			pwdNoChangeView.setText(SdkUtils.getResourceId(getBaseContext(),
					"string", "ag_pc_pwd_manager_tv66"));
			}
		}
		// Marking the cached balance as having a pay password means later reads of userInfo agree
		// with the "更改" label.
		if(payPwdModified){
			pwdTradeChangeView.setText("更改");
			if (userInfo != null && userInfo.getMy_balance() != null) {
				userInfo.getMy_balance().setExistPayPassword("1");
			}
		}
		// phoneBound is a static flag that is set elsewhere. It is cleared here, so a newly bound
		// phone number is applied once, on the first resume after binding.
		if(AppConfig2.phoneBound){
			AppConfig2.phoneBound = false;
			phoneChangeDesView.setText("更改");
			phoneText.setText(AppConfig2.newPhone);
			if (userInfo != null) 
				userInfo.setUser_tel(AppConfig2.newPhone);
		} else {
			// The delayed task is only posted on resumes where no new phone binding was consumed
			// and user info is present.
			if (userInfo != null) 
				new Handler().postDelayed(new DelayedResumeRunnable(this),300);
		}
	}
}
