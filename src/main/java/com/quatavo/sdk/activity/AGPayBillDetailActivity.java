/*
 * Shows one finished recharge order, read as a PayResultDataOrder from the launching Intent under
 * the package-name-plus-class-name key, in eight TextViews of the ag_pay_bill_detail layout. The
 * title back button only calls onBackPressed. The back key first reports success through
 * AppConfig2.payCallBack, then posts BillDetailBackKeyBobbleRunnable and onBackPressed for 500 ms
 * later. The close button is handed to BillDetailClickListener, and onPermissionReady does
 * nothing.
 */
package com.quatavo.sdk.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.bean.PayResultDataOrder;
import com.quatavo.sdk.util.SdkUtils;

/**
 * 充值账单详情界面
 */
public class AGPayBillDetailActivity extends AGBasicActivity {

	/**
	 * These views are filled only when the order extra is present; otherwise they keep the
	 * layout's own text.
	 */
	private TextView orderNumView, orderMoneyView, goodsNameView, gameNameView,
			timeView, realMoneyView, deductionNumView, reduceMoneyView;
	
	@Override
	final void onPermissionReady() {
	}

	@Override
	protected final void initViews(){
		// Layout and view ids are looked up by name at runtime, so ag_pay_bill_detail and each
		// ag_tv_ id must exist under exactly these names.
		int layoutId = SdkUtils.getResourceId(getBaseContext(), "layout", "ag_pay_bill_detail");
		contentView = inflater.inflate(layoutId, null);
		setContentView(contentView);
		// Called once the content view is set and before goBackButton and closeButton get their
		// listeners below.
		findTitleViews();
		
		orderNumView = (TextView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_tv_order_num"));
		orderMoneyView = (TextView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_tv_order_money"));
		goodsNameView = (TextView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_tv_goods_name"));
		gameNameView = (TextView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_tv_game_name"));
		timeView = (TextView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_tv_time"));
		realMoneyView = (TextView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_tv_real_money"));
		deductionNumView = (TextView)contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_tv_deduction_num"));
		reduceMoneyView = (TextView) contentView.findViewById(SdkUtils.getResourceId(
				getBaseContext(), "id", "ag_tv_reduce_money"));
		
		Intent intent = getIntent();
		// The key must match the sender's: the package name followed by "PayResultDataOrder".
		PayResultDataOrder data = intent.getParcelableExtra(getPackageName()
				+ PayResultDataOrder.class.getSimpleName());
		if (data!=null) {
			orderNumView.setText(data.getOrderId());
			orderMoneyView.setText(data.getFee());
			gameNameView.setText(data.getGameName());
			timeView.setText(data.getFinishTime());
			// Views are not filled by matching names: reduceMoneyView gets the coupon fee,
			// deductionNumView the coupon id and realMoneyView the balance fee.
			reduceMoneyView.setText(data.getUseCouponFee());
			deductionNumView.setText(data.getUseCouponId());
			realMoneyView.setText(data.getUseBalanceFee());
			goodsNameView.setText(data.getSubject());
		}

		goBackButton.setOnClickListener(new Button.OnClickListener() {
			@Override
			public void onClick(View v) {
				// This path skips the payCallBack success call that the back key makes in
				// onKeyDown.
				onBackPressed();
			}
		});
		
		initFooter();
		setTitleText(getResources().getString(SdkUtils.getResourceId(
				getBaseContext(), "string", "ag_pay_tv4")));
	}
	
	// 关闭按钮确认账单：通知支付成功，关闭界面并重新显示气泡
	private void initFooter() {
		closeButton.setOnClickListener(new BillDetailClickListener(this));
	}
	
	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			// With no payCallBack set, the success call is skipped, but both delayed tasks are
			// still posted.
			if (AppConfig2.payCallBack!=null) {
				AppConfig2.payCallBack.onSuccess("success");
			}
			// Both tasks wait 500 ms and are posted in this order, so the bubble task runs before
			// onBackPressed.
			new Handler().postDelayed(new BillDetailBackKeyBobbleRunnable(this), 500);
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					onBackPressed();
				}
			}, 500);
			break;
		}
		// Every key, back included, is also passed to the superclass; the delayed tasks run only
		// after this returns.
		return super.onKeyDown(keyCode, event);
	};
}
