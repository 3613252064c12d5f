/*
 * Builds a list of the current login's sub-accounts from AppConfig2.subUserList, highlighting the
 * row whose name equals AppConfig2.subUserName, and lets the user add a sub-account or switch to
 * another one. A newly added account comes back through onActivityResult with request code 101 and
 * is appended both to the adapter's list and to the shared static list. A switch is confirmed in
 * the dialog from showSwitchAccountDialog, and the server reply arrives in OnCallBack as
 * ACTION_PC_WALLET_LOGIN. On success the reply's "data" fields are written into AppConfig2, stored
 * through SdkUtils and reported to AppConfig2.loginCallBack, and a RestartRunnable is posted. On
 * failure the highlight returns to currentPosition and an error view is shown.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.adapter.BrushLittleAdapter;
import com.quatavo.sdk.bean.BobbleSubUserList;
import com.quatavo.sdk.bean.BrushLittleBean;
import com.quatavo.sdk.bean.UserInfoLogin;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.util.ActivityRegistry;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 个人中心刷小号页面
 */

public class AGPersonalCenterBrushLittleActivity extends AGBasicActivity implements
		AGCallBack {


	private ListView listView;
	/**
	 * One row per sub-account, in the same order as AppConfig2.subUserList; onActivityResult
	 * appends to both, so a row index stays aligned with the shared list.
	 */
	ArrayList<BrushLittleBean> accountBeans;
	/**
	 * Assigned the same list object as accountBeans rather than a copy, so flag changes made
	 * through either name affect both.
	 */
	ArrayList<BrushLittleBean> visibleBeans;
	BrushLittleAdapter adapter;
	private LinearLayout addAccountLayout;

	/**
	 * Index of the row that matched AppConfig2.subUserName when the screen was built; it stays 0
	 * if no row matched. Every failure path restores the highlight to this row.
	 */
	int currentPosition;
	/**
	 * Read only on a successful switch, to take the new sub-account name; it must index the row
	 * the switch was requested for when the reply arrives.
	 */
	int selectedPosition;
	/**
	 * Filled from the "username" entry of the "queryCondition" preferences just before the user
	 * record is inserted or updated.
	 */
	private String savedUsername;
	/**
	 * Refers to AppConfig2.subUserList itself, not a copy.
	 */
	private List<BobbleSubUserList> subUsers;

	static {
		AGPersonalCenterBrushLittleActivity.class.getSimpleName();
	}

	/**
	 * 询问是否切换小号登录
	 */
	static void showSwitchAccountDialog(AGPersonalCenterBrushLittleActivity activity) {
		// The dialog is not cancelable, so it closes only through the confirm listener or the
		// cancel listener.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage("是否切换小号登录！");
		builder.setTitle("提示");
		builder.setCancelable(false);
		builder.setPositiveButton("确认", new ConfirmSwitchListener(activity));
		builder.setNegativeButton("取消", new CancelSwitchListener(activity));
		builder.create().show();
	}

	@Override
	protected final void initViews() {
		contentView = inflater.inflate(SdkUtils.getResourceId(getBaseContext(), "layout", "ag_personal_center_brush_little"), null);
		setContentView(contentView);
		// Cleared on every build so that it holds a name only after a successful switch, where it
		// is set and then copied into subUserName.
		AppConfig2.switchSubUserName = "";

		Map<String,String> accountMap=new HashMap<String,String>();

		String savedSubUsername = getIntent().getStringExtra("clickuname");
		accountBeans=new ArrayList<BrushLittleBean>();
		visibleBeans=accountBeans;
		subUsers=AppConfig2.subUserList;
		// A null or empty list leaves the screen with no rows. Example: names [a, b, c] with
		// subUserName "b" give flags false, true, false and currentPosition 1.
		if(subUsers!=null&&subUsers.size()>0) {
			for (int i = 0; i < subUsers.size(); i++) {
				BrushLittleBean bean=new BrushLittleBean();
				bean.setName(subUsers.get(i).getSub_user_name());
				if (AppConfig2.subUserName.equals(subUsers.get(i).getSub_user_name())) {
					bean.setVisible(true);
					currentPosition=i;
				} else {
					bean.setVisible(false);
				}
				accountBeans.add(bean);
				visibleBeans=accountBeans;
			}
		}

		closeButton = (ImageView) contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_title_close"));
		goBackButton = (ImageView) contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_title_goback"));
		titleText = (TextView) contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_title_tv"));
		versionText = (TextView) contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_title_tv_version"));
		listView=(ListView)contentView.findViewById(SdkUtils.getResourceId(getBaseContext(),"id","ag_listview"));
		addAccountLayout=(LinearLayout)contentView.findViewById(SdkUtils.getResourceId(getBaseContext(),"id","ag_ll_add"));
		// The adapter is given accountBeans, so later flag changes on the beans show after
		// notifyDataSetChanged.
		adapter=new BrushLittleAdapter(this,accountBeans);
		listView.setAdapter(adapter);
		// With a transparent selector, only the bean's visible flag marks the active row.
		listView.setSelector(android.R.color.transparent);
		/**
		 * 返回页面
		 */
		goBackButton.setOnClickListener(new TitleBackClickListener(this));
        /**
         * 添加新帐号
         */
        addAccountLayout.setOnClickListener(new AddAccountClickListener(this));

		/**
		 * 点击刷小号
		 */
		listView.setOnItemClickListener(new AccountItemClickListener(this));
		setTitleText(getResources().getString(SdkUtils.getResourceId(getBaseContext(), "string", "ag_pc_flush_little")));
		ActivityRegistry.register(this);
	}

	@Override
	final void onPermissionReady() {
		// Runs the switch confirmation as soon as permissions are reported ready.
		showSwitchAccountDialog(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 101 with RESULT_OK and non-null data is handled; the new name and guid
		// come from the "et_brush_little_str" and "sub_guid" extras.
		if(resultCode==RESULT_OK&&requestCode==101){
			if(data!=null){
       			String subUserName=data.getStringExtra("et_brush_little_str");
				String subGuid = data.getStringExtra("sub_guid");
				BrushLittleBean bean=new BrushLittleBean();
				bean.setName(subUserName);
				// The added account starts unhighlighted, so the current selection does not
				// change.
				bean.setVisible(false);
				accountBeans.add(bean);
				if(adapter!=null){
					adapter.setBrushList(accountBeans);
					adapter.notifyDataSetChanged();
				}
				BobbleSubUserList subUser = new BobbleSubUserList();
				subUser.setSub_user_name(subUserName);
				subUser.setSub_guid(subGuid);
				// Appended to the static list so the account remains after this screen closes,
				// keeping the same index as its row in accountBeans.
				AppConfig2.subUserList.add(subUser);
			}
		}

	}

	@Override
	protected void onResume() {
		super.onResume();

	}

    @Override
    public void OnCallBack(ActionType type, ActionResult actionResult) {
        // Only ACTION_PC_WALLET_LOGIN is handled; every other action type falls through with no
        // effect.
        switch (type) {
            case ACTION_PC_WALLET_LOGIN://切换登录接口
				LogUtil.log("AGSdkLog", "刷小号接口调式1");
				LogUtil.log("AGSdkLog", actionResult.message, LogUtil.getTag("AGPersonalCenterBrushLittleActivity"));
				// A code of -1 shows the network-timeout string instead of parsing the message.
				if (actionResult.code == -1) {
					errorMsgText.setText(SdkUtils.getResourceId(getApplicationContext(), "string", "ag_link_network_timeout"));
					showDialogView(errorView);
				} else {
					if (actionResult.message.toString() == null || "".equals(actionResult.message.toString())) {
						if(AppConfig2.loginCallBack != null) {
							AppConfig2.loginCallBack.onLoginFailed("failed");
						}
						// Clearing every flag and then re-marking currentPosition undoes the
						// user's pick. Example: three rows, current 1, picked 2, giving false,
						// true, false afterwards.
						for (BrushLittleBean bean:visibleBeans) {
							bean.setVisible(false);
						}
						visibleBeans.get(currentPosition).setVisible(true);
						adapter.setBrushList(visibleBeans);
						adapter.notifyDataSetChanged();
						errorMsgText.setText("服务器忙");
						showDialogView(errorView);
					} else {
						try {
							/**
							 * 解析jsons格式数据
							 */
                            JSONObject jsonResult = new JSONObject(actionResult.message.toString());
                            // org.json's getJSONObject throws a JSONException when "data" is
                            // missing or not an object, so that case is handled by the catch block
                            // below.
                            JSONObject jsonObject = jsonResult.getJSONObject("data");
                            if (jsonObject != null) {
								// The name is taken from accountBeans at selectedPosition before
								// any other state changes, and it is later copied into
								// subUserName.
								AppConfig2.switchSubUserName = accountBeans.get(selectedPosition).getName();
                                UserInfoLogin userInfoLoginResult = new UserInfoLogin();
                                // Each field is copied only when its key is present and not JSON
                                // null, so an absent key keeps the earlier AppConfig2 value.
                                if (!jsonObject.isNull("guid")) {
									AppConfig2.guid = jsonObject.getString("guid");
                                }
                                if (!jsonObject.isNull("last_login")) {
									AppConfig2.lastLogin = jsonObject.getString("last_login");
                                }
                                if (!jsonObject.isNull("passport_id")) {
									AppConfig2.passportId = jsonObject.getString("passport_id");
                                }
                                if (!jsonObject.isNull("tel_binded_status")) {
									AppConfig2.telBindedStatus = jsonObject.getString("tel_binded_status");
                                }

								AppConfig2.subUserName = AppConfig2.switchSubUserName;
                                if (!jsonObject.isNull("this_login")) {
									AppConfig2.thisLogin = jsonObject.getString("this_login");
                                }
                                if (!jsonObject.isNull("token")) {
									AppConfig2.token = jsonObject.getString("token");
                                }
                                if (!jsonObject.isNull("token_key")) {
									AppConfig2.tokenKey = jsonObject.getString("token_key");
                                }
                                if (!jsonObject.isNull("user_name")) {
									AppConfig2.userName = jsonObject.getString("user_name");
                                }
                                if (!jsonObject.isNull("user_tel")) {
									AppConfig2.userTel = jsonObject.getString("user_tel");
                                }
                                if (!jsonObject.isNull("user_guid")) {
									AppConfig2.userGuid = jsonObject.getString("user_guid");
                                }
                                // Built from AppConfig2 after the copies, so the result holds the
                                // new values, or the old ones for keys the reply lacked.
                                userInfoLoginResult.setToken_key(AppConfig2.tokenKey);
                                userInfoLoginResult.setUsername(AppConfig2.userName);
                                userInfoLoginResult.setUid(AppConfig2.guid);
                                SdkUtils.saveToPrefs(this, "account", AppConfig2.guid);
                                //插入数据库
                                SdkUtils sdkUtils = new SdkUtils(getApplicationContext());
                                savedUsername = AppConfig2.appContext.getSharedPreferences("queryCondition", Context.MODE_PRIVATE).getString("username", "");
                                String userSdkToken = sdkUtils.getTokenByGuid(AppConfig2.guid);
                                // An empty token for this guid means no stored record, so a record
                                // is inserted. Otherwise the stored record is updated, and that
                                // update call passes neither userName nor pendingOrder.
                                if (TextUtils.isEmpty(userSdkToken)) {
                                    //用户id不存在,插入数据
                                    sdkUtils.insertUser(AppConfig2.guid, AppConfig2.lastLogin, AppConfig2.passportId, AppConfig2.subUserName, AppConfig2.telBindedStatus, AppConfig2.thisLogin, AppConfig2.token, AppConfig2.tokenKey, AppConfig2.userName, AppConfig2.userTel, AppConfig2.userGuid, AppConfig2.pendingOrder, savedUsername);
                                } else {
                                    //用户id已经存在,更新数据
                                    sdkUtils.updateUser(AppConfig2.guid, AppConfig2.token, AppConfig2.thisLogin, AppConfig2.lastLogin, AppConfig2.passportId, AppConfig2.subUserName, AppConfig2.telBindedStatus, AppConfig2.tokenKey, AppConfig2.userTel, AppConfig2.userGuid, savedUsername);
                                }
                                Toast.makeText(getApplicationContext(), "切换成功", Toast.LENGTH_LONG).show();
                                if (AppConfig2.loginCallBack != null) {
                                    //通知游戏端 登录成功
                                    AppConfig2.loginCallBack.onLoginSuccess(userInfoLoginResult);
                                }

								/**
								 * 刷新游戏中大小玩家信息
								 */
								AnGuoManager.Instance().isShowBobble((Activity) AppConfig2.appContext, true);
                                // The Handler is bound to the current thread's looper, and
                                // RestartRunnable runs one second after the toast and the login
                                // callback.
                                new Handler().postDelayed(new RestartRunnable(this), 1000);

                            } else {
                                if (AppConfig2.loginCallBack != null) {
                                    AppConfig2.loginCallBack.onLoginFailed("failed");
                                }
								for (BrushLittleBean bean:visibleBeans) {
									bean.setVisible(false);
								}
								visibleBeans.get(currentPosition).setVisible(true);
								adapter.setBrushList(visibleBeans);
								adapter.notifyDataSetChanged();
                                errorMsgText.setText("没有数据");
                                showDialogView(errorView);
                            }
						} catch (JSONException e) {
							for (BrushLittleBean bean:visibleBeans) {
								bean.setVisible(false);
							}
							visibleBeans.get(currentPosition).setVisible(true);
							adapter.setBrushList(visibleBeans);
							adapter.notifyDataSetChanged();
							errorMsgText.setText("服务器忙");
							showDialogView(errorView);
						}
					}
                }
                break;
        }
    }
}
