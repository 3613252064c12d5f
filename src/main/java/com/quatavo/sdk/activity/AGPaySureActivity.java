/*
 * Confirms and submits one payment. It reads the order and payment details passed in the Intent,
 * shows the amount, and lets the user apply a red packet picked on another screen, which lowers
 * payAmount and the pay button's text. The integer stage chooses what onPermissionReady does after
 * checkAndRequestPermissions: check the result after 2 s, pay with a password, pay without one, or
 * check again after 5 s. OnCallBack receives the balance lookup and the pay reply; the balance
 * reply decides between an insufficient-balance dialog, password-free payment, a password dialog
 * or an offer to set a password. Shared state goes through static AppConfig2 fields: this
 * activity, the payCallBack listener told of cancel and failure, and the payCheckOnResume flag.
 */
package com.quatavo.sdk.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.bean.PayBalance;
import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.bean.PayInitResultData;
import com.quatavo.sdk.bean.PayResultDataOrder;
import com.quatavo.sdk.bean.PayResultInfo;
import com.quatavo.sdk.bean.PayUserInfoResultInfo;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.RequestManager;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.SdkUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

//确认应付款界面
public class AGPaySureActivity extends AGBasicActivity implements AGCallBack {

	private TextView orderNumText;//订单号
	private TextView goodsNameText;//商品名称
	private TextView moneyText;//支付金额
	private LinearLayout redPacketLayout;//红包布局
	private ImageView arrowImage;//箭头
	private TextView redPacketUseText;//红包使用情况
	Button paySureButton;//支付按钮
	private View dialogView;//弹窗
	EditText pwdEdit;//密码输入框
	private Button sureButton;
	private TextView forgetPwdText;//忘记密码
	private TextView giveUpText;//放弃
	private TextView descText;//描述
	private TextView balanceText;//余额
	private Button rechargeButton;//充值按钮
	private Button noBalanceGiveUpButton;//余额不足弹框中的放弃按钮
	/**
	 * Has "元" appended when the returned text lacks it; blank means no red packet is applied.
	 */
	private String redPacketBalance = "";//记录从前一个界面传过来的红包金额
	/**
	 * Sent as-is to payOrder in stages 1 and 2 with any "ID: " prefix removed; initPayData empties
	 * it, so a fresh screen pays without a red packet.
	 */
	String redPacketId = "";//记录从前一个界面传过来的红包Id
	/**
	 * Original order amount; red packet deductions are always computed from this value, not from
	 * payAmount.
	 */
	private float fee = 0f;//订单中的支付费用
	private TextView giveUpWrongText;//弹框中的错了按钮
	private TextView giveUpConfirmText;//弹框中确定放弃按钮
	View payErrorView;//错误页面view
	TextView payErrorText;//错误页面文本
	private AlertDialog errorDialog;//错误弹框
	AlertDialog giveUpDialog;
	
	PayInfo payInfo;//传入的支付信息对象
	PayInitResultData payInitResult;//传入的支付初始化结果对象
	/**
	 * Compared with the account balance and with the password-free limit in OnCallBack.
	 */
	float payAmount;//用于接收计算红包支付之后的金额
	float balance;//用于接收用户账号余额
	
	/**
	 * Values 0 to 3 are handled; -1, set by initPayData, makes onPermissionReady do nothing.
	 */
	int stage = -1;//当前支付流程阶段，由onPermissionReady处理
	/**
	 * Identifies the order to payOrder; stays null when no PayInitResultData extra was passed.
	 */
	String token;//用于接收支付初始化结果中的token
	/**
	 * Filled by submitPayWithPassword and read by stage 1.
	 */
	String payPassword = "";//用于接收支付密码
	
	/**
	 * 保留两位小数，四舍五入
	 * @param money
	 * @return 返回一个保留两位小数的金额
	 */
	private static float roundToCents(float money) {
		// Formats with two fraction digits and parses the text back, e.g. 9.999 gives "10.00" and
		// then 10.0; Locale.US forces a '.' separator so Float.valueOf can read the text, and
		// amounts below one come out as ".50", which it still reads.
		DecimalFormat df = new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US));
		return Float.valueOf(df.format(money));
	}
	
	//切换到轮询支付结果阶段（始终为阶段0）
	static void selectPollingStage(AGPaySureActivity activity, int requestedStage) {
		// Only sets stage to 0, so the next onPermissionReady schedules the 2-second result check.
		activity.stage = 0;
	}
	
	//校验支付密码后提交支付
	static void submitPayWithPassword(AGPaySureActivity activity, boolean checkPassword, EditText passwordEdit) {
		// The password stays empty when no edit box is passed, so stage 1 then sends an empty
		// password.
		String password = "";
		if (passwordEdit != null) {
			password = passwordEdit.getText().toString().trim();
			activity.payPassword = password;
		}
		// Built once and reused; createPayErrorView also points payErrorText at this view, so the
		// messages set below appear in the dialog showErrorDialog shows.
		if (activity.payErrorView == null) {
			activity.payErrorView = activity.createPayErrorView();
		}
		// Checks run only when asked for and an edit box exists; e.g. "1234" (4 characters) or a
		// 13-character entry shows the 5-12 message and returns without paying.
		if (checkPassword) {
			if (passwordEdit != null && SdkUtils.isBlank(password)) {
				activity.payErrorText.setText("密码不能为空");
				activity.showErrorDialog();
				return;
			}
			if (passwordEdit != null && (password.length() < 5 || password.length() > 12)) {
				activity.payErrorText.setText("请输入5-12位支付密码");
				activity.showErrorDialog();
				return;
			}
		}
		// Stage 1 makes onPermissionReady call payOrder with token, redPacketId and the stored
		// payPassword.
		activity.stage = 1;
		activity.checkAndRequestPermissions();
	}
	
	//创建居中显示的弹框，返回其内容view，弹框对象保存在view的tag中
	private View inflateDialog(String layoutName) {
		// A new dialog is built on every call and stored in the returned view's tag, so callers
		// such as showPwdOpenDialog can hand it to listeners.
		AlertDialog dialog = new AlertDialog.Builder(this).create();
		dialog.setCanceledOnTouchOutside(true);
		View view = inflater.inflate(SdkUtils.getResourceId(getBaseContext(), "layout", layoutName), null);
		// The window is styled and its content replaced only after show(), since content set
		// earlier would be overwritten when the AlertDialog first builds its own layout.
		dialog.show();
		dialog.getWindow().setWindowAnimations(
				SdkUtils.getResourceId(getBaseContext(), "style", "ag_dialogWindowAnim"));
		dialog.getWindow().setGravity(Gravity.CENTER);
		// AlertDialog sets FLAG_ALT_FOCUSABLE_IM when it has no text field of its own; clearing it
		// lets the soft keyboard open for EditTexts in the custom layout.
		dialog.getWindow().clearFlags(
				WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
		dialog.getWindow().setContentView(view);
		view.setTag(dialog);
		return view;
	}
	
	//初始化支付流程的变量
	private void initPayData() {
		// With stage at -1 no pay step runs until a later call chooses one.
		stage = -1;
		payPassword = "";
		redPacketId = "";
		redPacketBalance = "";
	}
	
	//找到显示红包使用情况的标签
	private void loadRedPacket() {
		redPacketUseText = (TextView) contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_red_packet_use"));
	}
	
	//在红包使用情况标签中显示提示，选好红包后onActivityResult会替换它
	private void showMessage(String message) {
		// Needs loadRedPacket to have run first, otherwise redPacketUseText is still null.
		redPacketUseText.setText(message);
	}
	
	@Override
	protected final void initViews() {
		
		// The layout must be inflated and set before the findViewById calls below, which all
		// search contentView.
		applyOrientation();
		int paySureId = SdkUtils.getResourceId(getBaseContext(), "layout", "ag_pay_sure");
		contentView = inflater.inflate(paySureId, null);
		setContentView(contentView);
		findTitleViews();
		
		// Both extras are keyed by package name plus the class's simple name, so the starting
		// screen must use the same key; a missing extra leaves the field null and its labels
		// unset.
		payInitResult = getIntent().getParcelableExtra(getPackageName() + PayInitResultData.class.getSimpleName());
		payInfo = getIntent().getParcelableExtra(getPackageName() + PayInfo.class.getSimpleName());
		
		// Publishes this instance in a static AppConfig2 field.
		AppConfig2.paySureActivity = this;
		//初始化变量
		initPayData();
		
		//找到订单号标签
		orderNumText = (TextView)contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_order_num"));
		//支付金额
		moneyText = (TextView)contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_money"));
		goodsNameText = (TextView)contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_goods_name"));
		redPacketLayout = (LinearLayout)contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_ll_red_packet_use"));
		paySureButton = (Button)contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_btn_pay_sure"));
		
		//显示数据(从上一个界面传过来的数据)
		if(payInfo != null){
			// The "元" suffix written into moneyText is relied on by onActivityResult, which drops
			// the last character before parsing; e.g. fee 12.5 shows "12.5元".
			fee = payInfo.getFee();
			//支付金额
			payAmount = roundToCents(fee);
			moneyText.setText(payAmount + "元");
			goodsNameText.setText(payInfo.getSubject());//商品名称
			paySureButton.setText("支付"+"  " +  moneyText.getText().toString().trim());
		}
		
		if(payInitResult != null){
			token = payInitResult.getToken();
			orderNumText.setText(payInitResult.getOrderId());//订单ID
		}
		
		//返回按钮和确认按钮点击事件
		goBackButton.setOnClickListener(new PaySureBackClickListener(this));
		paySureButton.setOnClickListener(new PaySureListener(this));
		//点击进入可用红包列表界面
		redPacketLayout.setOnClickListener(new RedPacketClickListener(this));
		
		//提前加载红包金额
		this.loadRedPacket();
		//显示红包提示
		showMessage(getResources().getString(SdkUtils.getResourceId(getBaseContext(),"string", "ag_pay_red_packet_tv14")));
		
	}

	/*
	 *		* 阶段 0 -- 延时2秒后查询支付结果
			* 阶段 1 -- 使用支付密码提交支付
			* 阶段 2 -- 无密码提交支付
			* 阶段 3 -- 延时5秒后重新查询支付结果
	 */
	@Override
	final void onPermissionReady() {
		
		// Stage is set to 0 by selectPollingStage, 1 by submitPayWithPassword, 2 by the balance
		// reply in OnCallBack and 3 by onResume; any other value falls through without action.
		switch (stage) {
		
		case 0:
			// A Handler created here posts to the Looper of the calling thread, so the check runs
			// 2000 ms later on that thread.
			new Handler().postDelayed(new ResultCheckRunnable(AGPaySureActivity.this), 2000);
			break;

		case 1:
			String password = payPassword;
			
			if (progressBar != null && !progressBar.isShowing()) {
				progressBar.show(" 正在确认支付结果...");
			}
			RequestManager.getInstance();
			
			// This activity is passed as the AGCallBack; OnCallBack dismisses the progress bar and
			// re-enables the pay button.
			RequestManager.payOrder(token, redPacketId, password, "", AGPaySureActivity.this);
			break;
			
		case 2:
			RequestManager.getInstance();
			// Password-free path chosen when the small-amount exemption applies; an empty string
			// goes in place of the password and no progress bar is shown.
			RequestManager.payOrder(token, redPacketId, "", "", AGPaySureActivity.this);
			break;
			
		case 3:
			if (progressBar != null && !progressBar.isShowing()) {
				progressBar.show(" 正在确认支付结果...");//正在确认支付结果
			}
			// Waits 5000 ms, longer than stage 0, before checking the payment again.
			new Handler().postDelayed(new DelayedPayCheckRunnable(AGPaySureActivity.this), 5000);
			break;
		}
	}
	
	/**
	 * 获取Activity的结果
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Request code 111 only hides progress; 1000 carries the red packet choice.
		if (resultCode == RESULT_OK && requestCode == 111) {
			hideProgress();
		}
		
		
		if (resultCode == RESULT_OK && requestCode == 1000 && data != null) {
			redPacketBalance = data.getStringExtra("tv_red_packet_balance");//如果红包使用，记录红包金额，如果红包未使用，该值为空
        	// The "ID: " label prefix is removed so the raw id goes to payOrder.
        	redPacketId = data.getStringExtra("tv_red_packet_id").replace("ID: ", "");
        	
        	// A blank amount or id leaves the labels and pay button as they were.
        	if(SdkUtils.isBlank(redPacketBalance) || SdkUtils.isBlank(redPacketId)) {
        		return;
        	}

        	if(redPacketBalance != null && !redPacketBalance.contains("元")){//如果红包金额不为空且不包含"元"
        		redPacketBalance += "元"; //在红包金额后加上"元"
        	}
        	
        	//显示红包使用情况，代替原来"请选择红包"文本
        	arrowImage = (ImageView) contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_iv_red_packet_arrow"));
        	arrowImage.setVisibility(View.GONE);
        	redPacketUseText = (TextView) contentView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_red_packet_use"));
        
        	if(!SdkUtils.isBlank(redPacketBalance) && redPacketBalance.contains("元")){
        		//如果支付金额小于红包金额，则使用金额为支付金额
        		if(fee < Float.valueOf(redPacketBalance.substring(0, redPacketBalance.length()-1))){
        			redPacketUseText.setText(fee + "元");
        		}
        		else{
        			//如果支付金额大于红包金额，则红包全部使用，结果为使用红包金额
        			redPacketUseText.setText(redPacketBalance);
        		}
        	}
        	//设置红包字号大小和距离边框的距离
        	redPacketUseText.setTextSize(18);
        	LinearLayout.LayoutParams layoutParams = (android.widget.LinearLayout.LayoutParams) redPacketUseText.getLayoutParams();
        	layoutParams.rightMargin = SdkUtils.dipToPx(AppConfig2.appContext, 10);
        	redPacketUseText.setLayoutParams(layoutParams);
        	redPacketUseText.setTextColor(Color.parseColor(getResources().getString(SdkUtils.getResourceId(getBaseContext(), "color", "ag_color_green"))));
        	
        	// The amount used is read back from the label text minus its trailing "元", so the
        	// label set above decides the deduction.
        	if(redPacketUseText != null && moneyText != null){
        		float redUse = redPacketUseText.getText().toString().trim().contains("元") ? Float.valueOf(redPacketUseText.getText().toString().trim().substring(0,redPacketUseText.getText().toString().length()-1)) : 0;
        		// Starts from fee, so a new choice replaces rather than adds to an earlier one;
        		// e.g. fee 20.0 minus 5 gives payAmount 15.0.
        		payAmount = fee -redUse;
        		payAmount = roundToCents(payAmount);
        		// moneyText still holds the fee text from initViews, so the button shows fee minus
        		// red packet, e.g. 20.0 - 5.0 gives "支付  15.0元"; the else branch shows 0元 when the
        		// used amount exceeds it.
        		Float moneyMoney = Float.valueOf(moneyText.getText().toString().trim().substring(0,moneyText.getText().toString().length()-1));
        		Float redMoney = Float.valueOf(redPacketUseText.getText().toString().trim().substring(0,redPacketUseText.getText().toString().length()-1));
        		if(moneyMoney >= redMoney){
        			if(paySureButton != null){
        				paySureButton.setText("支付"+"  " + roundToCents(moneyMoney-redMoney)+"元");
        			}
        		}else {
        			if(paySureButton != null){
        				paySureButton.setText("支付"+"  " + 0+"元");
        			}
        		}
        	}
		}
	}

	
	/**
	 * 点击返回键时通知取消支付
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Cancel is reported to payCallBack before the delayed back handling, and the event still
		// goes to super so the default back behaviour also runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (AppConfig2.payCallBack != null) {
				AppConfig2.payCallBack.onCancel();
			}
			
			// 延时500毫秒后处理返回
			new Handler().postDelayed(new BackKeyRunnable(AGPaySureActivity.this), 500);
		}
		return super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before stage 3 starts, so the check runs once per set flag, not on
		// every later resume.
		if(AppConfig2.payCheckOnResume) {
			AppConfig2.payCheckOnResume = false;
			stage = 3;
			checkAndRequestPermissions();
		}
	}
	
	
	/**
    * 显示放弃支付的确认弹框
    */
	protected final View showGiveUpDialog() {
		
		// One dialog instance is reused, but a new layout is inflated on each call and its two
		// text buttons get fresh listeners.
		if (giveUpDialog == null) {
            giveUpDialog = new AlertDialog.Builder(this)
                    .create();
        }
		
		// Touching outside does not close it, so the user must answer through one of the two
		// texts.
		giveUpDialog.setCanceledOnTouchOutside(false);
		View view = inflater.inflate(SdkUtils.getResourceId(getBaseContext(), "layout", "ag_pay_dialog_give_up"),null);
		giveUpDialog.show();
		//窗口弹出动画
		giveUpDialog.getWindow().setWindowAnimations(
				SdkUtils.getResourceId(getBaseContext(), "style", "ag_dialogWindowAnim"));
		giveUpDialog.getWindow().setGravity(Gravity.CENTER);
		
		giveUpDialog.getWindow().setContentView(view);
		giveUpWrongText = (TextView) view.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_pay_give_up_wrong"));
		giveUpConfirmText = (TextView) view.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_pay_give_up"));
		giveUpWrongText.setOnClickListener(new GiveUpWrongListener(this));
		giveUpConfirmText.setOnClickListener(new GiveUpConfirmListener(this));
		
		return view;
		
	}

	/**
	 * 弹出开通免密支付弹窗
	 */
	protected final void showPwdOpenDialog() {
		View pwdOpenView = inflateDialog("ag_pay_dialog_pwd_open2");
        // inflateDialog stored the dialog in the view's tag; it goes to the back listener, while
        // the submit listener gets the password box itself.
        AlertDialog pwdOpenDialog = (AlertDialog) pwdOpenView.getTag();
        ImageView backImage = (ImageView) pwdOpenView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id",
                "ag_pay_back"));
        EditText et = (EditText) pwdOpenView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id",
                "ag_pay_pwd_open"));
        Button btnNext = (Button) pwdOpenView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id",
                "ag_btn_open_pwd"));
        backImage.setOnClickListener(new PwdOpenBackListener(this, pwdOpenDialog));
        btnNext.setOnClickListener(new PwdOpenSubmitListener(this, et));
	}
	
	
	/**
	 * 创建错误提示弹框，返回其内容view
	 * @return
	 */
	public final View createPayErrorView() {

		// The dialog is created once, but each call inflates a new view and repoints payErrorText
		// to it, so the caller must store the returned view in payErrorView for showErrorDialog to
		// display the text it sets.
		if (errorDialog == null) {
			errorDialog = new AlertDialog.Builder(AGPaySureActivity.this,
					SdkUtils.getResourceId(getApplicationContext(), "style", "ag_init_dialog")).create();
		}
		errorDialog.setCanceledOnTouchOutside(true);
		int errorMsgId = SdkUtils.getResourceId(getApplicationContext(), "layout", "ag_card_error_msg");
		View view = inflater.inflate(errorMsgId, null);
		payErrorText = (TextView)view.findViewById(SdkUtils.getResourceId(getApplicationContext(), "id", "ag_tv_error_msg_remind"));
		
		return view;
	}
	
	//显示异常信息
	final void showErrorDialog() {
		// Does nothing until createPayErrorView has created errorDialog, and does not show a
		// dialog already on screen; content is set after show() for the same reason as in
		// inflateDialog.
		if (errorDialog != null) {
			if (!errorDialog.isShowing()) {
				errorDialog.show();
				errorDialog.getWindow().setWindowAnimations(
						SdkUtils.getResourceId(getBaseContext(), "style", "ag_dialogWindowAnim"));
				errorDialog.getWindow().setGravity(Gravity.CENTER);
				errorDialog.getWindow().clearFlags(
						WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
				errorDialog.getWindow().setContentView(payErrorView);
			}
		}
	} 

	/**
	    * 根据请求动作处理返回结果
	    * 
	    * @param requestType
	    * @param result
	    */
	@Override
	public void OnCallBack(ActionType requestType, ActionResult result) {
		// Runs for every reply, success or failure, so the pay button can be pressed again and no
		// progress bar is left up.
		paySureButton.setClickable(true);
		if (progressBar != null && progressBar.isShowing()) {
			progressBar.disMissMyProgressBar();
		}
		
		//如果连接失败
		if(result.code == -1) {
			errorView = createErrorView();
			errorMsgText.setText(SdkUtils.getResourceId(getApplicationContext(), "string", "ag_link_network_timeout"));
			showDialogView(errorView);
		}
		else {
			
			
			PayBalance payBalanceData;
			
			switch (requestType) {
			
			/**收银台获取用户余额**/
			case ACTION_PAYUSERINFO:
				
				// Each missing level of the reply (body, parsed object, data, balance) ends in a
				// "没有数据" dialog; a non-zero errno shows the server's errmsg instead.
				if (result != null && !SdkUtils.isBlank(result.message)) {
					JsonParser.init();
					PayUserInfoResultInfo payUserInfo = JsonParser.parsePayUserInfo(result.message);
					if (payUserInfo != null) {// 如果返回的payUserInfo不为空
						if ("0".equals(payUserInfo.getErrno())) {// 返回码等于0
							if (payUserInfo.getData() != null) {// 如果response的数据不空
								payBalanceData = payUserInfo.getData().getMy_balance();
								if (payBalanceData != null) {// 如果加载出来的余额不为空
									balance = Float.valueOf(payBalanceData.getPassportAccountBalance());
									// E.g. payAmount 15.0 against balance 10.0 opens the
									// insufficient-balance dialog showing "10.0元"; equal amounts
									// go on to payment.
									if (payAmount > balance) {// 支付金额>账户余额
										//弹出余额不足的提示框
										dialogView = inflateDialog(SdkUtils.getResourceId(getBaseContext(), "layout", "ag_pay_dialog_no_balance"), this);
										balanceText = (TextView) dialogView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_pay_balance"));
										noBalanceGiveUpButton = (Button) dialogView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_btn_pay_no_balance_give_up"));
										rechargeButton = (Button) dialogView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_btn_pay_no_balance_now_recharge"));
										noBalanceGiveUpButton.setOnClickListener(new NoBalanceGiveUpListener(this));
										rechargeButton.setOnClickListener(new NoBalanceRechargeListener(this));
										showDialogView(dialogView);
										balanceText.setText(balance + "元");
									} else {//支付金额<=账户余额
										// "1" means a password exists; with the exemption switched
										// on and payAmount within the limit (e.g. 15.0 <= 50)
										// stage 2 pays without asking, otherwise the password
										// dialog is shown.
										if ("1".equals(payBalanceData.getExistPayPassword())) {//存在支付密码
											if ("1".equals(payBalanceData.getPassportPayPasswordStatus()) && payAmount <= Float.valueOf(payBalanceData.getPassportPayPasswordFee())) {//支付小额免支付状态为开启，并且支付金额不大于小额设置金额
												stage = 2;
												checkAndRequestPermissions();
											} else {//输入支付密码
												dialogView = inflateDialog(SdkUtils.getResourceId(getBaseContext(), "layout", "ag_pay_dialog_pwd"), this);
												pwdEdit = (EditText) dialogView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_et_pwd"));
												sureButton = (Button) dialogView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_btn_sure"));
												forgetPwdText = (TextView) dialogView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_forget_pwd"));
												giveUpText = (TextView) dialogView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_give_up"));
												descText = (TextView) dialogView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_descripte_little"));
												descText.setText(getResources().getString(SdkUtils.getResourceId(getBaseContext(), "string", "ag_pay_tv1")));
												//edit的焦点改变监听器
												pwdEdit.setOnFocusChangeListener(new PwdFocusListener(this));
												//确定按钮点击事件
												sureButton.setOnClickListener(new PwdSureListener(this));
												//忘记密码文本点击事件
												forgetPwdText.setOnClickListener(new ForgetPwdListener(this));
												//放弃文本点击事件
												giveUpText.setOnClickListener(new PwdGiveUpListener(this));
												showDialogView(dialogView);
											}
										} else if ("0".equals(payBalanceData.getExistPayPassword())) {// 不存在支付密码
											View pwdOpenView = inflateDialog("ag_pay_dialog_pwd_open");
										    TextView tvNextSay = (TextView) pwdOpenView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_tv_next_say"));
										    Button btnOpenPwd = (Button) pwdOpenView.findViewById(SdkUtils.getResourceId(getBaseContext(), "id", "ag_btn_open_pwd"));
											tvNextSay.setOnClickListener(new OpenPwdNextListener(this));
											btnOpenPwd.setOnClickListener(new OpenPwdListener(this));
										}
									}
								} else {//余额数据为空
									errorMsgText.setText("没有数据");
									showDialogView(errorView);
								}
							} else {//如果response的数据为空
								errorMsgText.setText("没有数据");
								showDialogView(errorView);
							}
						} else {//返回码不等于0
							errorView = createErrorView();
							errorMsgText.setText(payUserInfo.getErrmsg());
							showDialogView(errorView);
						}
					} else {//如果返回的payUserInfo为空
						errorMsgText.setText("没有数据");
						showDialogView(errorView);
					}
				}else {//如果返回的ActionResult内容为空
					errorMsgText.setText("没有数据");
					showDialogView(errorView);
				}
				
				break;
				
			/**支付点击确认结果**/
			case ACTION_PAYMAKEDEAL:
				
				
				// Every failure path below calls payCallBack.onFail("fail") before its error
				// dialog; a non-zero errno shows the server's errmsg, the others show "支付失败".
				if(result != null && !SdkUtils.isBlank(result.message)) {//如果返回内容不为空
					JsonParser.init();
					PayResultInfo payResultInfo = JsonParser.parsePayResult(result.message);
					if(payResultInfo != null) {
						if("0".equals(payResultInfo.getErrno())) {//返回码为0
							hideProgress();
							if (payResultInfo.getData() != null) {
								payResultInfo.getData().getToken();
								PayResultDataOrder payResultDataOrder = payResultInfo.getData().getOrder();
								if(payResultDataOrder != null) {
									//成功
									if("0".equals(payResultDataOrder.getPayResult())) {
										//启动支付详情界面
										Intent loginPageIntent = new Intent(getBaseContext(), AGPayBillDetailActivity.class);
										loginPageIntent.putExtra(getPackageName() + PayResultDataOrder.class.getSimpleName(), payResultDataOrder);
										startActivity(loginPageIntent);
										finish();
									} else {// 错误提示框
										
										if (AppConfig2.payCallBack != null) {
											AppConfig2.payCallBack.onFail("fail");
										}
										
										errorView = createErrorView();
										errorMsgText.setText("支付失败");
										showDialogView(errorView);
									}
								} else {
									if (AppConfig2.payCallBack != null) {
										AppConfig2.payCallBack.onFail("fail");
									}

									errorMsgText.setText("支付失败");
									showDialogView(errorView);
								}
							} else {
								if (AppConfig2.payCallBack != null) {
									AppConfig2.payCallBack.onFail("fail");
								}
								
								errorView = createErrorView();
								errorMsgText.setText("支付失败");
								showDialogView(errorView);
							}
						} else {//返回码不为0
							if (AppConfig2.payCallBack != null) {
								AppConfig2.payCallBack.onFail("fail");
							}
							
							errorView = createErrorView();
							errorMsgText.setText(payResultInfo.getErrmsg());
							showDialogView(errorView);
						}
					} else {
						if (AppConfig2.payCallBack != null) {
							AppConfig2.payCallBack.onFail("fail");
						}
						
						errorView = createErrorView();
						errorMsgText.setText("支付失败");
						showDialogView(errorView);
					}
				} else {//如果返回内容为空
					if (AppConfig2.payCallBack != null) {
						AppConfig2.payCallBack.onFail("fail");
					}
					
					errorView = createErrorView();
					errorMsgText.setText("支付失败");
					showDialogView(errorView);
				}
				
				break;
				
			// Other action types need nothing beyond the button and progress reset done at the
			// top.
			default:
				break;
			}
		}
		
	}

}
