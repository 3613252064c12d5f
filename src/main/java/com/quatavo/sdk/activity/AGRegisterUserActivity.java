/*
 * Handles username and password signup. initViews binds the inputs, clear icons and buttons to
 * listener objects that receive this activity. submitRegistration validates the input, checks the
 * network and requests permissions; onPermissionReady then shows progress and posts
 * RegisterUserSubmitTask. The server reply arrives in OnCallBack. On errno "0" it copies the
 * returned account data into static AppConfig2 fields, stores it locally, notifies the login
 * callback and closes the registered activities. The username captured in submitRegistration is
 * read again in OnCallBack, so a submission must come before the reply. saveScreenshot writes the
 * window as a PNG under the directory found by findStorageRoot.
 */
package com.quatavo.sdk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.BobbleResultData;
import com.quatavo.sdk.bean.RegisterUserResultInfo;
import com.quatavo.sdk.bean.UserInfoLogin;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.util.ActivityRegistry;
import com.quatavo.sdk.util.FloatConfigStore;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** Registration activity for username-based signup. */
@SuppressLint("InflateParams")
public class AGRegisterUserActivity extends AGBasicActivity implements
		AGCallBack {

	private TextView registerPhoneView;
	private Button registerButton;
	EditText usernameInput;
	EditText passwordInput;
	/**
	 * Trimmed text captured by submitRegistration; OnCallBack saves this value to prefs and to the
	 * local user record, so it must still hold the submitted name when the reply arrives.
	 */
	String username;
	String password = "";
	ImageView clearUserView;
	ImageView clearPasswordView;

	/**
	 * Saves a screenshot of the current window to storage and notifies the
	 * media scanner.
	 */
	@SuppressLint("SimpleDateFormat")
	static void saveScreenshot(AGRegisterUserActivity activity) {
		Display currentDisplay = activity.getWindowManager()
				.getDefaultDisplay();

		Bitmap tBitmap = Bitmap.createBitmap(currentDisplay.getWidth(),
				currentDisplay.getHeight(), Bitmap.Config.ARGB_8888);

		View screen = activity.getWindow().getDecorView();
		// Enabling the drawing cache first is what lets getDrawingCache return a rendering of the
		// window's root decor view.
		screen.setDrawingCacheEnabled(true);
		tBitmap = screen.getDrawingCache();

		// 以当前时间作为目录名
		String str = new SimpleDateFormat("ddMMyyyy_HHmmss")
				.format(new Date());

		// Each save gets its own directory suffixed with a ddMMyyyy_HHmmss timestamp, so saves
		// made in different seconds never share a directory.
		String generalPath = findStorageRoot() + "/AnGuoRegister"
				+ "/ScreenImages" + str;

		try {
			File path = new File(generalPath);
			String filepath = generalPath + "/ScreenUserInfo.png";
			File file = new File(filepath);

			// mkdirs also creates any missing parent directories, such as AnGuoRegister itself.
			if (!path.exists()) {
				path.mkdirs();
			}

			if (!file.exists()) {
				file.createNewFile();
			}

			// The finally block closes the stream even if compress or flush throws; the outer
			// catch then swallows the error, so no toast or media scan follows a failed write.
			FileOutputStream fos = new FileOutputStream(file);
			try {
				tBitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.flush();
			} finally {
				fos.close();
			}

			Toast.makeText(activity.getApplicationContext(),
					"注册截屏文件已保存,可以在相册中查看", Toast.LENGTH_LONG).show();

			// 通知多媒体更新相册
			Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
			intent.setData(Uri.fromFile(file));
			// ACTION_MEDIA_SCANNER_SCAN_FILE with the file URI asks the media scanner to index the
			// new PNG so it shows up in the gallery.
			activity.sendBroadcast(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Receives server replies. hideProgress runs first so the spinner started in onPermissionReady
	 * is cleared on every path. A code of -1 is shown as a network timeout; otherwise only
	 * ACTION_REGISTER is handled, and other action types are ignored.
	 */
	@Override // implements AGCallBack
	public void OnCallBack(ActionType type, ActionResult result) {
		hideProgress();

		if (result.code == -1) {
			errorMsgText
					.setText(SdkUtils.getResourceId(getApplicationContext(),
							"string", "ag_link_network_timeout"));
			showDialogView(errorView);
		} else {
			LogUtil.log("AGSdkLog", "用户名注册接口调式");

			LogUtil.log("AGSdkLog",
					"用户名注册返回json串长度=" + (result.message == null ? 0 : result.message.length()), LogUtil.tag("AGRegisterUserActivity"));
			switch (type) {

			case ACTION_REGISTER:

				// A null or empty body is reported as "server busy" and is not parsed.
				if ((result.message != null) && (!"".equals(result.message))) {

					JsonParser.init();
					RegisterUserResultInfo registerUserResultInfo = JsonParser
							.parseRegisterResult(result.message);
					BobbleResultData mBobbleResultData = new BobbleResultData();

					// A null result or a missing or empty errno falls through with no message and
					// no callback.
					if (registerUserResultInfo != null
							&& registerUserResultInfo.getErrno() != null
							&& !TextUtils.isEmpty(registerUserResultInfo
									.getErrno())) {

						// Only errno "0" counts as success. Any other value goes to the error
						// branch, which acts only when errmsg is non-empty.
						if (registerUserResultInfo.getErrno().equals("0")) {

							// The username is saved before the data check, so it is kept even when
							// the reply has no data block.
							SdkUtils.saveToPrefs(this, "username", username);
							// 保存用户名缓存
							AppConfig2.userName = username;

							// Without data, no login state, callback or activity closing happens.
							if (registerUserResultInfo.getData() != null) {

								if (registerUserResultInfo.getData()
										.getFloat_conf() != null) {
									mBobbleResultData.setFloat_conf(registerUserResultInfo
											.getData().getFloat_conf());
								}

								if (registerUserResultInfo.getData().getAd() != null) {
									mBobbleResultData.setAd(registerUserResultInfo
											.getData().getAd());
								}

								// Float config and ad are copied only when present. Absent fields
								// stay null in this new object, which replaces any earlier global
								// one.
								AppConfig2.bobbleResult = mBobbleResultData;
								AppConfig2.loginSucceeded = true;

								UserInfoLogin u = new UserInfoLogin();
								// myGuid为用户唯一id
								AppConfig2.guid = registerUserResultInfo
										.getData().getGuid();
								AppConfig2.lastLogin = registerUserResultInfo
										.getData().getLast_login();
								AppConfig2.passportId = registerUserResultInfo
										.getData().getPassport_id();
								AppConfig2.subUserName = registerUserResultInfo
										.getData().getSub_user_name();
								AppConfig2.telBindedStatus = registerUserResultInfo
										.getData().getTel_binded_status();
								AppConfig2.thisLogin = registerUserResultInfo
										.getData().getThis_login();
								AppConfig2.token = registerUserResultInfo
										.getData().getToken();
								AppConfig2.tokenKey = registerUserResultInfo
										.getData().getToken_key();
								AppConfig2.deviceId = registerUserResultInfo
										.getData().getUser_name();
								AppConfig2.userTel = registerUserResultInfo
										.getData().getUser_tel();
								AppConfig2.userGuid = registerUserResultInfo
										.getData().getUser_guid();

								// u is what onLoginSuccess receives: uid is the guid, and the
								// username comes from the response's user_name via
								// AppConfig2.deviceId.
								u.setUid(AppConfig2.guid);
								u.setToken_key(AppConfig2.tokenKey);
								u.setUsername(AppConfig2.deviceId);
								SdkUtils.saveToPrefs(this, "account",
										AppConfig2.guid);

								SdkUtils s = new SdkUtils(
										getApplicationContext());
								// When no token is stored for this guid, a full row is inserted,
								// including pendingOrder; otherwise the row for the guid is
								// updated with the new token, login times and other fields.
								if (TextUtils.isEmpty(s
										.getTokenByGuid(AppConfig2.guid))) {
									s.insertUser(AppConfig2.guid,
											AppConfig2.lastLogin,
											AppConfig2.passportId,
											AppConfig2.subUserName,
											AppConfig2.telBindedStatus,
											AppConfig2.thisLogin,
											AppConfig2.token,
											AppConfig2.tokenKey,
											AppConfig2.deviceId,
											AppConfig2.userTel,
											AppConfig2.userGuid,
											AppConfig2.pendingOrder, username);
								} else {
									s.updateUser(AppConfig2.guid,
											AppConfig2.token,
											AppConfig2.thisLogin,
											AppConfig2.lastLogin,
											AppConfig2.passportId,
											AppConfig2.subUserName,
											AppConfig2.telBindedStatus,
											AppConfig2.tokenKey,
											AppConfig2.userTel,
											AppConfig2.userGuid, username);
								}

								Toast.makeText(getApplicationContext(),
										"注册成功,已经登录", Toast.LENGTH_SHORT).show();

								if (AppConfig2.loginCallBack != null) {
									AppConfig2.loginCallBack
											.onLoginSuccess(u);
								}

								// The retry task runs one second later with this activity, after
								// finishAll below has already been called.
								Handler handler = new Handler();
								handler.postDelayed(
										new RegisterUserRetryTask(this), 1000);

								// AppConfig2.appContext is cast to Activity, so it must hold an
								// Activity here or the cast throws.
								AnGuoManager.Instance().isShowBobble(
										(Activity) AppConfig2.appContext, true);
								// Finishes every activity registered through ActivityRegistry,
								// including this one, which registered itself in initViews.
								ActivityRegistry.finishAll();

								FloatConfigStore.checkNetworkAndDelay(
										getApplicationContext(), errorMsgText,
										errorView, dialog);

								// The message screen is started after finishAll, with its URL
								// passed in the messageUrl extra.
								if (registerUserResultInfo.getData()
										.getMessage() != null) {
									Intent i = new Intent(
											getApplicationContext(),
											AGMessageActivity.class);
									i.putExtra("messageUrl",
											registerUserResultInfo.getData()
													.getMessage().getUrl());
									startActivity(i);
								}
							}
						} else {

							if (registerUserResultInfo.getErrmsg() != null
									&& !TextUtils
											.isEmpty(registerUserResultInfo
													.getErrmsg())) {
								// The same errmsg goes to the optional failure callback and into
								// the error dialog.
								if (AppConfig2.loginCallBack != null) {
									AppConfig2.loginCallBack
											.onLoginFailed(registerUserResultInfo
													.getErrmsg());
								}
								LogUtil.log("AGSdkLog",
										"用户注册错误返回码="
												+ registerUserResultInfo
														.getErrno());
								errorMsgText.setText(registerUserResultInfo
										.getErrmsg());
								showDialogView(errorView);
							}
						}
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

	@SuppressLint({ "SdCardPath", "SimpleDateFormat" })
	static String findStorageRoot() {
		// Uses the external storage directory when it is mounted. Otherwise it walks the
		// vold.fstab volumes and keeps the first writable directory in which a test directory can
		// be created and removed. Returns null when no volume passes.
		String path = null;
		if (!Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			String firstPath = null;
			ArrayList<String> volumes = listMountedVolumes();

			// The loop stops as soon as firstPath is set, so only the first accepted volume is
			// used.
			for (int i = 0; i < volumes.size() && firstPath == null; i++) {
				File file = new File(volumes.get(i));

				if (file.isDirectory() && file.canWrite()) {

					firstPath = file.getAbsolutePath();

					// The timestamped name makes a clash with an existing directory unlikely;
					// mkdirs returns false for a directory that already exists.
					String fileForLinuxDirInitialization = "test_"
							+ new SimpleDateFormat("ddMMyyyy_HHmmss")
									.format(new Date());

					// 尝试建立临时目录，确认该卷可写
					File fileForLinuxDirInitializationFile = new File(
							firstPath, fileForLinuxDirInitialization);
					// A successful mkdirs proves write access. On failure firstPath is reset so
					// the loop goes on to the next volume.
					if (fileForLinuxDirInitializationFile.mkdirs()) {
						fileForLinuxDirInitializationFile.delete();
					} else {
						firstPath = null;
					}
				}
			}

			if (firstPath != null) {
				path = new File(firstPath).getAbsolutePath();
			}
		} else {
			path = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath()).getAbsolutePath();
		}

		return path;
	}

	/** Lists the mount points declared in vold.fstab that exist. */
	private static ArrayList<String> listMountedVolumes() {
		// Splits the file on single spaces and, for each token containing dev_mount, takes the
		// token two places later as the mount point. For example, "dev_mount sdcard /mnt/sdcard
		// auto" yields /mnt/sdcard, which is kept only if the path exists.
		String[] tokens = SdkUtils.readFileText("/system/etc/vold.fstab").split(" ");
		ArrayList<String> volumes = new ArrayList<String>();
		for (int i = 0; i < tokens.length; i++) {
			if (tokens[i].contains("dev_mount")
					&& new File(tokens[i + 2]).exists()) {
				volumes.add(tokens[i + 2]);
			}
		}
		return volumes;
	}

	/**
	 * Resolves the layout and view ids by name at runtime through SdkUtils.getResourceId, then
	 * attaches listeners that each hold this activity.
	 */
	@Override // extends AGBasicActivity
	protected final void initViews() {

		applyOrientation();
		contentView = inflater.inflate(
				SdkUtils.getResourceId(getApplicationContext(), "layout",
						"ag_register_user"),
				null);
		setContentView(contentView);
		findTitleViews();

		registerPhoneView = (TextView) contentView
				.findViewById(SdkUtils.getResourceId(getApplicationContext(),
						"id", "ag_tv_register_phone"));
		usernameInput = (EditText) findViewById(SdkUtils.getResourceId(
				getApplicationContext(), "id", "ag_et_input_username"));
		passwordInput = (EditText) findViewById(SdkUtils.getResourceId(
				getApplicationContext(), "id", "ag_et_input_login_password"));
		registerButton = (Button) findViewById(SdkUtils.getResourceId(
				getApplicationContext(), "id", "ag_btn_register_user"));
		clearUserView = (ImageView) findViewById(SdkUtils.getResourceId(
				getApplicationContext(), "id", "ag_clear_user"));
		clearPasswordView = (ImageView) findViewById(SdkUtils.getResourceId(
				getApplicationContext(), "id", "ag_clear_password"));

		hideGoBackButton();
		showTitleLogo();
		hideCloseButton();
		hideTitleText();

		registerPhoneView.setOnClickListener(new RegisterUserPhoneListener(
				this));
		registerButton.setOnClickListener(new RegisterUserActionListener(this));

		usernameInput.setOnFocusChangeListener(new RegisterUserPrimaryFocusListener(this));
		passwordInput.setOnFocusChangeListener(new RegisterUserSecondaryFocusListener(this));

		// Each input is linked to its clear icon, and the icon's click listener clears that field.
		SdkUtils.addInputWatcher(usernameInput, clearUserView);
		SdkUtils.addInputWatcher(passwordInput, clearPasswordView);

		clearUserView.setOnClickListener(new RegisterUserPrimaryClearListener(this));
		clearPasswordView.setOnClickListener(new RegisterUserSecondaryClearListener(this));

		// Registering lets ActivityRegistry.finishAll close this screen after a successful signup.
		ActivityRegistry.register(this);

	}

	@Override // extends AGBasicActivity
	final void onPermissionReady() {
		// The progress shown here is hidden in OnCallBack when the reply comes back.
		showProgress();
		Handler mHandler = new Handler();
		// The submit task runs two seconds after permissions are ready.
		mHandler.postDelayed(new RegisterUserSubmitTask(this), 2000);
	}

	/** Validates input, then checks the network and requests permissions. */
	protected final void submitRegistration() {
		// Trimming means whitespace-only input counts as empty and triggers the ag_account_null
		// dialog.
		username = usernameInput.getText().toString().trim();
		password = passwordInput.getText().toString().trim();

		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
			errorMsgText.setText(getString(SdkUtils.getResourceId(
					getApplicationContext(), "string", "ag_account_null")));
			showDialogView(errorView);
		} else {
			// When checkNetwork returns false, nothing more happens here.
			if (checkNetwork()) {
				checkAndRequestPermissions();
			}
		}
	}
}
