/*
 * Rebuilds a PayInitResultDataADs from a Parcel by reading fourteen strings in a fixed order into
 * a new instance through its setters, and newArray gives a typed array. The order runs from id to
 * title and must match the order the strings were written in, because a Parcel carries no field
 * names.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PayInitResultDataADsCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		PayInitResultDataADs psd = new PayInitResultDataADs();
		psd.setId(source.readString());
		psd.setAppid(source.readString());
		psd.setPlatform_id(source.readString());
		psd.setUrl(source.readString());
		psd.setStatus(source.readString());
		psd.setFlg(source.readString());
		psd.setCreate_time(source.readString());
		psd.setImgurl(source.readString());
		psd.setIpadimgurl(source.readString());
		psd.setStime(source.readString());
		psd.setEtime(source.readString());
		psd.setTag(source.readString());
		psd.setImg(source.readString());
		psd.setTitle(source.readString());
		return psd;
	}

	@Override
	public final Object[] newArray(int size) {
		return new PayInitResultDataADs[size];
	}

}
