/*
 * Base activity for the SDK screens. onCreate makes the window full screen, builds shared helpers
 * and three reusable views (an error card, a token-error form and an announcement card), sets the
 * orientation, and then calls the subclass's initViews. Subclasses share one dialog field, and
 * showDialogView swaps a view into it. The title-bar helpers work only after findTitleViews has
 * found their views in contentView. Runtime permissions go through checkAndRequestPermissions,
 * which calls onPermissionReady either at once or after onRequestPermissionsResult sees that
 * storage access was not refused.
 */
package com.quatavo.sdk.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.ActivityRegistry;
import com.quatavo.sdk.util.KeyboardHelper;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;
import com.quatavo.sdk.view.CommonProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * SDK的Activity的基类，负责处理公共视图、对话框和权限问题
 */
public abstract class AGBasicActivity extends Activity
{
  /**
   * Root view of the subclass layout. findTitleViews searches inside it, so a subclass must assign
   * it before calling that method.
   */
  public View contentView;
  public LogUtil logUtil;
  public CommonProgressBar progressBar;
  /**
   * Error card built by createErrorView during onCreate. errorMsgText is the text view inside it,
   * and callers set that text before they pass the card to showDialogView.
   */
  public View errorView;
  public TextView errorMsgText;
  protected ImageView goBackButton;
  protected ImageView closeButton;
  protected TextView titleText;
  protected ImageView titleLogo;
  protected TextView versionText;
  /**
   * The single dialog used by showDialogView and dismissDialog. inflateDialog, createErrorView and
   * onCreate each replace it with a new instance, so dismissDialog reaches only the newest one.
   */
  protected AlertDialog dialog;
  protected LayoutInflater inflater;
  /**
   * Token-error form with its password field and sure button. It is inflated once in onCreate, and
   * subclasses decide what the button does.
   */
  public View tokenErrorView;
  public EditText pwdEdit;
  public Button sureButton;
  /**
   * Announcement card and its title, close icon and web view, inflated once in onCreate for
   * subclasses to fill and show.
   */
  public View announcementView;
  public ImageView announceTitle;
  public ImageView cancelIcon;
  public WebView announceWebView;
  protected int savedOrientation = -1;
  /**
   * Candidate permissions for checkAndRequestPermissions. Only the entries not yet granted are
   * actually requested.
   */
  private String[] permissions = { "android.permission.READ_PHONE_STATE", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE" };

  protected abstract void initViews();

  /**
   * Inflates a layout for the caller to fill. It also replaces the shared dialog with a new one in
   * the ag_init_dialog style, built on the given activity, so a later showDialogView(view) shows
   * the returned view in it.
   */
  protected final View inflateDialog(int layoutId, Activity activity) {
	  View view = inflater.inflate(layoutId, null); // 新的对话框视图 
	  dialog = null; 
      if (dialog == null) { 
         dialog = new AlertDialog.Builder(activity, SdkUtils.getResourceId(activity, "style", "ag_init_dialog")).create(); 
      } 	  
	  return view;
  }
  protected final void setCloseIcon(int resId)
  {
    if (this.closeButton != null)
      this.closeButton.setImageResource(resId);
  }

  /**
   * Shows a dialog that neither the back key nor an outside touch can close. Its sure view gets a
   * listener holding this activity, the dialog and the intent. The dialog is local and not stored
   * in the dialog field, so dismissDialog never closes it.
   */
  public final void showBindPhoneDialog(Activity activity,Intent intent)
  {
	  AlertDialog.Builder builder = new AlertDialog.Builder(activity, SdkUtils.getResourceId(getApplicationContext(), "style", "ag_init_dialog"));
	  View view = inflater.inflate(SdkUtils.getResourceId(getApplicationContext(), "layout", "ag_remind_bind_phone_dialog"),null);
	  TextView sureView = (TextView) view.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id","ag_tv_sure"));
	  final AlertDialog dialog = builder.create();
	  dialog.setCancelable(false); // 不能通过按返回键取消
	  dialog.setCanceledOnTouchOutside(false); // 不响应点击其他位置
	  dialog.show(); //显示对话框
	  sureView.setOnClickListener(new DialogCancelAndStartClickListener(this,dialog, intent));// 确定按钮监听
	  // The custom view is set after show() because AlertDialog installs its own layout when first
	  // shown, which would otherwise replace this view.
	  dialog.getWindow().setContentView(view);
  }
  /**
   * Does nothing if no dialog exists or if it is already showing, so a second call cannot swap
   * views in an open dialog. Unlike showBindPhoneDialog, this one can be cancelled by back or an
   * outside touch.
   */
  public final void showDialogView(View view){
	  if ((this.dialog != null) && (!this.dialog.isShowing())) {
	      this.dialog.show();
	      this.dialog.getWindow().setWindowAnimations(
	          SdkUtils.getResourceId(getBaseContext(), "style",
	              "ag_dialogWindowAnim"));
	      this.dialog.getWindow().setGravity(Gravity.CENTER);
	      this.dialog.getWindow().clearFlags(
	          WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
	      this.dialog.getWindow().setContentView(view);
	      this.dialog.setCancelable(true);
	      this.dialog.setCanceledOnTouchOutside(true);
	    }
  }
  protected final void setTitleText(String titleStr){
      if (this.titleText != null)
          this.titleText.setText(titleStr);
  }
  /**
   * Inflates the error card, keeps its message text view in errorMsgText, and replaces the shared
   * dialog with a styled one that showDialogView will use to show the card.
   */
  public final View createErrorView(){
	    int errViewId = SdkUtils.getResourceId(getApplicationContext(), "layout", "ag_card_error_msg");
	    View errView = inflater.inflate(errViewId, null);
	    this.errorMsgText = ((TextView)errView.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_tv_error_msg_remind")));
	    this.dialog = null;
	    if (this.dialog == null)
	      this.dialog = new AlertDialog.Builder(this, SdkUtils.getResourceId(getApplicationContext(), "style", "ag_init_dialog")).create();
	    return errView;
  }
  protected final void dismissDialog()
  {
    if ((this.dialog != null) && (this.dialog.isShowing()))
      this.dialog.dismiss();
  }
  /**
   * If the layout has no view for one of these ids, its field stays null, and the matching show or
   * hide helper then does nothing.
   */
  public final void findTitleViews(){
	    this.goBackButton = ((ImageView)this.contentView.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_title_goback")));
	    this.closeButton = ((ImageView)this.contentView.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_title_close")));
	    this.titleText = ((TextView)this.contentView.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_title_tv")));
	    this.titleLogo = ((ImageView)this.contentView.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_iv_show_title_logo")));
	    this.versionText = ((TextView)this.contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_title_tv_version")));
  }
  @Override
  public boolean dispatchTouchEvent(MotionEvent event)
  {
    // Action 0 is ACTION_DOWN, so the soft keyboard closes on the first touch outside an edit
    // field, and the event is still passed on normally.
    if ((event.getAction() == MotionEvent.ACTION_DOWN) && (KeyboardHelper.getInstance(this).isTouchOutsideEditText(event)))
      KeyboardHelper.getInstance(this).hideSoftKeyboard();
    return super.dispatchTouchEvent(event);
  }
  /**
   * INVISIBLE hides the view but keeps its space in the title bar so the
   * other items do not shift.
   */
  protected final void hideCloseButton()
  {
    if (this.closeButton != null)
      this.closeButton.setVisibility(View.INVISIBLE);
  }
  public final void hideTitleText()
  {
    if (this.titleText != null)
      this.titleText.setVisibility(View.INVISIBLE);
  }
  @Override
  public void finish(){
	 super.finish();
  }
  protected final void hideGoBackButton()
  {
    if (this.goBackButton != null)
      this.goBackButton.setVisibility(View.INVISIBLE);
  }
  /**
   * Visibility 0 is VISIBLE.
   */
  protected final void showGoBackButton()
  {
    if (this.goBackButton != null)
      this.goBackButton.setVisibility(View.VISIBLE);
  }
  protected final void showVersionText()
  {
    if (this.versionText != null)
      this.versionText.setVisibility(View.VISIBLE);
  }
  protected final void showTitleLogo()
  {
    if (this.titleLogo != null)
      this.titleLogo.setVisibility(View.VISIBLE);
  }
  
  /**
   * The isShowing check keeps repeated calls from showing the bar again. The null check matters
   * after onDestroy has cleared the field.
   */
  public final void showProgress()
  {
	  if ((this.progressBar != null) && (!this.progressBar.isShowing()))
	      this.progressBar.show(SdkUtils.getResourceId(getApplicationContext(), "string", "ag_progress_obtain_data"));
  }
  public final void hideProgress(){
	  if ((this.progressBar != null) && (this.progressBar.isShowing()))
	      this.progressBar.disMissMyProgressBar();
  }
  /**
   * Relies on errorMsgText from createErrorView in onCreate. When offline it shows the error card
   * itself, so callers only need to stop when this returns false.
   */
  public final boolean checkNetwork(){
	  if (!SdkUtils.isNetworkConnected(this)) {
	      this.errorMsgText.setText(getResources().getString(SdkUtils.getResourceId(getApplicationContext(), "string", "ag_no_network")));
	      showDialogView(this.errorView);
	      return false;
	    }
	    return true;
  }
  /**
   * With a non-empty AppConfig2.gameScreen equal to AppConfig2.portraitScreen the screen is locked to
   * portrait (1), with any other non-empty value to landscape (0). A null or empty gameScreen leaves
   * the orientation unchanged.
   */
  public final void applyOrientation(){
	   if (AppConfig2.gameScreen != null&& (!TextUtils.isEmpty(AppConfig2.gameScreen))) {
	      if (AppConfig2.gameScreen.equals(AppConfig2.portraitScreen)) {
	        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
	      } else {
	        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
	      }
	 }
  }
  
  /**
   * Called once the permission check has passed, either directly from checkAndRequestPermissions
   * or from onRequestPermissionsResult.
   */
  abstract void onPermissionReady();
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
	// Window features must be requested before any content view is set, so this comes before
	// initViews, which sets the subclass layout.
	requestWindowFeature(Window.FEATURE_NO_TITLE);
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏显示 
    // The inflater must exist before createErrorView and the inflations below, since all of them
    // use it.
    if ( inflater == null)
      inflater = getLayoutInflater();
    if (progressBar == null)
      progressBar = new CommonProgressBar(this);
    if (logUtil == null)
       logUtil = LogUtil.getInstance();
    if (errorView == null)
      errorView = createErrorView();
    if (tokenErrorView == null) {  
        // 新的对话框视图 
        int tokenErrorId = SdkUtils.getResourceId(getApplicationContext(), "layout", "ag_dialog_token_error");
        View tokenErrView = inflater.inflate(tokenErrorId, null); 
        pwdEdit = (EditText) tokenErrView.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_et_pwd")); 
        sureButton = (Button) tokenErrView.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_btn_sure")); 
        // The dialog field is reset in each block. On a first create all three blocks run, so the
        // last, styled dialog from the announcement block is the one left for showDialogView.
        dialog = null; 
        if (dialog == null) { 
           dialog = new AlertDialog.Builder(this).create(); 
        }  
        tokenErrorView = tokenErrView;
    }
    if (announcementView == null) {  
        int announcementId = SdkUtils.getResourceId(getApplicationContext(), "layout", "ag_card_announcement");
        View announcementView2 = inflater.inflate(announcementId, null); 
        
        announceTitle = (ImageView) announcementView2.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_tvAnnouceTitle"));
        cancelIcon = (ImageView) announcementView2.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_iv_cancle"));
        announceWebView = (WebView) announcementView2.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_init_webview"));
        
        dialog = null; 
        if (dialog == null) { 
           dialog = new AlertDialog.Builder(this, SdkUtils.getResourceId(getApplicationContext(), "style", "ag_init_dialog")).create(); 
        }  
        this.announcementView = announcementView2;
       
    }
    LogUtil.log("AGSdkLog", "当前的Actvitiy："+getClass().getSimpleName());
    applyOrientation();
    // Runs last so the subclass can use every shared view, the progress bar and the orientation
    // set above.
    initViews();
  }

  @Override
  protected void onDestroy()
  {
    if (this.progressBar != null)
    {
      // The field is cleared after cancelling so that showProgress and hideProgress do nothing
      // once the activity is destroyed.
      this.progressBar.cancel();
      this.progressBar = null;
    }
    ActivityRegistry.unregister(this);
    super.onDestroy();
  }
  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    // 111 is the request code that checkAndRequestPermissions uses. Results for any other code are
    // ignored here and not passed to super.
    if (requestCode == 111) {
      // 找到存储权限位置
      int s = 0;
      for (int i = 0; i < permissions.length; i++) {
        String permission = permissions[i];
        if (Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
          s = i;
          break;
        }
      }

      // 检查用户所选权限是否有被拒绝（请求被中断时两个数组为空，不算拒绝）
      if (permissions.length > 0 && Manifest.permission.READ_EXTERNAL_STORAGE.equals(permissions[s])
              && grantResults[s] == PackageManager.PERMISSION_DENIED) {
        // 用户已经拒绝过了
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
          AlertDialog.Builder permissionDialog = new AlertDialog.Builder(this);
          permissionDialog.setCancelable(false);
          permissionDialog.setTitle("获取存储空间")
                  .setMessage("我们需要获取存储空间，为你存储个人信息；否则，将会影响你正常使用。 ")
                  .setPositiveButton("同意", new PermissionDialogClickListener(this, 1))
                  .setNegativeButton("取消", new BasicDialogClickListener(this))
                  .create().show();
        }
        return;
      } else {
        // 权限检测已没有问题,所以此处调用之前的(正确)操作
        onPermissionReady();
      }
      // Reached only when storage access was not denied, after onPermissionReady has run.
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }
  
  protected final void checkAndRequestPermissions(){
    // When AppConfig2.requestPermissions is false, no permission is checked and the flow goes straight on.
    if (!AppConfig2.requestPermissions)
    {
      onPermissionReady();
      return; 
    }
      
      String[] permissions = this.permissions;
      // Below API 23 permissions are granted at install time, so the filtering is skipped and
      // onPermissionReady runs directly.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
      {
        List<String> p2l = new ArrayList<String>();
        for (String s: permissions) {
          boolean result = true;
          // ctx is this activity, so each permission's granted state comes from
          // ActivityCompat.checkSelfPermission.
          final Object ctx = this;
          if (ctx instanceof Activity) {
            Activity activity = (Activity) ctx;
            result = ActivityCompat.checkSelfPermission(activity, s) == PackageManager.PERMISSION_GRANTED;
          } else if (ctx instanceof Fragment) {
            Fragment f = (Fragment) ctx;
            Activity activity = f.getActivity();
            result = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && activity.checkSelfPermission(s) == PackageManager.PERMISSION_GRANTED;
          } else {
            throw new RuntimeException("cxt is net a activity or fragment");
          }
          if (!result) {
            p2l.add(s);
          }
        }
        // The array is narrowed to the permissions still missing. For example, if only the two
        // storage permissions are missing, just those two are requested.
        permissions = p2l.toArray(new String[p2l.size()]);
        if (permissions != null && permissions.length > 0)
        {
          // The answer arrives in onRequestPermissionsResult with code 111, and onPermissionReady
          // is called from there instead of here.
          ActivityCompat.requestPermissions(this, permissions, 111);
          return;
        }
      }
      onPermissionReady();
  }
  
}
