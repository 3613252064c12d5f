package com.quatavo.xsdk.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * 后台POST表单, 结果在UI线程交给onPostExecute
 * 
 */
public class TaskUtils extends AsyncTask<Void, Void, String> {
	private final Activity activity;
	private final String url;
	private final List<NameValuePair> params;
	private final boolean showDialog;
	private final String dialogMsg;
	private ProgressDialog dialog;

	public TaskUtils(Activity activity, String url, List<NameValuePair> params, boolean showDialog, String dialogMsg) {
		this.activity = activity;
		this.url = url;
		this.params = params;
		this.showDialog = showDialog;
		this.dialogMsg = dialogMsg;
	}

	public void run() {
		execute();
	}

	@Override
	protected void onPreExecute() {
		if (showDialog) {
			dialog = ProgressDialog.show(activity, null, dialogMsg);
		}
	}

	@Override
	protected String doInBackground(Void... v) {
		try {
			return HttpUtils.post(url, params);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
