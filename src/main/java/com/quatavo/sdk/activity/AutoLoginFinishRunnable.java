/*
 * Delayed task that finishes the auto-login screen, reaching it through the cancel listener that
 * scheduled it 500 ms earlier.
 */
package com.quatavo.sdk.activity;

final class AutoLoginFinishRunnable
  implements Runnable
{
  private AutoLoginDialogCancelListener listener;

  AutoLoginFinishRunnable(AutoLoginDialogCancelListener paramAutoLoginDialogCancelListener)
  {
    this.listener = paramAutoLoginDialogCancelListener;
  }

  @Override
  public final void run()
  {
    this.listener.activity.finish();
  }
}
