/*
 * Lets the user switch password-free payment on or off and pick its limit from a row of amounts,
 * then submits the choice to the server. initViews reads the current switch state, the amount list
 * and the highlighted index from the launching intent. It wires the toggle, grid, save button and
 * back icon to listener classes that receive this activity. onPermissionReady sends the request
 * through RequestManager with this activity as callback. OnCallBack closes the progress bar and
 * reports success with a toast and a delayed task, or failure in errorDialog, which is kept apart
 * from the dialog that holds the password form.
 */
package com.quatavo.sdk.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import com.quatavo.sdk.adapter.RangeGridAdapter;
import com.quatavo.sdk.bean.PCPwdChangeResultInfo;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.RequestManager;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.SdkUtils;

/**
 * 余额提醒页与设置免密额度的页面
 */
public class AGPersonalCenterPwdNoChangeActivity extends AGBasicActivity implements AGCallBack {

	private ImageView backIcon;
	private ToggleButton pwdLoginToggle;
	private Button saveButton;
	private GridView gridView;

	/** 是否打开了免密开关 */
	boolean switchState = false;

	/**
	 * Replaced in initViews by the range_conf extra; the grid shows these amounts and the request
	 * sends the entry at locationIndex.
	 */
	private int[] rangeConf = new int[5];

	/** 当前高亮位置，背景为蓝色 */
	private int location;
	/**被点击的顺位，当前在第几个数字*/
	int locationIndex;
	
	private View pwdDialogView;
	
	private Button sureButton;
	EditText pwdEditText;
	private ImageView closeIcon;
	
	/**
	 * Sent unchanged with every setNoPasswordPay request; it stays empty unless assigned from
	 * outside this class.
	 */
	public String passportId = "";
	
	@Override
	protected final void initViews() {
		int layoutId = SdkUtils.getResourceId(getBaseContext(), "layout",
				"ag_personal_center_pwd_no_change");
		View rootView = contentView = inflater.inflate(layoutId, null);
		setContentView(rootView);

		// 获取设置的免密额度以及当前游戏的默认免密模式
		switchState = getIntent().getBooleanExtra("switchState", false);
		rangeConf = getIntent().getIntArrayExtra("range_conf");
		// location is handed to the adapter for the first highlight, and locationIndex starts
		// equal to it, so without a click the saved amount is the one highlighted when the page
		// opened.
		location = getIntent().getIntExtra("location", 0);
		//被点击的第几个数字，默认是0
		locationIndex = location;
		
		backIcon = (ImageView) rootView.findViewById(SdkUtils.getResourceId(
				getApplicationContext(), "id", "ag_title_goback"));
			closeButton = (ImageView) rootView.findViewById(SdkUtils.getResourceId(
					getApplicationContext(), "id", "ag_title_close"));
		titleText = (TextView) rootView.findViewById(SdkUtils.getResourceId(
				getApplicationContext(), "id", "ag_title_tv"));
		titleLogo = (ImageView) rootView.findViewById(SdkUtils.getResourceId(
				getApplicationContext(), "id", "ag_iv_show_title_logo"));
		versionText = (TextView) rootView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_title_tv_version"));
		
		// 初始化控件id
		pwdLoginToggle = (ToggleButton) rootView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_tv_pwd_login_change"));
		// 设置获取的免密开关值并赋值
		pwdLoginToggle.setChecked(switchState);
		
		saveButton = (Button) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(),
				"id", "ag_btn_save"));
		gridView = (GridView) rootView.findViewById(SdkUtils.getResourceId(getBaseContext(),
				"id", "ag_gridview"));

		RangeGridAdapter adapter = new RangeGridAdapter(getBaseContext(),
				location, rangeConf);
		gridView.setAdapter(adapter);

		gridView.setHorizontalSpacing(0);
		// Five columns match the five-slot default of rangeConf, so five amounts fill a single
		// row.
		gridView.setNumColumns(5);
		gridView.setSelector(android.R.color.transparent);

		backIcon.setOnClickListener(new PwdNoChangeCloseListener(this));

		//保存事件
		saveButton.setOnClickListener(new PwdNoChangeToggleListener(this));

		//免密开关监听
		pwdLoginToggle.setOnCheckedChangeListener(new PwdNoChangeCheckedListener(this));
		
		//返回点击事件
		backIcon.setOnClickListener(new PwdNoChangeFinishListener(this));
		
		//余额提醒页金额选择
		gridView.setOnItemClickListener(new PwdNoChangeItemClickListener(this));
		
		findTitleViews();
		String titleStr = this.getResources().getString(SdkUtils.getResourceId(
				getBaseContext(), "string", "ag_pc_pwd_manager_tv44"));
		setTitleText(titleStr);
	}

	/**
	 * 显示输入密码弹出框
	 */
	private void showPwdDialog() {
		// Does nothing when the base dialog was never created or is already open; the content view
		// is set only after show() so the custom layout replaces the one AlertDialog installs when
		// shown.
		if (dialog != null && !dialog.isShowing()) {
			dialog.show();
			dialog.getWindow().setWindowAnimations(SdkUtils.getResourceId(
					getBaseContext(), "style", "ag_dialogWindowAnim"));
			dialog.getWindow().setGravity(Gravity.CENTER);
			dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
			dialog.getWindow().setContentView(dialogContentView);
		}
	}

	/**
	 * 创建输入密码弹出视图
	 * 
	 * @param on
	 *            是否打开免密开关
	 * @return 弹出视图
	 */
	protected  final View createPwdDialogView(final boolean on) {
		// Each call rebuilds the form and overwrites pwdEditText, sureButton and closeIcon, so the
		// fields always refer to the latest form; on is passed through to the submit listener.
		pwdDialogView = inflateDialog(SdkUtils.getResourceId(getBaseContext(), "layout", "ag_personal_center_dialog_pwd"),this);
		//布局中查找所有需要的控件，并设置监听
		pwdEditText = (EditText) pwdDialogView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_et_pwd"));
		sureButton = (Button) pwdDialogView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_btn_sure"));
		closeIcon = (ImageView) pwdDialogView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_close"));
		//密码显示
		pwdEditText.setOnFocusChangeListener(new PwdNoChangeFocusListener(this));
		//设置点击事件
		sureButton.setOnClickListener(new PwdNoChangeSubmitListener(this, on));
		//点击关闭
		closeIcon.setOnClickListener(new PwdNoChangeClickListener(this));
		
		return pwdDialogView;
	}
	
	/**
	 * 设定所有的数字是否高亮显示
	 * 高亮显示蓝色区域
	 */
	protected final void highlightGridItem(int position) {
		// getChildAt indexes only the cells currently laid out, so i is a child's place among
		// those views, which matches the adapter position while the first row is on screen.
		int count = gridView.getChildCount();
		for (int i = 0; i < count; i++) {
			View vTemp = gridView.getChildAt(i);
			View v = vTemp.findViewById(SdkUtils.getResourceId(
					getBaseContext(), "id", "ag_tv_balance_change"));
			if (position == i) {
				v.setBackgroundResource(SdkUtils.getResourceId(getBaseContext(),
						"drawable", "ag_shape_oval_blue"));
				((TextView) v).setTextColor(Color.WHITE);
			} else {
				v.setBackgroundResource(SdkUtils.getResourceId(getBaseContext(),
						"drawable", "ag_shape_oval_white"));
				((TextView) v).setTextColor(Color.parseColor("#14a0e6"));
				
			}
			
		}
	}
	
	/**
	 * 根据开关状态，提交免密设置
	 */
	@Override
	final void onPermissionReady() {

		// savedOrientation selects the request: 0 sends "on", 1 sends "off", and any other value
		// sends nothing and shows no progress. The limit goes as text: with rangeConf
		// {50,100,200,500,1000} and locationIndex 2, "200" is sent; OnCallBack later closes the
		// progress bar.
		switch (savedOrientation) {
		//开
		case 0:
			   RequestManager.getInstance();
				RequestManager.setNoPasswordPay("on", new StringBuilder(String.valueOf(rangeConf[locationIndex])).toString(), passportId, this);
				showProgress();
				break;
		//关
		case 1:
			    RequestManager.getInstance();
				RequestManager.setNoPasswordPay("off", new StringBuilder(String.valueOf(rangeConf[locationIndex])).toString(), passportId, this);
				showProgress();
				break;
		default:
			break;
		}

	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The toggle is assigned only in initViews, so the check skips a missing view; otherwise
		// the switch is reset to switchState each time the page comes back to the front.
		if(null != pwdLoginToggle){
			pwdLoginToggle.setChecked(switchState);
		}
	}

	/**--------------回调事件处理-----------------*/
	
	/**
	 * ActionResult 属性 code 为-1表示网络链接有问题；ActionResult 属性 data 为应答数据字符串
	 */
	@Override
	public void OnCallBack(ActionType type, ActionResult result) {
		// 关闭进度条
		if (progressBar != null && progressBar.isShowing()) {
			progressBar.disMissMyProgressBar();
		}

		// A code of -1 marks a network failure and is handled before the action type is checked,
		// so every action shows the timeout card built by createErrorDialogView.
		if (result.code == -1) {
			errorView = createErrorDialogView();
			errorMsgText.setText("网络链接超时");
			showErrorDialog(errorView);
			return;
		}

		switch (type) {
		case ACTION_PC_PM_NO_PWD_SAVE:
			// 结果解析
			if (null != result && !SdkUtils.isBlank(result.message)) {
				// 解析json业务应答
				JsonParser.getInstance();
				PCPwdChangeResultInfo mResult = JsonParser.parsePwdChangeResult(result.message);
				if (mResult != null) {
					if ("0".equals(mResult.getErrno())) {
						Toast.makeText(getBaseContext(), "保存成功",
								Toast.LENGTH_LONG).show();
						//延迟关闭页面
						  new Handler().postDelayed(new PwdNoChangeResultTask(this), 1000);
						
					} else {
						errorView = createErrorView();
						errorMsgText.setText(mResult.getErrmsg());
						showErrorDialog(errorView);
					}
				} else {
					errorView = createErrorView();
					errorMsgText.setText("没有数据");
					showErrorDialog(errorView);
				}
			} else {
				errorView = createErrorView();
				errorMsgText.setText("服务器忙");
				showErrorDialog(errorView);
			}
			break;
		default:
			break;
		}
		
	}
	
	public final View createErrorDialogView() {
		// The dialog is built once and reused, while the card layout is inflated anew on each call
		// and errorMsgText is repointed to it, so callers set the text after this call and before
		// showing.
		if (errorDialog == null) {
			errorDialog = new AlertDialog.Builder(this, SdkUtils.getResourceId(
					getApplicationContext(), "style", "ag_init_dialog"))
					.create();
		}
		
		errorDialog.setCanceledOnTouchOutside(true);
		
		int layoutId = SdkUtils.getResourceId(getApplicationContext(), "layout",
				"ag_card_error_msg");
		View view = inflater.inflate(layoutId, null);
		
		errorMsgText = (TextView) view
				.findViewById(SdkUtils.getResourceId(getApplicationContext(),
						"id", "ag_tv_error_msg_remind"));
		
		return view;
	}

	/**
	 * Shows an error card in errorDialog, which is kept apart from the shared dialog that may hold
	 * the password form.
	 */
	public final void showErrorDialog(View view) {
		// Created here as well, so the method still works when createErrorDialogView has not run.
		if (errorDialog == null) {
			errorDialog = new AlertDialog.Builder(this, SdkUtils.getResourceId(
					getApplicationContext(), "style", "ag_init_dialog")).create();
			errorDialog.setCanceledOnTouchOutside(true);
		}
		if (!errorDialog.isShowing()) {
			errorDialog.show();
			errorDialog.getWindow().setGravity(Gravity.CENTER);
			errorDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		}
		// setContentView runs on every call, so a new error replaces the card in a dialog already
		// on screen instead of opening a second one.
		errorDialog.getWindow().setContentView(view);
	}

	/** Shows the card that createErrorDialogView built and dialogContentView holds. */
	static void showErrorDialog(AGPersonalCenterPwdNoChangeActivity activity) {
		// Shows whatever view dialogContentView holds at the time; it must be set before this
		// call.
		activity.showErrorDialog(activity.dialogContentView);
	}
	/**
	 * Kept separate from the base dialog and created lazily by createErrorDialogView or
	 * showErrorDialog.
	 */
	AlertDialog errorDialog;
	/**
	 * Read by showPwdDialog, which puts it in the base dialog, and by the static showErrorDialog,
	 * which puts it in errorDialog.
	 */
	View dialogContentView;
}
