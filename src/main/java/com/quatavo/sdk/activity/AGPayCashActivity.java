/*
 * Shows a cashier screen where the user picks a payment type and pays the gap between the order
 * amount and the account balance. initViews reads the order, init data, balance, amount and red
 * packet id from the launching intent, lists the payment types and wires the listeners. When
 * permissions are ready, the pay button is greyed and disabled, the progress indicator shown, and
 * a submit runnable posted two seconds later. OnCallBack receives the recharge result and either
 * starts an Alipay thread or opens AGPayWapActivity with the same extras.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.quatavo.sdk.bean.PayInfo;
import com.quatavo.sdk.bean.PayInitResultData;
import com.quatavo.sdk.bean.PayInitResultDataPayTyps;
import com.quatavo.sdk.bean.PayRechargeResultInfo;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.adapter.PayTypeAdapter;
import com.quatavo.sdk.util.JsonParser;
import com.quatavo.sdk.util.SdkUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;
import java.util.Locale;

public class AGPayCashActivity extends AGBasicActivity implements AGCallBack {
	private PayInitResultData payInitData;
	private PayInfo payInfo;
	PayTypeAdapter payTypeAdapter;
	
	float accountBalance;
	float payMoney;
	
	ListView payTypeList;
	
	LinearLayout moreLayout;
	Button paySureButton;
	int selectedIndex = 0;
	List<PayInitResultDataPayTyps> payTypes;
	int visibleCount;
	
	Handler uiHandler = new PayCashHandler(this);
	private String redPacketId;
	private TextView rechargeText;

	// Rounds the amount to two decimal places
	static float formatMoney(float money){  
		// Locale.US keeps the separator a dot so Float.valueOf can parse the text back. Example:
		// 0.5f formats as ".50", which parses to 0.5, so trailing zeros are lost again.
		return Float.valueOf(new DecimalFormat(".00", DecimalFormatSymbols.getInstance(Locale.US)).format(money));
	}  

	@Override
	final void onPermissionReady() {

		// Greys and disables the pay button while the delayed submit is pending.
		int id = SdkUtils.getResourceId(getApplicationContext(), "drawable", "ag_btn_gray");
		paySureButton.setBackgroundResource(id);
		paySureButton.setClickable(false);
		paySureButton.setEnabled(false);

		// Shows the spinner only if it is not already showing, so a repeated call does not show it
		// twice.
		if (progressBar != null && !progressBar.isShowing()) { //菊花是否不显示
			progressBar.show();
		}

		// The submit runs 2000 ms later through PayCashSubmitRunnable, which is given this
		// activity.
		new Handler().postDelayed(new PayCashSubmitRunnable(this), 2000L);
	}

	@Override
	public void OnCallBack(ActionType act, ActionResult result) {
		// The blue drawable id is handed to a runnable that runs 1000 ms later, after the progress
		// indicator is dismissed below.
		int id = SdkUtils.getResourceId(getApplicationContext(), "drawable", "ag_btn_blue_select");
		Handler handler = new Handler();
		handler.postDelayed(new PayCashBackgroundRunnable(this, id), 1000);
		if (progressBar != null && progressBar.isShowing()) {
			progressBar.disMissMyProgressBar();
		}
		// Code -1 is shown as a network timeout in the error dialog, whatever the action type.
		if (result.code == -1) {
			errorMsgText.setText(SdkUtils.getResourceId(getApplicationContext(), "string","ag_link_network_timeout"));
			showDialogView(errorView);
		} else {
			// Only ACTION_PAYRECHARGE is handled; any other action only hides the progress
			// indicator.
			switch (act) {
			case ACTION_PAYRECHARGE:
				if (result != null && !SdkUtils.isBlank(result.message)) {
					JsonParser.init();
					PayRechargeResultInfo info = JsonParser.parseRecharge(result.message);
					if (info != null) {
						// Errno "0" marks success; any other value shows the server's errmsg
						// instead.
						if ("0".equals(info.getErrno())) {
							if (info.getData() != null) {
								final String payData = info.getData().getPayData();
								// For "alipaysafe", payData goes to AliPayThread on its own
								// thread, and the return keeps this screen open; an empty payData
								// only shows a toast.
								if ("alipaysafe".equals(info.getData().getPayType())) {
									if (!"".equals(payData)) {
										Thread payThread = new AliPayThread(this, payData);
										payThread.start();
										return;
									} else {
										Toast.makeText(this.getBaseContext(), "服务器忙！", Toast.LENGTH_SHORT).show();
									}
								} else {
									// Every other pay type opens the WAP page and passes on the
									// init data and order under the package-name-plus-class-name
									// keys that initViews reads, then finishes this screen.
									Intent intent = new Intent(this.getBaseContext(), AGPayWapActivity.class);
									intent.putExtra("payData", payData);
									intent.putExtra(this.getPackageName() + PayInitResultData.class.getSimpleName(), payInitData);
									intent.putExtra("tv_money_Str", payMoney);
									intent.putExtra("redpacketId", redPacketId);
									// Falls back to an empty title when the list or the selected
									// entry is null.
									intent.putExtra("wap_title", payTypes != null ? payTypes.get(selectedIndex) != null ? payTypes.get(selectedIndex).getName() : "" : "");
									intent.putExtra(this.getPackageName() + PayInfo.class.getSimpleName(), payInfo);
									startActivity(intent);
									finish();
								}
							} else {
								errorMsgText.setText("没有数据");
								showDialogView(errorView);
							}
						} else {
							errorMsgText.setText(info.getErrmsg());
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
				break;
			}
		}

	}

	@Override
	protected final void initViews() {
		int layoutId = SdkUtils.getResourceId(this.getBaseContext(), "layout", "ag_pay_cashier_desk");
		contentView = inflater.inflate(layoutId, null);
		setContentView(contentView);

		// Extras are keyed by package name plus the bean's simple class name.
		payInitData = this.getIntent().getParcelableExtra(getPackageName() + PayInitResultData.class.getSimpleName());
		payInfo = this.getIntent().getParcelableExtra(getPackageName() + PayInfo.class.getSimpleName());
		// A missing balance or amount reads as 0.
		accountBalance = getIntent().getFloatExtra("accountBalance", 0);
		payMoney = getIntent().getFloatExtra("tv_money_Str", 0);
		redPacketId = getIntent().getStringExtra("redpacketId");
		findTitleViews();
		contentView.findViewById(SdkUtils.getResourceId(this.getBaseContext(), "id", "ag_ll_cash_check"));
		moreLayout = (LinearLayout)contentView.findViewById(SdkUtils.getResourceId(this.getBaseContext(), "id", "ag_rl_cash_check_more"));
		rechargeText = (TextView)contentView.findViewById(SdkUtils.getResourceId(this.getBaseContext(), "id", "ag_tv_recharge"));
		contentView.findViewById(SdkUtils.getResourceId(this.getBaseContext(), "id", "ag_tv_cash_check_more"));
		payTypeList = (ListView)contentView.findViewById(SdkUtils.getResourceId(this.getBaseContext(), "id", "ag_listview"));
		paySureButton = (Button)contentView.findViewById(SdkUtils.getResourceId(this.getBaseContext(), "id", "ag_btn_pay_sure"));

		if(payInfo!=null){
			// Shows the shortfall, for example 100 minus 30.5 gives "69.5元". This happens only
			// when an order was passed.
			rechargeText.setText(AGPayCashActivity.formatMoney(payMoney - accountBalance)+"元");
			paySureButton.setText("充值 "+AGPayCashActivity.formatMoney(payMoney - accountBalance)+"元");
		}
		if (payInitData != null) {
			payTypes = payInitData.getRechargeGamePayTypes();
			if (payTypes != null) {
				// Caps the rows shown at three; with five types, three are shown and the more row
				// is made visible below.
				visibleCount = payTypes.size() > 3 ? 3 : payTypes.size();
				payTypeAdapter = new PayTypeAdapter(this, payTypes, visibleCount, selectedIndex);
				payTypeList.setAdapter(payTypeAdapter);
			}
		}
		// If payTypes is null, the more row keeps its layout visibility.
		if (payTypes != null && payTypes.size() <= 3) {
			moreLayout.setVisibility(View.GONE);
		} else if (payTypes != null && payTypes.size() > 3) {
			moreLayout.setVisibility(View.VISIBLE);
		}

		closeButton.setOnClickListener(new PayCashCloseListener(this));

		paySureButton.setOnClickListener(new PayCashPayListener(this));
		moreLayout.setOnClickListener(new PayCashGridListener(this));
		payTypeList.setOnItemClickListener(new PayCashItemClickListener(this));

		findTitleViews();
		setTitleText(this.getResources().getString(SdkUtils.getResourceId(this.getBaseContext(), "string", "ag_pay_red_packet_tv8")));
	}
}
