/*
 * Acts as a loading step: it fetches wallet data and, on success, hands it to
 * AGPersonalCenterWalletActivity and closes itself. initViews checks the network or asks for
 * permissions. onPermissionReady shows progress and posts WalletBeforeLoadRunnable after 2000 ms,
 * and the reply arrives in OnCallBack. Failures stay on this screen in the error dialog.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Handler;

import com.quatavo.sdk.bean.PCWalletResultData;
import com.quatavo.sdk.bean.PCWalletResultInfo;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.SdkUtils;

public class AGPersonalCenterWalletBeforeActivity extends AGBasicActivity implements AGCallBack {

	@Override
	public void OnCallBack(ActionType action, ActionResult result) {
		if(progressBar!=null&&progressBar.isShowing()){
			progressBar.disMissMyProgressBar();
		}
		// Code -1 is checked before the action switch, so it shows the fixed timeout text for any
		// action.
		if (result.code == -1) {
			hideProgress();
			errorMsgText.setText("网络链接超时");
			showDialogView(errorView);
		} else {
			switch (action) {
			case ACTION_PC_WALLET:
				if (result != null && !SdkUtils.isBlank(result.message)) {
					JsonParser.getInstance();
					PCWalletResultInfo walletResult = JsonParser.parsePCWalletResult(result.message);
					if (walletResult != null) {
						// A non-"0" errno shows the server's own errmsg; a null parse, a null data
						// object or a blank message shows a fixed busy text.
						if("0".equals(walletResult.getErrno())){
							PCWalletResultData walletInfo = walletResult.getData();
							if(walletInfo != null){
								Intent intent = new Intent(getBaseContext(), AGPersonalCenterWalletActivity.class);
								intent.putExtra(getPackageName()+PCWalletResultData.class.getSimpleName(), walletInfo);
								startActivity(intent);
								// Finishing removes this loading screen, so Back from the wallet
								// screen does not return to it.
								finish();
							} else {
								errorMsgText.setText("服务器忙");
								showDialogView(errorView);
							}
						}else{
							errorMsgText.setText(walletResult.getErrmsg());
							showDialogView(errorView);
						}

					}else{
						errorMsgText.setText("服务器忙");
						showDialogView(errorView);
					}

				} else {
					errorMsgText.setText("服务器忙");
					showDialogView(errorView);
				}
				break;

			default:
				break;
			}
		}

	}

	@SuppressWarnings("deprecation")
	@Override
	protected final void initViews() {
		applyOrientation();
		// The cancel listener is set only if the base class has created the dialog by now.
		if(dialog!=null){
			dialog.setOnCancelListener(new WalletBeforeCancelListener(this));		
		}
		if(!SdkUtils.isNetworkConnected(this)){
			checkNetwork();
		}else{
			checkAndRequestPermissions();
		}
	}

	@Override
	final void onPermissionReady() {
		if(progressBar!=null&&!progressBar.isShowing()){
			progressBar.show();
		}

		// Handler() binds to the looper of the calling thread; the request starts 2000 ms after
		// permissions are ready.
		new Handler().postDelayed(new WalletBeforeLoadRunnable(AGPersonalCenterWalletBeforeActivity.this), 2000);
	}


}
