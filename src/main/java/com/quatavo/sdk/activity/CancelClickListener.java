/*
 * Dialog button handler that waits one second, then runs FinishRunnable, which reports init
 * success and finishes the activity.
 */
package com.quatavo.sdk.activity;

import android.content.DialogInterface;
import android.os.Handler;

final class CancelClickListener implements DialogInterface.OnClickListener {

	AGInitAndUpdateActivity activity;

	CancelClickListener(AGInitAndUpdateActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {

		// The Handler is bound to the thread handling the click, so FinishRunnable runs there too.
		Handler mHandler = new Handler();
		mHandler.postDelayed(new FinishRunnable(this), 1000);

	}

}
