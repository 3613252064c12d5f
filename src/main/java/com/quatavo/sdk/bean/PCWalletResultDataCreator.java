/*
 * Rebuilds a PCWalletResultData from a Parcel. It reads two URL strings and a nested PayBalance,
 * then two Parcelable arrays that it copies into ArrayLists for coupons and loop ads. The order of
 * reads is fixed and must match the order the object was written in.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class PCWalletResultDataCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		PCWalletResultData pm_wallet = new PCWalletResultData();
		
		pm_wallet.setCharge_records_url(source.readString());
		pm_wallet.setCharge_url(source.readString());
		// Passing PayBalance's class loader lets the Parcel resolve the nested object's class, and
		// a null written here comes back as null.
		pm_wallet.setMy_balance((PayBalance)source.readParcelable(PayBalance.class.getClassLoader()));
		
		// 可用优惠劵
		Parcelable[] coupons_AE = source.readParcelableArray(PayInitResultDataCoupons.class.getClassLoader());
		// The loop assigns the package-visible field directly and then hands that same list to the
		// setter; each cast throws ClassCastException if an element is of another type.
		pm_wallet.coupons = new ArrayList<PayInitResultDataCoupons>();
		for (int i = 0; i < coupons_AE.length; i++) {
			pm_wallet.coupons.add((PayInitResultDataCoupons)coupons_AE[i]);
		}
		pm_wallet.setCoupons(pm_wallet.coupons);
		
		// ADs
		Parcelable[] ad_AE = source.readParcelableArray(PayInitResultDataADs.class.getClassLoader());
		pm_wallet.loop_ad = new ArrayList<PayInitResultDataADs>();
		for (int i = 0; i < ad_AE.length; i++) {
			pm_wallet.loop_ad.add((PayInitResultDataADs)ad_AE[i]);
		}
		// 设置ADs
		pm_wallet.setLoop_ad(pm_wallet.loop_ad);
		return pm_wallet;
	}

	@Override
	public final Object[] newArray(int size) {
		return new PCWalletResultData[size];
	}

}
