/*
 * Checks the fields of an AGPayInfos in a fixed order before payment, stopping at the first empty
 * or out-of-range value and showing a short Toast that names it. Nothing is returned or thrown for
 * a failed check, so the Toast is its only visible result. Product, server, role and money-name
 * strings must be non-empty, the amount must be positive and the price a whole multiple of 100.
 */
package com.quatavo.xsdk.utils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.Toast;

import com.quatavo.xsdk.bean.AGPayInfos;

/**
 * 校验支付传递的参数
 * 
 *
 */
public class HISDKCheckPayInfoUtils {
	/**
	 * A null payInfo throws NullPointerException at the first getter, before any Toast is shown.
	 */
	public static void checkNull(Activity mActivity, AGPayInfos payInfo) {
		if (TextUtils.isEmpty(payInfo.get_orderId())) {
			Toast.makeText(mActivity, "订单号不能为空!", Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(payInfo.get_proDes())) {
			Toast.makeText(mActivity, "商品描述不能为空!", Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(payInfo.get_proId())) {
			Toast.makeText(mActivity, "商品ID不能为空!", Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(payInfo.get_proName())) {
			Toast.makeText(mActivity, "商品名称不能为空!", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if (TextUtils.isEmpty(payInfo.get_userServer())) {
			Toast.makeText(mActivity, "游戏服务器ID不能为空,必须是纯数字!", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		
		// This check must stay ahead of the role-field checks below, which call getters on this
		// object without their own null test.
		if (payInfo.getGameRolerInfo() == null) {
			Toast.makeText(mActivity, "游戏角色信息不能为空!", Toast.LENGTH_SHORT).show();
			return;
		}
		
		if (payInfo.get_proAmount() <= 0) {
			Toast.makeText(mActivity, "购买商品数量必须大于0", Toast.LENGTH_SHORT).show();
			return;
		}
		// 是否能被100整除
		if(!(payInfo.get_proPrice() %100 == 0) || payInfo.get_proPrice() < 1){
			// The price passes only when it divides by 100 with no remainder and is at least 1:
			// 300 passes, 150 leaves 50 and fails, and 0 divides evenly but fails the lower bound.
			Toast.makeText(mActivity, "金额必须是100的倍数,金额必须大于0", Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(payInfo.get_exchangeRate() + "")) {
			Toast.makeText(mActivity, "兑换比率不能为空,必须是纯数字!", Toast.LENGTH_SHORT)
			.show();
			return;
		}
		if (TextUtils.isEmpty(payInfo.getGameRolerInfo().getRole_Balance())) {
			Toast.makeText(mActivity, "账户余额不能为空!", Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(payInfo.getGameRolerInfo().getRole_Grade())) {
			Toast.makeText(mActivity, "角色等级不能为空,可以为0!", Toast.LENGTH_SHORT).show();
			return;
		}

		if (TextUtils.isEmpty(payInfo.getGameRolerInfo().getRole_Id())) {
			Toast.makeText(mActivity, "角色id不能为空!", Toast.LENGTH_SHORT).show();
			return;
		}

		if (TextUtils.isEmpty(payInfo.getGameRolerInfo().getRole_Name())) {
			Toast.makeText(mActivity, "角色名称不能为空!", Toast.LENGTH_SHORT).show();
			return;
		}

		if (TextUtils.isEmpty(payInfo.getGameRolerInfo().getRole_UserParty())) {
			Toast.makeText(mActivity, "角色所在公会不能为空，可以写无!", Toast.LENGTH_SHORT).show();
			return;
		}
		if (TextUtils.isEmpty(payInfo.getGameRolerInfo().getRole_Vip())) {
			Toast.makeText(mActivity, "vip等级不能为空，可以写为0!", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (TextUtils.isEmpty(payInfo.getGameRolerInfo().getServer_Name())) {
			Toast.makeText(mActivity, "角色所在服务器名称不能为空!", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		if (TextUtils.isEmpty(payInfo.get_gameMoneyName())) {
			Toast.makeText(mActivity, "货币名称不能为空!", Toast.LENGTH_SHORT).show();
			return;
		}
	}
}
