package com.quatavo.sdk.activity;

import android.view.View;
import android.widget.AdapterView;

final class PwdNoChangeItemClickListener implements AdapterView.OnItemClickListener {
	private AGPersonalCenterPwdNoChangeActivity activity;

	PwdNoChangeItemClickListener(AGPersonalCenterPwdNoChangeActivity act) {
		activity = act;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.highlightGridItem(position);
		activity.locationIndex = position;
	}
}
