/*
 * Logs in as an ACTION_LOGIN request, using the stored AppConfig2.userName and the trimmed
 * password typed into pwdEdit. The password is read when run() executes, not when the task is
 * created.
 */
package com.quatavo.sdk.activity;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.RequestManager;

final class PersonalCenterLoginTask implements Runnable {

    private AGPersonalCenterActivity activity;

    PersonalCenterLoginTask(AGPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        RequestManager.getInstance().loginByUsername(AppConfig2.userName, activity.pwdEdit.getText().toString().trim(), ActionType.ACTION_LOGIN, activity);
    }
}
