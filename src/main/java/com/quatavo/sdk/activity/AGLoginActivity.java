/*
 * Drives the SDK login screen: it builds the form, checks the entered credentials and reacts to
 * the login result. initViews inflates the layout, fills in the version and channel labels and
 * attaches the click, focus and text listeners. onPermissionReady reads both fields and stores the
 * trimmed account. If both fields are filled and checkNetwork passes, it shows progress and posts
 * a LoginRunnable two seconds later. The activity implements AGCallBack; OnCallBack hides the
 * progress and hands the login response and the stored account to SdkUtils.handleLoginResult.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.AnGuoManager;
import com.quatavo.sdk.util.ActivityRegistry;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;

public class AGLoginActivity extends AGBasicActivity implements AGCallBack
{
  private Button loginButton;
  /**
   * onPermissionReady sets this before the request is posted and OnCallBack reads it, so it holds
   * the account as trimmed at submit time, not the live field text.
   */
  String account;
  ImageView closeAccountButton;
  ImageView closePasswordButton;
  EditText accountInput;
  EditText passwordInput;
  private TextView quickRegisterView;
  private TextView forgetPasswordView;
  private TextView versionView;
  private TextView channelIdView;

  @Override
  public void OnCallBack(ActionType actionType, ActionResult result)
  {
    hideProgress();
    // A code of -1 ends handling here: the ag_link_network_timeout string is shown in the error
    // dialog and the action type is never checked.
    if (result.code == -1) {
      errorMsgText.setText(SdkUtils.getResourceId(getApplicationContext(), "string", "ag_link_network_timeout"));
      showDialogView(errorView);
    } else {
      LogUtil.log("AGSdkLog", "登录接口调式");
      LogUtil.log("AGSdkLog", result.message, LogUtil.tag("AGLoginActivity"));
      switch (actionType) {
      case ACTION_LOGIN:
        if (!TextUtils.isEmpty(result.message)) {
          // Only a true return shows the floating bubble, and AppConfig2.appContext is cast to
          // Activity, so that context must be an Activity at this point.
          if (SdkUtils.handleLoginResult(result.message, this, this.dialog, 0, this.errorMsgText, this.errorView, this.account)) {
            AnGuoManager.Instance().isShowBobble((Activity) AppConfig2.appContext, true);
          }
        } else {
          // An empty login message shows a toast and closes the screen; every other action type
          // falls through to the default branch and does nothing.
          Toast.makeText(getApplicationContext(), "服务器处理数据中", Toast.LENGTH_SHORT).show();
          finish(); } break;
      default:
        break;
      }
    }
  }

  @Override
  protected final void initViews()
  {
    applyOrientation();
    LogUtil.log("AGSdkLog", "AGLoginActivity onCreate");
    // Layouts and ids are resolved by name at runtime, so renaming a resource fails when the
    // screen opens, not at compile time.
    this.contentView = inflater.inflate(SdkUtils.getResourceId(getApplicationContext(), "layout", "ag_login_hand"), null);
    setContentView(this.contentView);

    findTitleViews();
    this.accountInput = ((EditText)this.contentView.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_et_account")));
    // Some views are looked up on contentView and others on the activity; both work only because
    // contentView was set as the content view just above.
    this.passwordInput = ((EditText)findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_et_login_password")));
    this.quickRegisterView = ((TextView)this.contentView.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_tv_quick_register")));
    this.forgetPasswordView = ((TextView)this.contentView.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_tv_forget")));
    this.loginButton = ((Button)findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_btn_login")));
    this.closeAccountButton = ((ImageView)findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_close_account")));
    this.closePasswordButton = ((ImageView)findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_close_password")));
    this.versionView = ((TextView)findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_sdk_version")));
    this.channelIdView = ((TextView)findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_channelId")));
    hideGoBackButton();
    showTitleLogo();
    hideCloseButton();
    hideTitleText();
    showVersionText();
    if (AppConfig2.sdkVersion != null) {
      this.versionView.setText(AppConfig2.sdkVersion);
    }
    // The channel label is left as the layout defines it when the channel id is blank.
    if (!SdkUtils.isBlank(AppConfig2.channelId)) {
      String str = AppConfig2.channelId;
      this.channelIdView.setText(str);
    }

    this.quickRegisterView.setOnClickListener(new GoToRegisterPhoneClickListener(this));
    this.forgetPasswordView.setOnClickListener(new ForgetPasswordClickListener(this));
    this.loginButton.setOnClickListener(new LoginClickListener(this));
    this.accountInput.addTextChangedListener(new UsernameTextWatcher(this));
    this.accountInput.setOnFocusChangeListener(new UsernameFocusListener(this));
    this.passwordInput.setOnFocusChangeListener(new PasswordFocusListener(this));
    this.passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
    this.closeAccountButton.setOnClickListener(new ClearUsernameClickListener(this));
    this.closePasswordButton.setOnClickListener(new ClearPasswordClickListener(this));
    ActivityRegistry.register(this);
  }

  @Override
  final void onPermissionReady()
  {
    this.account = this.accountInput.getText().toString().trim();
    String str1 = this.passwordInput.getText().toString().trim();
    // Both values are trimmed first, so input made only of whitespace counts as empty and shows
    // the ag_account_null message.
    if ((TextUtils.isEmpty(this.account)) || (TextUtils.isEmpty(str1))) {
      this.errorMsgText.setText(getResources().getString(SdkUtils.getResourceId(getApplicationContext(), "string", "ag_account_null")));
      showDialogView(this.errorView);
    } else {
      boolean flag = checkNetwork();
      if (flag) {
        showProgress();
        // The Handler is bound to the calling thread's looper. The password goes to the runnable
        // directly, while the account stays in the field set above.
        new Handler().postDelayed(new LoginRunnable(this, str1), 2000L);
      }
    }
  }

  @Override
  public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent)
  {
    // Key code 4 is KEYCODE_BACK. The cancel callback runs only when a login callback is set, and
    // the key always reaches the superclass afterwards.
    if ((paramInt == 4) && 
      (AppConfig2.loginCallBack != null)) {
      AppConfig2.loginCallBack.onLoginCancel();
    }

    return super.onKeyDown(paramInt, paramKeyEvent);
  }
}
