/*
 * Drives the recharge flow: initViews reads the PayInfo extra, checks it and the network, then
 * shows the progress bar and calls checkAndRequestPermissions with needsRetry cleared.
 * onPermissionReady branches on needsRetry, either posting PayOrderRunnable after two seconds or
 * showing tokenErrorView with a sureButton handler. Server replies arrive in OnCallBack: a good
 * pay-init reply sends its data and the request PayInfo to AGPaySureActivity and finishes this
 * screen. Errors 2001 to 2003 set needsRetry and call checkAndRequestPermissions again, so
 * needsRetry is the state that links the three methods.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.bean.PayInitResultData;
import com.quatavo.sdk.bean.PayInitResultInfo;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.SdkUtils;

/**
 * 充值流程界面
 */
public class AGPayActivity extends AGBasicActivity implements AGCallBack{
	/**
	 * Request read from the launching Intent's "payInfo" extra and forwarded to the confirmation
	 * screen.
	 */
	PayInfo payInfo;
	private boolean needsRetry = false;//是否需要重复请求充值
	
	@Override
	public void OnCallBack(ActionType type, ActionResult result) {
		// The progress bar shown in initViews is dismissed on every reply, whichever branch
		// follows.
		if (progressBar!=null&&progressBar.isShowing()) {
			progressBar.dismiss();
		}
		
		// Code -1 is checked before the action type, so it shows the network-timeout text for both
		// pay-init and login replies.
		if (result.code==-1) {
			errorMsgText.setText(SdkUtils.getResourceId(
					getApplicationContext(), "string", "ag_link_network_timeout"));
			showDialogView(errorView);
		} else {
			switch(type){
				case ACTION_PAYINIT:// 充值初始化
					if (result==null||SdkUtils.isBlank(result.message)) {
						errorMsgText.setText("没有数据");
						showDialogView(errorView);
						return;
					}
					
					JsonParser.initParser();
					// This local shadows the payInfo field: the parsed reply is read from here,
					// while this.payInfo below still means the request.
					PayInitResultInfo payInfo = JsonParser.parsePayInit(result.message);
					if (payInfo!=null) {
						if ("0".equals(payInfo.getErrno())) { // 操作成功
							if (payInfo.getData()!=null) {
								PayInitResultData data = payInfo.getData(); 
								
								Intent intent = new Intent(getBaseContext(),AGPaySureActivity.class);
								// Extra keys are the package name plus the simple class name, so
								// the receiving screen has to build the same keys to read them.
								intent.putExtra(getPackageName()+PayInitResultData.class.getSimpleName(), data);
								intent.putExtra(getPackageName()+PayInfo.class.getSimpleName(), this.payInfo);
								intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								startActivity(intent);
								finish();
							} else {
								errorMsgText.setText("没有数据");
								showDialogView(errorView);
							}
						} else { // 操作失败
							// These three codes show no errmsg; they set needsRetry so that, when
							// onPermissionReady runs, it shows tokenErrorView instead of posting
							// the order.
							if ("2001".equals(payInfo.getErrno())||"2002".equals(payInfo.getErrno())||"2003".equals(payInfo.getErrno())) {
								needsRetry = true;
								checkAndRequestPermissions();
							} else {
								// Any other error code shows the server's errmsg, and a touch
								// outside may close the dialog.
								dialog.setCanceledOnTouchOutside(true);
								errorMsgText.setText(payInfo.getErrmsg());
								showDialogView(errorView);
							}
						}
					} else {
						errorMsgText.setText("没有数据");
						showDialogView(errorView);
					}
					break;
				case ACTION_LOGIN:// 登录
					// The username saved under the "queryCondition" preferences is passed to
					// handleLoginResult; when none is saved it is an empty string.
					String lastLoginUserName = AppConfig2.appContext.getSharedPreferences("queryCondition", Context.MODE_PRIVATE).getString("username", "");
					boolean loginflag = false;
					if(!TextUtils.isEmpty(result.message)) {
						loginflag = SdkUtils.handleLoginResult(result.message, this, dialog, 1, errorMsgText, errorView, lastLoginUserName);
						// 如果账号正确，开通气泡
						AnGuoManager.Instance().isShowBobble((Activity)AppConfig2.appContext, loginflag);
					}
 
					break;
			}
		}
	}

	@Override
	protected final void initViews() {
		// 正在显示某些Dialog时关闭急速登录气泡
		AnGuoManager.Instance().isShowBobble((Activity)AppConfig2.appContext,false);
		
		payInfo = getIntent().getParcelableExtra("payInfo");
		if (payInfo!=null) {
			if(dialog!=null){
				dialog.setOnCancelListener(new PayCancelListener(this));
			}
			
			// GameUserServer must be non-null for trim; an empty or whitespace-only value stops
			// the flow before any request is made.
			if(TextUtils.isEmpty(payInfo.getGameUserServer().trim())){
				errorMsgText.setText("GameUserServer值不能为空");
				showDialogView(errorView);
				return;
			}
			
			if (!SdkUtils.isNetworkConnected(this)) { // 无网络连接
				checkNetwork();
				return;
			} else {
				if (progressBar!=null&&!progressBar.isShowing()) {
					progressBar.show();
				}
				// Clearing the flag marks a first attempt, so onPermissionReady posts the order
				// rather than the retry view.
				needsRetry = false;
				checkAndRequestPermissions();
			}
		} else {
			errorMsgText.setText("PayInfo未初始化");
			showDialogView(errorView);
		}
	}
	
	@Override
	final void onPermissionReady() {
		if (!needsRetry) {// 2秒后下单
			new Handler().postDelayed(new PayOrderRunnable(this), 2000);
		} else {// 如果需要重复提交
			// On the retry path the dialog cannot be dismissed by touching outside it, and no
			// order is posted here.
			dialog.setCanceledOnTouchOutside(false);
			showDialogView(tokenErrorView);
			sureButton.setOnClickListener(new PayPasswordClickListener(this));
		}
	}
	
}
