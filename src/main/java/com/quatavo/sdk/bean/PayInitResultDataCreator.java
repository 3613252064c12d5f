/*
 * Rebuilds a PayInitResultData from a Parcel. It reads three strings (token, coupon rule, order
 * id), then one Parcelable array of pay types and one of coupons. Each array is copied element by
 * element into a new ArrayList, which is stored both directly in the package-visible field and
 * through its setter. The two arrays must be read in the same order they were written.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class PayInitResultDataCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		PayInitResultData pm_init_data = new PayInitResultData();
		pm_init_data.setToken(source.readString());
		pm_init_data.setCoupons_rule(source.readString());
		pm_init_data.setOrderId(source.readString());
		
		// 支付方式
		Parcelable[] payTyps_AE = source.readParcelableArray(PayInitResultDataPayTyps.class.getClassLoader());
		// 充值方式
		pm_init_data.rechargeGamePayTypes = new ArrayList<PayInitResultDataPayTyps>();
		// Copies the pay types in array order, so an empty array gives an empty list, and a
		// non-pay-type element fails the cast.
		for (int i = 0; i < payTyps_AE.length; i++) {
			pm_init_data.rechargeGamePayTypes.add((PayInitResultDataPayTyps)payTyps_AE[i]);
		}
		// 设置充值方式
		pm_init_data.setRechargeGamePayTypes(pm_init_data.rechargeGamePayTypes);
		
		// 可用优惠劵
		Parcelable[] coupons_AE = source.readParcelableArray(PayInitResultDataCoupons.class.getClassLoader());
		pm_init_data.coupons = new ArrayList<PayInitResultDataCoupons>();
		// The coupons are copied the same way as the pay types, keeping their array order.
		for (int i = 0; i < coupons_AE.length; i++) {
			pm_init_data.coupons.add((PayInitResultDataCoupons)coupons_AE[i]);
		}
		// 设置可用优惠劵
		pm_init_data.setCoupons(pm_init_data.coupons);
		
		return pm_init_data;
	}

	@Override
	public final Object[] newArray(int size) {
		return new PayInitResultData[size];
	}

}
