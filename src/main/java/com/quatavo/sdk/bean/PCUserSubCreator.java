/*
 * Rebuilds a PCUserSub from a Parcel by reading four strings into a new instance through its
 * setters, and newArray gives a typed PCUserSub array.
 */
package com.quatavo.sdk.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class PCUserSubCreator implements Parcelable.Creator {

	@Override
	public final Object createFromParcel(Parcel source) {
		
		PCUserSub pcUserSub = new PCUserSub();
		
		// The reads must come in the same order the strings were written: refer_name, refer_type,
		// sub_guid, then sub_user_name.
		pcUserSub.setRefer_name(source.readString());
		pcUserSub.setRefer_type(source.readString());
		pcUserSub.setSub_guid(source.readString());
		pcUserSub.setSub_user_name(source.readString());
		
		return pcUserSub;
	}

	@Override
	public final Object[] newArray(int size) {
		return new PCUserSub[size];
	}

}
