/*
 * Builds and drives a personal-center screen from the static state in AppConfig2 as it stands when
 * initViews runs: account and sub-account names, level, experience and point balance, avatar, an
 * ad banner and a grid of modules. initViews ends by setting pendingStep to 0 and asking for
 * permissions. onPermissionReady then branches on pendingStep to start a sync thread or post a
 * delayed task. Server replies come back through OnCallBack, keyed by ActionType. They merge fresh
 * data into AppConfig2.bobbleResult and refresh the grid, open the password, wallet or sub-account
 * screens, or show the inherited error and token dialog views.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.BobbleResultData;
import com.quatavo.sdk.bean.BobbleResultInfo;
import com.quatavo.sdk.bean.BobbleUserInfo;
import com.quatavo.sdk.bean.FloatBubbleModule;
import com.quatavo.sdk.bean.PCWalletResultData;
import com.quatavo.sdk.bean.PCWalletResultInfo;
import com.quatavo.sdk.bean.PayUserInfoResultInfo;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.util.ActivityRegistry;
import com.quatavo.sdk.util.FloatConfigStore;
import com.quatavo.sdk.util.ImageDownloader;
import com.quatavo.sdk.util.ImageLoader;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;
import com.quatavo.sdk.view.CircleImageDrawable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 个人中心主页
 */
public class AGPersonalCenterActivity extends AGBasicActivity implements
		AGCallBack {
	private TextView unameText;
	private TextView sonUnameText;
	private ImageView headImage;
	private TextView sonUnameDesText;
	private TextView serviceQqText;
	private Button exitButton;// 返回到login界面按钮
	private Button flushButton;// 刷新
	private ImageView adImage;// 广告条
	ImageView pointBalanceIcon; // 米币icon
	ImageView levelIcon; // 经验值icon
	TextView levelText; // 等级
	TextView expText; // 经验值：xx/xx
	TextView pointBalanceText; // 米币：xx
	private RelativeLayout adLayout;// 广告条布局
	private ScrollView contentScrollView;// 内容布局

	private GridView gridView;// 多精灵gridview
	/**
	 * List returned by the shared result's getFloat_conf() when initViews ran; OnCallBack reads
	 * entries from it by index when it rebuilds floatBubbleMap.
	 */
	private List<FloatBubbleModule> floatConfList;
	BobbleResultData bobbleResult;
	/**
	 * Index-to-URL map built alongside floatBubbleMap, holding "" in the padding slots.
	 */
	Map<Integer, String> floatBubbleUrls;
	/**
	 * Keys run from 0 to the padded cell count minus one, and padding cells map to null. This map
	 * reference is handed to the adapter in initViews, and OnCallBack writes into it before
	 * calling notifyDataSetChanged.
	 */
	HashMap<Integer, FloatBubbleModule> floatBubbleMap;// 存放floatBubbleModule，用于gridview显示的数据来源
	private BobbleUserInfo userInfo;// 用户个人信息

	private com.quatavo.sdk.adapter.FloatBubbleAdapter gridAdapter;
	/**
	 * Holds -1 until initViews has built the screen, then 0; onPermissionReady branches on it, and
	 * 1 to 4 select the delayed tasks.
	 */
	int pendingStep = -1;

	/**
	 * Inflates the layout by resource name and builds the grid data. It then fills each view from
	 * AppConfig2 and the "queryCondition" preferences, wires the listeners and registers the
	 * activity, and it triggers the permission check only at the very end.
	 */
	@Override
	protected final void initViews() {
		Intent intent = getIntent();
		intent.getStringExtra("bobbleInfo");
		// 动态加载layout
		int layoutId = SdkUtils.getResourceId(getBaseContext(), "layout",
				"ag_prosonal_center");
		contentView = inflater.inflate(layoutId, null);
		setContentView(contentView);
		BobbleResultData floatConf = null;
		// With no shared result, both the module list and the result stay null, and the grid gets
		// an empty map.
		if (null != AppConfig2.bobbleResult) {
			floatConfList = AppConfig2.bobbleResult.getFloat_conf();
			floatConf = AppConfig2.bobbleResult;
		} else {
			floatConfList = null;
			floatConf = null;
		}
		bobbleResult = floatConf;
		floatBubbleUrls = new HashMap<Integer, String>();
		floatBubbleMap = new HashMap<Integer, FloatBubbleModule>();
		if (null != floatConfList) {
			// Keys are list positions, so a null entry leaves a gap at its index instead of
			// shifting later modules down.
			for (int i = 0; i < floatConfList.size(); i++) {
				FloatBubbleModule floatBubbleModule = floatConfList.get(i);
				if (null != floatBubbleModule) {
					String floatBubbleUrl = floatBubbleModule.getUrl();
					floatBubbleMap.put(i, floatBubbleModule);
					floatBubbleUrls.put(i, floatBubbleUrl);
				}
			}

			// Pads the grid to full rows. For example, 7 modules on a phone give 3 columns and 7 %
			// 3 = 1, so 2 null cells go in at keys 7 and 8, making 9 cells. On a tablet, 5 columns
			// give 7 % 5 = 2, so 3 cells go in at keys 7 to 9. An empty list skips this block and
			// leaves AppConfig2.gridColumns at its earlier value, which setNumColumns then uses.
			if (floatConfList.size() > 0) {
				if (SdkUtils.isTablet(getBaseContext())) {
					AppConfig2.gridColumns = 5;
				} else {
					AppConfig2.gridColumns = 3;
				}
				if (floatConfList.size() % AppConfig2.gridColumns != 0) {// 不整除要补位
					for (int i = 0; i < AppConfig2.gridColumns
							- floatConfList.size() % AppConfig2.gridColumns; i++) {
						floatBubbleMap.put(floatConfList.size() + i, null);
						floatBubbleUrls.put(floatConfList.size() + i, "");
					}
				}
			}
		}
		// userInfo is read separately; a null shared result leaves it null, and the account
		// section is then cleared further down.
		if (null != AppConfig2.bobbleResult) {
			userInfo = AppConfig2.bobbleResult.getUser_info();
		} else {
			userInfo = null;
		}
		// 加载布局
		findTitleViews();

		gridView = (GridView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_gridview"));
		gridAdapter = new com.quatavo.sdk.adapter.FloatBubbleAdapter(getBaseContext(),
				floatBubbleMap);
		gridView.setAdapter(gridAdapter);

		gridView.setNumColumns(AppConfig2.gridColumns);
		gridView.setHorizontalSpacing(2);// 设置图片之间横向间距
		gridView.setVerticalSpacing(2);// 设置图片之间纵向间距
		// 在图片的距离不够大的情况下 设置图片值显示到自己的空间上
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);


		// 按钮设置
		exitButton = (Button) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_btn_exit"));
		flushButton = (Button) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_iv_flush_little"));
		// Visible by default; the sub-account switch below may hide it again.
		flushButton.setVisibility(View.VISIBLE);// 程序打开默认显示刷新按钮

		unameText = (TextView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_tv_uname"));
		sonUnameText = (TextView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_tv_son_uname"));
		sonUnameDesText = (TextView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_tv_son_uname_des"));
		serviceQqText = (TextView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_personal_center_service_qq"));
		adImage = (ImageView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_iv_ad"));
		// Any other login type leaves the layout's own text in place.
		if ("third".equals(AppConfig2.loginType)) {// 第三方服务QQ
			serviceQqText.setText(AppConfig2.thirdPartyServiceQq);
		} else if ("7659".equals(AppConfig2.loginType)) {// 平台服务QQ
			serviceQqText.setText(AppConfig2.serviceQq);
		}
		// The stored name replaces the layout text only when it is non-empty; onResume repeats
		// this read.
		SharedPreferences preferences = getSharedPreferences(
				"queryCondition", Activity.MODE_PRIVATE);
		String subname = preferences.getString("username", "");
		if (!"".equals(subname)) {
			unameText.setText(subname);
		}
		LogUtil.log("AGSdkLog", "个人中心subname=" + AppConfig2.subUserName);
		sonUnameText.setText(AppConfig2.subUserName);

		headImage = (ImageView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_iv_account"));
		levelIcon = (ImageView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_iv_account_level"));
		pointBalanceIcon = (ImageView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_iv_account_point_balance"));
		expText = (TextView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_tv_account_exp"));
		pointBalanceText = (TextView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_tv_account_point_balance"));
		levelText = (TextView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_tv_account_level"));
		adLayout = (RelativeLayout) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_rl_ad"));
		contentScrollView = (ScrollView) contentView.findViewById(SdkUtils
				.getResourceId(getBaseContext(), "id", "ag_scrollview"));

		// Only "1" and "0" act; a blank or other value leaves the refresh button visible and the
		// sub-account views as the layout sets them.
		if (!SdkUtils.isBlank(AppConfig2.subAccountSwitch)) {
			if ("1".equals(AppConfig2.subAccountSwitch)) {
				flushButton.setVisibility(View.VISIBLE);
				sonUnameDesText.setVisibility(View.VISIBLE);
				sonUnameText.setVisibility(View.VISIBLE);
			} else if ("0".equals(AppConfig2.subAccountSwitch)) {
				flushButton.setVisibility(View.GONE);
				sonUnameDesText.setVisibility(View.GONE);
				sonUnameText.setVisibility(View.GONE);
			}
		}

		// show_point and show_level each act only on "1" (fill in) or "0" (hide); any other value
		// leaves that section as the layout draws it.
		if (null != userInfo) {
			if ("1".equals(userInfo.getShow_point())) { // 米币
				pointBalanceText.setText(userInfo.getPoint_balance());
				// Without a picture URL the bundled drawable is used. With one, the URL is first
				// stored as the view's tag, and then ImageLoader loads a 35dp image.
				if (userInfo.getPoint_pic() != null
						&& !"".equals(userInfo.getPoint_pic())) {
					pointBalanceIcon.setTag(userInfo.getPoint_pic());
					new ImageLoader(this, ImageLoader.createCache(getBaseContext()),
							pointBalanceIcon, userInfo.getPoint_pic(),
							"PersonCenter", SdkUtils.dpToPx(this, 35.0F),
							SdkUtils.dpToPx(this, 35.0F));
				} else {
					pointBalanceIcon.setImageResource(SdkUtils.getResourceId(
							getBaseContext(), "drawable", "ag_money"));
				}
			} else if ("0".equals(userInfo.getShow_point())) {
				LinearLayout pointBalanceLayout = (LinearLayout) contentView
						.findViewById(SdkUtils.getResourceId(getBaseContext(),
								"id", "ag_ll_account_balance"));
				// INVISIBLE keeps the section's space; the whole account row is removed only when
				// both flags are "0".
				pointBalanceLayout.setVisibility(View.INVISIBLE);// 隐藏
			}
			// Experience renders as current/max; for example, 120 and 500 give "120/500".
			if ("1".equals(userInfo.getShow_level())) {
				// 经验
				expText.setText(String.valueOf(userInfo.getUser_exp()) + "/"
						+ userInfo.getLevel_max_exp());
				// 等级
				levelText.setText(userInfo.getUser_level());

				if (userInfo.getLevel_pic() != null
						&& !"".equals(userInfo.getLevel_pic())) {
					levelIcon.setTag(userInfo.getLevel_pic());
					new ImageLoader(this, ImageLoader.createCache(getBaseContext()),
							levelIcon, userInfo.getLevel_pic(), "PersonCenter",
							SdkUtils.dpToPx(this, 35.0F), SdkUtils.dpToPx(this,
									35.0F), true);
				} else {
					levelIcon.setImageResource(SdkUtils.getResourceId(getBaseContext(),
							"drawable", "ag_experience"));
				}
			} else if ("0".equals(userInfo.getShow_level())) {
				LinearLayout levelLayout = (LinearLayout) contentView
						.findViewById(SdkUtils.getResourceId(getBaseContext(),
								"id", "ag_ll_account_level"));
				levelLayout.setVisibility(View.INVISIBLE);
			}
			// GONE here, unlike the INVISIBLE above, so the row also gives up its space.
			if ("0".equals(userInfo.getShow_point())
					&& "0".equals(userInfo.getShow_level())) {
				LinearLayout accountLayout = (LinearLayout) contentView
						.findViewById(SdkUtils.getResourceId(getBaseContext(),
								"id", "ag_ll_account"));
				accountLayout.setVisibility(View.GONE);
			}
		} else {
			// With no user info, the three texts are cleared.
			expText.setText("");
			pointBalanceText.setText("");
			levelText.setText("");
		}

		// Fixed 75dp square for the avatar.
		headImage.setLayoutParams(new LinearLayout.LayoutParams(SdkUtils.dpToPx(
				getBaseContext(), 75.0F), SdkUtils.dpToPx(getBaseContext(), 75.0F)));

		// 设置头像
		if (AppConfig2.avatarCached && AppConfig2.headImageFile != null
				&& ImageDownloader.progress == 0) {// 本地缓存文件存在&&下载成功
			String headImageUrl = AppConfig2.headImageFile.getAbsolutePath();
			String name = "";
			// Takes the last path segment as the file name; ".../cache/user1_head.png" gives
			// "user1_head.png". The file is used only if that name starts with
			// AppConfig2.userName, so a file cached for another account falls back to the default
			// head image.
			String[] nameS = headImageUrl.split("/");
			if (nameS != null && nameS.length > 0) {
				name = nameS[nameS.length - 1];
			}
			if (!SdkUtils.isBlank(name)
					&& name.startsWith(AppConfig2.userName)) {// 缓存文件名需以用户名开头才有效
				Bitmap bitmap = BitmapFactory
						.decodeFile(AppConfig2.headImageFile.getAbsolutePath());
				headImage.setImageDrawable(new CircleImageDrawable(bitmap));
			} else {
				headImage.setImageResource(SdkUtils.getResourceId(
						getBaseContext(), "drawable",
						"ag_head_image"));// 默认头像
			}
		} else {
			headImage.setImageResource(SdkUtils.getResourceId(getBaseContext(),
					"drawable", "ag_head_image"));// 默认头像
		}
		// 设置广告栏
		if (AppConfig2.adImageCached && AppConfig2.adImageFile != null
				&& ImageDownloader.progress == 0) {// 本地缓存文件存在&&下载成功
			Bitmap bitmap = BitmapFactory.decodeFile(AppConfig2.adImageFile
					.getAbsolutePath());
			adImage.setScaleType(ImageView.ScaleType.FIT_XY);
			// The banner is 60dp high and stretched with FIT_XY. The scroll view then gets a 60dp
			// top margin plus a 60dp bottom margin that matches the banner height.
			adImage.setLayoutParams(new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, SdkUtils.dpToPx(
							getBaseContext(), 60.0F)));
			adImage.setImageBitmap(bitmap);
			adLayout.setVisibility(View.VISIBLE);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0,
					SdkUtils.dpToPx(getBaseContext(), 60.0F), 0,
					SdkUtils.dpToPx(getBaseContext(), 60.0F));
			contentScrollView.setLayoutParams(layoutParams);
		} else {// 广告图片文件不存在or下载失败
			// Without a banner, only the 60dp top margin remains, so the content can reach the
			// bottom edge.
			adLayout.setVisibility(View.GONE);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.setMargins(0,
					SdkUtils.dpToPx(getBaseContext(), 60.0F), 0, 0);
			contentScrollView.setLayoutParams(layoutParams);
		}

		// Each listener is given this activity so it can call back into it.
		goBackButton.setOnClickListener(new PersonalCenterCloseListener(this));
		exitButton.setOnClickListener(new PersonalCenterLogoutListener(this));
		flushButton.setOnClickListener(new PersonalCenterAuthClickListener(this));
		adImage.setOnClickListener(new PersonalCenterRechargeClickListener(this));
		
		gridView.setOnItemClickListener(new PersonalCenterItemClickListener(this));
		
		setTitleText(getResources().getString(
				SdkUtils.getResourceId(getBaseContext(), "string",
						"ag_title_tv11")));
		// 将当前Activity加入到Registry中去
		ActivityRegistry.register(this);
		// Must be set before checkAndRequestPermissions, because onPermissionReady reads it to
		// choose the sync-thread branch on this first pass.
		pendingStep = 0;
		checkAndRequestPermissions();
	}

	/**
	 * Dispatches on pendingStep. 0 starts a background sync thread. 1 to 3 show the progress bar
	 * if it is hidden and post a task to run 2000 ms later. 4 dismisses the dialog, shows progress
	 * and posts its task 2000 ms later. Any other value does nothing. A new Handler() binds to the
	 * looper of the calling thread, so the delayed tasks run on that thread.
	 */
	@Override
	final void onPermissionReady() {
		switch (pendingStep) {
		case 0:
			Thread thread = new PersonalCenterSyncThread(this);
			thread.start();
			break;
		case 1:// 切换账号
			// The isShowing check keeps show from being called on a bar that is already visible.
			if (progressBar != null && !progressBar.isShowing()) {
				progressBar.show();
			}
			Handler handler = new Handler();
			handler.postDelayed(new PersonalCenterFetchTask(this), 2000);
			break;
		case 2:// 密码管理
			if (progressBar != null && !progressBar.isShowing()) {
				progressBar.show();
			}
			Handler logoutHandler = new Handler();
			logoutHandler.postDelayed(new PersonalCenterLoadTask(this), 2000);
			break;
		case 3:// 钱包
			if (progressBar != null && !progressBar.isShowing()) {
				progressBar.show();
			}
			Handler timeoutHandler = new Handler();
			timeoutHandler.postDelayed(new PersonalCenterRefreshTask(this), 2000);
			break;
		case 4:// 恢复到登录界面
			dismissDialog();
			showProgress();
			Handler resumeHandler = new Handler();
			resumeHandler.postDelayed(new PersonalCenterLoginTask(this), 2000);
			break;
		}
	}

	/**
	 * Shared handler for errno 2001, 2002 and 2003 in the password, wallet and sub-account
	 * replies. It turns off auto-login and stops the dialog closing on an outside touch. It then
	 * shows tokenErrorView and wires the password field's focus listener and the submit button.
	 */
	private void setupListeners() {
		AppConfig2.autoLogin = false;
		dialog.setCanceledOnTouchOutside(false);
		showDialogView(tokenErrorView);
		pwdEdit.setOnFocusChangeListener(new PersonalCenterPasswordFocusListener(this));
		sureButton.setOnClickListener(new PersonalCenterPasswordSubmitListener(this));
	}

	/**
	 * Only a canceled result that carries data updates the sub-account name, from the "sonUname"
	 * extra. The request code is not checked; the only screen started for a result here is the
	 * sub-account list, with code 0.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_CANCELED && null != data) {
			Bundle b = data.getExtras();
			String sonUname = b.getString("sonUname");
			sonUnameText.setText(sonUname);
		}
	}

	/**
	 * Clears the shared centerOpen flag before the base class tears down.
	 */
	@Override
	protected void onDestroy() {
		AppConfig2.centerOpen = false;
		super.onDestroy();
	}

	/**
	 * A back press posts the bobble refresh task to run 500 ms later; the event still goes to
	 * super, so the normal back handling is not blocked.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			new Handler().postDelayed(new PersonalCenterBobbleRefreshTask(this), 500);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Re-reads the stored username on every resume, so a name changed on another screen shows
	 * here.
	 */
	@Override
	protected void onResume() {
		SharedPreferences preferences = getSharedPreferences(
				"queryCondition", Activity.MODE_PRIVATE);
		String subname = preferences.getString("username", "");
		if (!"".equals(subname)) {
			unameText.setText(subname);
		}
		super.onResume();
	}

	/**
	 * First hides the progress bar if it is showing, then branches on the action type. The
	 * password, wallet and sub-account branches share one scheme. Code -1 shows the
	 * network-timeout string. Errno "0" with data opens the next screen, and "2001" to "2003" go
	 * to setupListeners. Any other errno shows errmsg in a dialog that closes on an outside touch.
	 * An unparsable reply, an empty reply or null data shows "没有数据".
	 */
	@Override
	public void OnCallBack(ActionType actionType,
			com.quatavo.sdk.manager.ActionResult result) {
		LogUtil.log("AGSdkLog", "个人中心接口调式");
		LogUtil.logDetail("AGSdkLog", result.message, LogUtil.callerOf("AGPersonalCenterActivity"));
		if (null != progressBar) {
			if (progressBar.isShowing()) {
				if (null != progressBar) {
					progressBar.disMissMyProgressBar();
				}
			}
		}

		switch (actionType) {
		case ACTION_LOGIN:
			// The username comes from the application context's preferences; it is passed to
			// handleLoginResult only when the reply text is non-empty.
			SharedPreferences per = AppConfig2.appContext.getSharedPreferences(
					"queryCondition", Context.MODE_PRIVATE);
			String username = per.getString("username", "");
			if (!TextUtils.isEmpty(result.message)) {
				SdkUtils.handleLoginResult(result.message, this, dialog,
						1,
						errorMsgText, errorView, username);
			}
			break;
		case ACTION_FLOAT_BOBBLE:
			LogUtil.log("AGSdkLog","刷新线程name：" + Thread.currentThread().getName() + "线程id："+ Thread.currentThread().getId());
			if (null != result && !SdkUtils.isBlank(result.message)
					&& !"".equals(result.message)) {
				// Acts only on code -1 (a timeout toast) or code 1; other codes are ignored.
				if (result.code == -1) {
					Toast.makeText(getBaseContext(), "网络连接超时",
							Toast.LENGTH_LONG).show();
				} else if (result.code == 1) {
					String data = result.message.toString();
					JsonParser jp = JsonParser.getInstance();
					BobbleResultInfo bobbleResultInfo = jp
							.parseBobbleResult(data);
					// Only errno "0" is acted on. Each later block checks its own nulls and writes
					// into AppConfig2.bobbleResult, so with no shared result only the
					// BobbleUserInfoUpdater step runs.
					if (null != bobbleResultInfo && "0".equals(bobbleResultInfo.getErrno())) {
						if (null != bobbleResultInfo
								&& null != bobbleResultInfo.getData()
								&& null != bobbleResultInfo.getData()
								.getUser_info()) {
							// 返回的用户数据，获取经验、系数等数据
							final BobbleUserInfo newUser = bobbleResultInfo
									.getData().getUser_info();
							// BobbleUserInfoUpdater applies the new values to the views on the UI
							// thread. The lines after it copy exp, max exp, balance, avatar and
							// show_point into the existing shared user object, which is then
							// replaced wholesale further down in the same pass.
							runOnUiThread(new BobbleUserInfoUpdater(this,
									newUser));
							if (null != AppConfig2.bobbleResult
									&& null != AppConfig2.bobbleResult
									.getUser_info()) {
								AppConfig2.bobbleResult.getUser_info().setUser_exp(
										newUser.getUser_exp());
								AppConfig2.bobbleResult.getUser_info()
								.setLevel_max_exp(
										newUser.getLevel_max_exp());
								AppConfig2.bobbleResult.getUser_info()
								.setPoint_balance(
										newUser.getPoint_balance());
								AppConfig2.bobbleResult.getUser_info().setAvatar(
										newUser.getAvatar());
								AppConfig2.bobbleResult.getUser_info()
								.setShow_point(
										newUser.getShow_point());
							}
						}

						if (null != bobbleResultInfo
								&& null != bobbleResultInfo.getData()
								&& null != bobbleResultInfo.getData()
								.getFloat_conf()) {
							// 刷新有提示红点
							if (null != AppConfig2.bobbleResult
									&& null != AppConfig2.bobbleResult
									.getFloat_conf()) {
								// Merges unread flags by getModule() value: when a new entry's
								// unread is "1", each stored entry with the same module is set to
								// "1". Flags are never reset to "0" here. For example, new [A
								// unread "1", B unread "0"] against stored [B, A] marks stored A
								// and leaves B as it was.
								for (int i = 0; i < bobbleResultInfo.getData()
										.getFloat_conf().size(); i++) {
									for (int j = 0; j < AppConfig2.bobbleResult
											.getFloat_conf().size(); j++) {
										if (bobbleResultInfo.getData()
												.getFloat_conf().get(i)
												.getModule()
												.equals(AppConfig2.bobbleResult
														.getFloat_conf()
														.get(j).getModule())) {
											if ("1".equals(bobbleResultInfo
													.getData().getFloat_conf()
													.get(i).getUnread())) {
												AppConfig2.bobbleResult.getFloat_conf()
												.get(j)
												.setUnread("1");
											}
										}
									}
								}
								gridAdapter.notifyDataSetChanged();
							}

							if (null != AppConfig2.bobbleResult
									&& null != AppConfig2.bobbleResult
									.getFloat_conf()) {

								// Re-puts each non-null entry of floatConfList at its own index,
								// counting up to the stored list's size; keys past that count are
								// left as they are.
								for (int i = 0; i < AppConfig2.bobbleResult.getFloat_conf()
										.size(); i++) {
									FloatBubbleModule floatBubbleModule = floatConfList
											.get(i);
									if (null != floatBubbleModule) {
										floatBubbleMap.put(i, floatBubbleModule);
										
									}
								}
								gridAdapter.notifyDataSetChanged();
							}
						}

						if (null != bobbleResultInfo
								&& null != bobbleResultInfo.getData()
								&& null != bobbleResultInfo.getData().getAd()
								&& null != AppConfig2.bobbleResult) {
							// 广告入口刷新
							AppConfig2.bobbleResult.setAd(bobbleResultInfo.getData()
									.getAd());
							FloatConfigStore floatConfigStore = new FloatConfigStore();
							floatConfigStore.cacheAdAndAvatar(AppConfig2.bobbleResult);
						}

						if (null != bobbleResultInfo
								&& null != bobbleResultInfo.getData()
								&& null != bobbleResultInfo.getData()
								.getUser_info()
								&& null != AppConfig2.bobbleResult) {
							// 用户基础数据刷新
							AppConfig2.bobbleResult.setUser_info(bobbleResultInfo
									.getData().getUser_info());
						}

						if (null != bobbleResultInfo
								&& null != bobbleResultInfo.getData()
								&& null != bobbleResultInfo.getData()
								.getSub_user_list()
								&& bobbleResultInfo.getData()
								.getSub_user_list().size() > 0
								&& null != AppConfig2.bobbleResult) {
							// 小号账号刷新
							AppConfig2.bobbleResult.setSub_user_list(bobbleResultInfo
									.getData().getSub_user_list());
						}
					}
				}
			}
			break;
		case ACTION_PC_PWD_MANAGER:
			if (result.code == -1) {
				errorMsgText.setText(SdkUtils.getResourceId(getApplicationContext(),
						"string", "ag_link_network_timeout"));
				showDialogView(errorView);
			} else {
				if (result != null && !SdkUtils.isBlank(result.message)) {
					JsonParser jp = JsonParser.getInstance();
					PayUserInfoResultInfo payUserInfoResultInfo = jp.parsePayUserInfo(result.message);
					if (payUserInfoResultInfo != null) {
						if ("0".equals(payUserInfoResultInfo.getErrno())) {
							if (payUserInfoResultInfo.getData() != null) {
								LogUtil.log("AGSdkLog", "密保手机调式");
								LogUtil.logDetail("AGSdkLog", payUserInfoResultInfo.getData().toString(),LogUtil.callerOf("AGPersonalCenterActivity"));
								// The user_tel value goes into AppConfig2.userTel before the
								// password-manager screen opens with the parsed data as its
								// "PayUserInfoResultData" extra.
								AppConfig2.userTel = payUserInfoResultInfo
										.getData().getUser_tel();
								Intent intent = new Intent(
										getBaseContext(),
										AGPersonalCenterPwdManagerActivity.class);
								intent.putExtra("PayUserInfoResultData",
										payUserInfoResultInfo.getData());
								startActivity(intent);
							} else {
								errorMsgText.setText("没有数据");
								showDialogView(errorView);
							}
						} else if ("2001".equals(payUserInfoResultInfo
								.getErrno())) {
							setupListeners();
						} else if ("2002".equals(payUserInfoResultInfo
								.getErrno())) {
							setupListeners();
						} else if ("2003".equals(payUserInfoResultInfo
								.getErrno())) {
							setupListeners();
						} else {
							dialog.setCanceledOnTouchOutside(true);
							errorMsgText.setText(payUserInfoResultInfo.getErrmsg());
							showDialogView(errorView);
						}
					} else {
						errorMsgText.setText("没有数据");
						showDialogView(errorView);
					}
				} else {
					errorMsgText.setText("没有数据");
					showDialogView(errorView);
				}
			}
			break;
		case ACTION_PC_WALLET:
			if (result.code == -1) {
				errorMsgText.setText(SdkUtils.getResourceId(getApplicationContext(),
						"string", "ag_link_network_timeout"));
				showDialogView(errorView);
			} else {
				if (result != null && !SdkUtils.isBlank(result.message)) {
					JsonParser jp = JsonParser.getInstance();
					PCWalletResultInfo pWalletResultInfo = jp.parsePCWalletResult(result.message);
					if (pWalletResultInfo != null) {
						if ("0".equals(pWalletResultInfo.getErrno())) {
							PCWalletResultData pWalletResultData = pWalletResultInfo
									.getData();
							if (pWalletResultData != null) {
								// The wallet type is set before the wallet screen starts. The
								// extra key is the package name followed by "PCWalletResultData";
								// "com.example.app" gives "com.example.appPCWalletResultData", so
								// the reader must build the same string.
								AppConfig2.walletType = "pc_wallet_red_packet";
								Intent intentWallet = new Intent(getBaseContext(),
										AGPersonalCenterWalletActivity.class);
								intentWallet.putExtra(getPackageName()+ PCWalletResultData.class.getSimpleName(), pWalletResultData);
								startActivity(intentWallet);
							} else {
								errorMsgText.setText("没有数据");
								showDialogView(errorView);
							}
						} else if ("2001".equals(pWalletResultInfo.getErrno())) {
							setupListeners();
						} else if ("2002".equals(pWalletResultInfo.getErrno())) {
							setupListeners();
						} else if ("2003".equals(pWalletResultInfo.getErrno())) {
							setupListeners();
						} else {
							dialog.setCanceledOnTouchOutside(true);
							errorMsgText.setText(pWalletResultInfo.getErrmsg());
							showDialogView(errorView);
						}
					} else {
						errorMsgText.setText("没有数据");
						showDialogView(errorView);
					}
				} else {
					errorMsgText.setText("没有数据");
					showDialogView(errorView);
				}
			}
			break;
		case ACTION_PC_SUBINFO:
			if (result.code == -1) {
				errorMsgText.setText(SdkUtils.getResourceId(getApplicationContext(),
						"string", "ag_link_network_timeout"));
				showDialogView(errorView);
			} else {
				if (result != null && !SdkUtils.isBlank(result.message)) {
					JsonParser jp = JsonParser.getInstance();
					BobbleResultInfo bobbleResultInfo = jp.parseBobbleResult(result.message);
					if (bobbleResultInfo != null) {
						if ("0".equals(bobbleResultInfo.getErrno())) {
							if (bobbleResultInfo.getData() != null) {
								if (bobbleResultInfo.getData()
										.getSub_user_list() != null) {
									// The sub-account list travels through AppConfig2.subUserList
									// rather than as an extra; request code 0 brings the canceled
									// result back to onActivityResult.
									AppConfig2.subUserList = bobbleResultInfo.getData()
											.getSub_user_list();
									Intent intents = new Intent(
											AGPersonalCenterActivity.this,
											AGPersonalCenterBrushLittleActivity.class);
									startActivityForResult(intents, 0);
								} else {
									errorMsgText.setText("没有数据");
									showDialogView(errorView);
								}
							} else {
								errorMsgText.setText("没有数据");
								showDialogView(errorView);
							}
						} else if ("2001".equals(bobbleResultInfo.getErrno())) {
							setupListeners();
						} else if ("2002".equals(bobbleResultInfo.getErrno())) {
							setupListeners();
						} else if ("2003".equals(bobbleResultInfo.getErrno())) {
							setupListeners();
						} else {
							dialog.setCanceledOnTouchOutside(true);
							errorMsgText.setText(bobbleResultInfo.getErrmsg());
							showDialogView(errorView);
						}
					} else {
						errorMsgText.setText("没有数据");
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
