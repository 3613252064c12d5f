package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

final class PayUserInfoResultDataCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		PayUserInfoResultData data = new PayUserInfoResultData();

		data.setAvatar(source.readString());
		data.setChannel_name(source.readString());
		data.setCreate_time(source.readString());
		data.setDevice(source.readString());
		data.setDevice_ver(source.readString());
		data.setError_num(source.readString());
		data.setFirst_play_game_id(source.readString());
		data.setFirst_play_game_name(source.readString());
		data.setInvite_code(source.readString());
		data.setLast_login(source.readString());
		data.setPlatform_id(source.readString());
		data.setPoint_balance(source.readString());
		data.setReg_ip(source.readString());
		data.setToken(source.readString());
		data.setUser_email(source.readString());
		data.setUser_from(source.readString());
		data.setUser_guid(source.readString());
		data.setUser_level(source.readString());
		data.setUser_name(source.readString());
		data.setUser_status(source.readString());
		data.setUser_tel(source.readString());
		data.setMy_balance((PayBalance) source.readParcelable(PayBalance.class.getClassLoader()));

		Parcelable[] subs = source.readParcelableArray(PCUserSub.class.getClassLoader());
		ArrayList<PCUserSub> subList = new ArrayList<PCUserSub>();
		for (int i = 0; subs != null && i < subs.length; i++) {
			subList.add((PCUserSub) subs[i]);
		}
		data.setSub_user_list(subList);

		return data;
	}

	@Override
	public final Object[] newArray(int size) {
		return new PayUserInfoResultData[size];
	}

}
