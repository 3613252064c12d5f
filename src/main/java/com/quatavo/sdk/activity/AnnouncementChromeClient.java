/*
 * Keeps the announcement web page's progress bar, which belongs to the given
 * AGInitAndUpdateActivity, in step with page loading, and hides the bar once loading is far enough
 * along.
 */
package com.quatavo.sdk.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.quatavo.sdk.util.LogUtil;

final class AnnouncementChromeClient extends WebChromeClient
{
  private AGInitAndUpdateActivity activity = null;

  AnnouncementChromeClient(AGInitAndUpdateActivity initActivity)
  {
    this.activity = initActivity;
  }

  @Override
  public final void onProgressChanged(WebView view, int newProgress)
  {
    LogUtil.log("AGSdkLog", "onProgressChanged newProgress :" + newProgress);
    // Progress 70 or above hides the bar rather than filling it, so 69 shows as 69 and 70 removes
    // the bar.
    if (newProgress >= 70)
      this.activity.announcementProgressBar.setVisibility(View.GONE);
    else
      this.activity.announcementProgressBar.setProgress(newProgress);
    super.onProgressChanged(view, newProgress);
  }
}
