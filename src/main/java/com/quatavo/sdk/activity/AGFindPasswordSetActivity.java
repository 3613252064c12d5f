/*
 * Screen where the user sets a new login password, using the phone number and verification code
 * passed in the intent. initViews builds the form and hands clicks to listener classes in the same
 * package. onPermissionReady, reached through the base class permission flow, checks the input and
 * the network and schedules FindPasswordSetSubmitTask two seconds later behind a progress bar. The
 * server reply arrives in OnCallBack, which maps the action type through actionOrdinalMap and
 * handles only the reset-password case. Success stores the returned token and closes this screen
 * or every registered activity, and failures show the error card.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.FindPasswordSetResultInfo;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.util.ActivityRegistry;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;

public class AGFindPasswordSetActivity extends AGBasicActivity
  implements AGCallBack
{
  /**
   * Lazily built table from ActionType ordinal to the case numbers used in OnCallBack's switch.
   */
  private static int[] actionSwitchMap;
  /**
   * Phone number and verification code read from the intent extras "phone" and "code". These
   * fields are package-private, so classes in the same package that are given this activity can
   * read them.
   */
  String phone;
  String verifyCode;
  private TextView phoneText;
  EditText loginPwdEdit;
  private Button sureBtn;
  ImageView clearPwdButton;
  /**
   * Trimmed password taken from loginPwdEdit in onPermissionReady.
   */
  String password;

  /**
   * Builds the table once and returns the cached array afterwards. Each constant gets a fixed
   * number, for example ACTION_RESETLOGINPASSWORD gets 17.
   */
  private static int[] actionOrdinalMap() {
	   int[] ordinals = actionSwitchMap;
	    if (ordinals != null)
	      return ordinals;
	    // Sized to the full enum, so any constant not given a number maps to 0, matches no case
	    // and falls to default.
	    ordinals = new int[ActionType.values().length];
	    // Each assignment is guarded by its own catch, so a constant absent from ActionType at run
	    // time skips only its entry and the rest of the table is still built.
	    try
	    {
	      ordinals[ActionType.ACTION_BINDTELEPHONE.ordinal()] = 18;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_CDKEY_OPEN.ordinal()] = 23;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_CDKEY_VERIFY.ordinal()] = 24;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_CHECKEVERSION.ordinal()] = 22;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_CHECKOUTPHONEVERIFYCODE.ordinal()] = 14;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_FINDPWD.ordinal()] = 15;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_FLOAT_BOBBLE.ordinal()] = 25;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_GETUSERNAMELISTBYDEVICE.ordinal()] = 20;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_LOGIN.ordinal()] = 9;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_LOGINAUTO.ordinal()] = 10;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_LOGOUT.ordinal()] = 11;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_MODIFYPWD.ordinal()] = 16;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_MSG_LOGIN.ordinal()] = 19;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_OBTAINPHONEVERIFYCODE.ordinal()] = 13;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PAYCHECKDEAL.ordinal()] = 5;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PAYINIT.ordinal()] = 1;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PAYMAKEANDPAYDEAL.ordinal()] = 3;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PAYMAKEDEAL.ordinal()] = 2;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PAYPASSPORTPAYPASSWORD.ordinal()] = 6;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PAYRECHARGE.ordinal()] = 8;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PAYUSERINFO.ordinal()] = 7;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PAYVERIFYDATA.ordinal()] = 4;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PC_Brush_Little.ordinal()] = 33;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PC_INVITATION.ordinal()] = 26;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PC_PM_MODIFY_LOGIN_PWD.ordinal()] = 29;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PC_PM_MODIFY_PAY_PWD.ordinal()] = 30;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PC_PM_NO_PWD.ordinal()] = 31;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PC_PM_NO_PWD_SAVE.ordinal()] = 32;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PC_PWD_MANAGER.ordinal()] = 27;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PC_PWD_MANAGER_PHONE_CHANGE.ordinal()] = 28;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PC_SUBINFO.ordinal()] = 36;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PC_WALLET.ordinal()] = 35;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_PC_WALLET_LOGIN.ordinal()] = 34;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_REGISTER.ordinal()] = 12;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      // 17 is the only number that OnCallBack acts on.
	      ordinals[ActionType.ACTION_RESETLOGINPASSWORD.ordinal()] = 17;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    try
	    {
	      ordinals[ActionType.ACTION_VERCHECK.ordinal()] = 21;
	    }
	    catch (NoSuchFieldError ignored)
	    {
	    }
	    actionSwitchMap = ordinals;
	    return ordinals;
   }

  @Override
  public void OnCallBack(ActionType actionType, ActionResult actionResult)
  {
    // The progress bar was shown by onPermissionReady, so it is hidden before any outcome is
    // handled.
    hideProgress();
    // Code -1 is handled as a network timeout, whatever the action type.
    if (actionResult.code == -1)
    {
      this.errorMsgText.setText(SdkUtils.getResourceId(getApplicationContext(), "string", "ag_link_network_timeout"));
      showDialogView(this.errorView);
    }
    else
    {
      // For example, ACTION_RESETLOGINPASSWORD gives 17 and enters the case below, while
      // ACTION_LOGIN gives 9 and does nothing.
      switch (actionOrdinalMap()[actionType.ordinal()])
      {
      case 17:
        LogUtil.log("AGSdkLog", "设置新密码接口调式");
        LogUtil.log("AGSdkLog", actionResult.message, LogUtil.classTag("AGFindPasswordSetActivity"));
        // An empty reply shows the server-busy message further down. A non-empty reply is parsed
        // and never reaches that message.
        if (!TextUtils.isEmpty(actionResult.message))
        {
          JsonParser.getInstance();
          FindPasswordSetResultInfo resultInfo = JsonParser.parseFindPasswordSetResult(actionResult.message);
          // A null parse result or an empty errno ends the case with no message to the user.
          if ((resultInfo != null) && (resultInfo.getErrno() != null) && (!TextUtils.isEmpty(resultInfo.getErrno())))
          {
            // errno "0" means the request was accepted. The password was reset only when
            // data.status is also "1". Any other status ends the case silently.
            if (resultInfo.getErrno().equals("0"))
            {
              if ((resultInfo.getData() != null) && (resultInfo.getData().getStatus() != null) && (resultInfo.getData().getStatus().equals("1")))
              {
                Toast.makeText(getApplicationContext(), "密码重置成功", Toast.LENGTH_SHORT).show();
                // The token from the returned passport is stored in AppConfig2.token for later
                // use.
                AppConfig2.token = resultInfo.getData().getPassport().getToken();
                // When AppConfig2.centerLogin is set, the flag is cleared, reopenCenter is set
                // and every activity in ActivityRegistry is finished. Otherwise only this screen
                // closes.
                if (AppConfig2.centerLogin)
                {
                  AppConfig2.centerLogin = false;
                  AppConfig2.reopenCenter = true;
                  ActivityRegistry.finishAll();
                  break;
                }
                finish();
              }
              break;
            }
            // A non-zero errno shows the server's errmsg in the error card. If errmsg is empty,
            // nothing is shown.
            if ((resultInfo.getErrmsg() != null) && (!TextUtils.isEmpty(resultInfo.getErrmsg())))
            {
              LogUtil.log("AGSdkLog", "找回密码设置新密码错误返回码=" + resultInfo.getErrno());
              this.errorMsgText.setText(resultInfo.getErrmsg());
              showDialogView(this.errorView);
            }
          }
          break;
        }
        this.errorMsgText.setText("服务器忙");
        showDialogView(this.errorView);
        break;
      default:
        break;
      }
    }
  }

  @Override
  protected final void initViews()
  {
    // onCreate has already applied the orientation before calling initViews, so this call repeats
    // it.
    applyOrientation();
    // contentView must be assigned before findTitleViews, which searches inside it.
    this.contentView = this.inflater.inflate(SdkUtils.getResourceId(getApplicationContext(), "layout", "ag_find_password_set_new_password"), null);
    setContentView(this.contentView);
    findTitleViews();
    this.phoneText = ((TextView)findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_tv_show_phone_number")));
    this.loginPwdEdit = ((EditText)findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_et_set_login_password")));
    this.sureBtn = ((Button)findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_btn_sure")));
    this.clearPwdButton = ((ImageView)findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_clear_password")));
    showGoBackButton();
    showTitleLogo();
    hideCloseButton();
    hideTitleText();
    // The extras may be absent, in which case phone and verifyCode are null and the phone text is
    // left empty.
    Intent intent = getIntent();
    this.phone = intent.getStringExtra("phone");
    this.verifyCode = intent.getStringExtra("code");
    this.phoneText.setText(this.phone);
    this.goBackButton.setOnClickListener(new FindPasswordSetFinishListener(this));
    this.sureBtn.setOnClickListener(new FindPasswordSetActionListener(this));
    this.loginPwdEdit.setOnFocusChangeListener(new FindPasswordSetFocusListener(this));
    // Links the clear icon to the password field's text, using the SdkUtils text watcher.
    SdkUtils.addInputWatcher(this.loginPwdEdit, this.clearPwdButton);
    this.clearPwdButton.setOnClickListener(new FindPasswordSetClearListener(this));
    // Registration lets ActivityRegistry.finishAll close this screen after a successful reset.
    ActivityRegistry.register(this);
  }
  
  @Override
  final void onPermissionReady(){
	    // Reads the password only at this point, after the permission check, so the value sent is
	    // the one present when the flow resumes.
	    this.password = this.loginPwdEdit.getText().toString().trim();
	    if (TextUtils.isEmpty(this.password))
	    {
	      this.errorMsgText.setText(getString(SdkUtils.getResourceId(getApplicationContext(), "string", "ag_set_password_null")));
	      showDialogView(this.errorView);
	      return;
	    }
	    // When offline, checkNetwork has already shown the error card, so nothing more is done
	    // here.
	    if (checkNetwork())
	    {
	      showProgress();
	      // The Handler is bound to the looper of the thread that creates it. The submit task runs
	      // 2000 ms later while the progress bar is showing, and its reply comes back through
	      // OnCallBack.
	      new Handler().postDelayed(new FindPasswordSetSubmitTask(this), 2000L);
	      return;
	    }  
   }
  /**
   * Key presses keep the default Activity handling.
   */
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event)
  {
    return super.onKeyDown(keyCode, event);
  }
}
