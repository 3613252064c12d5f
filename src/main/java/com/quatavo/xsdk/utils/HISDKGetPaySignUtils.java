/*
 * Builds the parameter string for a payment. Each field becomes a key=value entry and free-text
 * values are URL-encoded. The entries are then sorted in String order and joined with &, with no
 * trailing separator. Values come from the AGPayInfos plus AppConfig.GAMEID and the passed union
 * id.
 */
package com.quatavo.xsdk.utils;

import com.quatavo.xsdk.bean.AGPayInfos;
import com.quatavo.xsdk.config.AppConfig;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;

/**
 * 获取sign
 *
 */
public class HISDKGetPaySignUtils {
	
	/**
	 * 生成支付需要的sign，参数按字典序排序后以&拼接
	 */
	public static String getPaySign(AGPayInfos payInfo,String union_id){
		
		ArrayList<String> olds = new ArrayList<String>();
		try {
			olds.add("user_id" + "=" + payInfo.get_uid());
			olds.add("game_id" + "=" + AppConfig.GAMEID);
			olds.add("money" + "=" + String.valueOf(payInfo.get_proPrice()));
			// The single-argument encode uses the platform default charset. A null order id,
			// description, name or extend value throws NullPointerException out of the method,
			// since only UnsupportedEncodingException is caught.
			olds.add("order_id" + "=" + URLEncoder.encode(payInfo.get_orderId()));
			olds.add("union_id" + "=" + union_id);
			if (!AppConfig.COMEFROM.equals("0")) {
				olds.add("user_extend" + "=" + URLEncoder.encode(payInfo.getPay_extend()));
			}
			olds.add("product_number" + "=" + String.valueOf(payInfo.get_proAmount()));
			olds.add("product_desc" + "=" + URLEncoder.encode(payInfo.get_proDes(), "UTF-8"));
			olds.add("product_id" + "=" + URLEncoder.encode(String.valueOf(payInfo.get_proId())));
			olds.add("product_name" + "=" + URLEncoder.encode(payInfo.get_proName(), "UTF-8"));
			olds.add("product_price" + "=" + String.valueOf(payInfo.get_proPrice()));
			if (payInfo.get_payNoticeId() != null && !"".equals(payInfo.get_payNoticeId())) {
				olds.add("server_id" + "=" + payInfo.get_payNoticeId());
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		// Sorting compares whole "key=value" strings, so "union_id=207" comes before "user_id=7".
		Collections.sort(olds);

		String sig = "";
		for (int i = 0; i < olds.size() - 1; i++) {
			sig += olds.get(i);
			sig += "&";
		}
		sig += olds.get(olds.size() - 1);
		if (AppConfig.DEBUG) {
			MyLog.d("支付sign", sig, MyLog.getLine());
		}
		return sig;
	}

}
