/*
 * Shows a modal loading dialog. The constructor inflates a layout, found by name at runtime, and
 * keeps its message text and its spinner, which it sets to indeterminate; onCreate then installs
 * that view. Callers set the message through show(int) or show(String), then close the dialog with
 * the cancel or dismiss wrappers.
 */
package com.quatavo.sdk.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.quatavo.sdk.util.SdkUtils;

public class CommonProgressBar extends Dialog{

	private View contentView;
	private TextView messageView;
	private ProgressBar progressBar;
	
	public CommonProgressBar(Activity context) {
		// Style, layout and view ids are looked up by name through SdkUtils instead of R
		// constants.
		super(context, SdkUtils.getResourceId(context, "style", "ag_dialog_no_animation"));
		contentView = LayoutInflater.from(context).inflate(
				SdkUtils.getResourceId(context, "layout", "ag_loading_common"), null);
		messageView = (TextView) contentView.findViewById(SdkUtils.getResourceId(context, "id", "ag_tv_content"));
		progressBar = (ProgressBar) contentView.findViewById(SdkUtils.getResourceId(context, "id", "ag_loading_progress"));
	    progressBar.setIndeterminate(true); 
	}

	public void cancelMyProgressBar(){
		// Unlike dismiss, cancel also notifies any registered OnCancelListener before closing.
		cancel();
	}
	
	public void disMissMyProgressBar(){
		dismiss();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(contentView);
		setCanceledOnTouchOutside(false);//点击范围外进度不会跟失
		super.onCreate(savedInstanceState);
	}
	
	

	public void setMyProgressBarLocation(int marginTop){
		// The cast requires the spinner's parent to be a LinearLayout, or it throws
		// ClassCastException.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) progressBar.getLayoutParams();
		params.topMargin = marginTop;
		progressBar.setLayoutParams(params);
	}
	
	/**
	 * 显示加载进度条
	 * @param resourcesId
	 */
	
	public void show(int resourcesId) {
		if (messageView != null) {
			// The id must name a string resource, or getString throws.
			messageView.setText(getContext().getResources().getString(resourcesId));
		}
		showMyProgressBar();
	}

	public void show(String message) {
		if (messageView != null) {
			messageView.setText(message);
		}
		showMyProgressBar();
	}

	public void showMyProgressBar(){
		show();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode ==KeyEvent. KEYCODE_BACK) {//屏蔽返回键，进度框不消失  
			return true;  
	      } else {  
	            return super.onKeyDown(keyCode, event);  
	      }  
    } 
}
