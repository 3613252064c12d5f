/*
 * Shows a screen where the player enters a name for a sub-account, sends a registration request
 * and reports the outcome. initViews inflates a layout looked up by name and wires the title bar
 * and input listeners. onPermissionReady shows the progress bar, makes the version label
 * unclickable and calls RequestManager.registerSubAccount with pendingParam and this activity as
 * the callback. OnCallBack makes the label clickable again and hides the progress bar. It then
 * either stores the server's sub_guid in the shared AppConfig2.subGuid and finishes with
 * RESULT_OK, or fills errorMsgText and shows errorView.
 */
package com.quatavo.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.manager.ActionResult;
import com.quatavo.sdk.manager.ActionType;
import com.quatavo.sdk.manager.AGCallBack;
import com.quatavo.sdk.manager.RequestManager;
import com.quatavo.sdk.util.LogUtil;
import com.quatavo.sdk.util.SdkUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更换小号
 */
public class AGPersonalCenterBrushLittle2Activity extends AGBasicActivity
        implements AGCallBack {

    EditText etBrushLittle; // 小号
    /**
     * Sent as-is by onPermissionReady; it stays an empty string unless something assigns it before
     * the request.
     */
    String pendingParam = ""; // 请求参数
    /**
     * Returned to the caller under the "et_brush_little_str" extra on success; it is null if never
     * assigned.
     */
    String brushLittleText; // 小号文字

    @Override
    protected final void initViews() {
        // 获取视图
        int personal_center_brush_little = SdkUtils.getResourceId(getBaseContext(),
                "layout", "ag_personal_center_brush_little2"); // 与Activity同名
        contentView = inflater.inflate(personal_center_brush_little, null);
        setContentView(contentView);

        closeButton = (ImageView) contentView.findViewById(SdkUtils.getResourceId(
                getBaseContext(), "id", "ag_title_close"));
        goBackButton = (ImageView) contentView.findViewById(SdkUtils.getResourceId(
                getBaseContext(), "id", "ag_title_goback"));
        titleText = (TextView) contentView.findViewById(SdkUtils.getResourceId(
                getBaseContext(), "id", "ag_title_tv"));
        etBrushLittle = (EditText) contentView.findViewById(SdkUtils.getResourceId(
                getBaseContext(), "id", "ag_et_brush_little"));
        versionText = (TextView) contentView.findViewById(SdkUtils.getResourceId(
                getBaseContext(), "id", "ag_title_tv_version"));
        versionText.setTextColor(Color.rgb(153, 153, 153));

        goBackButton.setOnClickListener(new BrushLittle2CloseListener(this));
        // 小号文字变化
        etBrushLittle.setOnFocusChangeListener(new BrushLittle2FocusListener(this));
        etBrushLittle.addTextChangedListener(new BrushLittle2NameWatcher(this));

        // 设置标题
        setTitleText(getResources().getString(
                SdkUtils.getResourceId(getBaseContext(), "string",
                        "ag_pc_account_brush_little2")));
    }

    @Override
    public void OnCallBack(ActionType type, ActionResult result) {
        // Undoes the setClickable(false) from onPermissionReady, and it runs for every response,
        // including timeouts and errors.
        versionText.setClickable(true);
        LogUtil.print("AGSdkLog", "完成小号=" + result.message);
        if (progressBar != null && progressBar.isShowing()) {
            progressBar.hide();
        }
        // A code of -1 is treated as a network timeout before the action type is examined.
        if (result.code == -1) {
            errorMsgText.setText(SdkUtils.getResourceId(getApplicationContext(),
                    "string", "ag_link_network_timeout"));
            showDialogView(errorView);
        } else {
            switch (type) {
            // Only this action type is handled; any other type leaves the screen unchanged apart
            // from the steps above.
            case ACTION_PC_Brush_Little:
                // 结果处理
                if (result != null && !SdkUtils.isBlank(result.message)) {
                    try {
                        JSONObject dataJson = new JSONObject(
                                result.message.toString());
                        // getString throws JSONException when errno, data, sub_guid or errmsg is
                        // absent, which falls into the "服务器忙" branch.
                        String errno = dataJson.getString("errno");
                        // For example, {"errno":"0","data":{"sub_guid":"g1"}} sets
                        // AppConfig2.subGuid to "g1" and closes the screen.
                        if ("0".equals(errno)) {
                            // 返回结果的data字段
                            AppConfig2.subGuid = dataJson.getJSONObject("data")
                                    .getString("sub_guid");

                            // 换小号成功
                            Intent intent = new Intent();
                            intent.putExtra("et_brush_little_str",
                                    brushLittleText);
                            intent.putExtra("sub_guid", AppConfig2.subGuid);
                            // The caller receives the entered name and the new sub_guid; finish()
                            // then closes this screen.
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        } else {
                            // A nonzero errno shows the server's own errmsg and keeps the screen
                            // open so the user can retry.
                            String errmsg = dataJson.getString("errmsg");
                            errorMsgText.setText(errmsg);
                            showDialogView(errorView);
                        }
                    } catch (JSONException e) {
                        errorMsgText.setText("服务器忙");
                        showDialogView(errorView);
                    }
                } else {
                    errorMsgText.setText("服务器忙");
                    showDialogView(errorView);
                }
                break;
            default:
                break;
            }
        }
    }

    // 网络处理
    @Override
    final void onPermissionReady() {
        // The progress bar is shown only if it is not already visible.
        if (progressBar != null && !progressBar.isShowing())
            progressBar.show();
        // The reply arrives asynchronously in OnCallBack, which hides this progress bar again.
        RequestManager.getInstance().registerSubAccount(pendingParam,
                AGPersonalCenterBrushLittle2Activity.this);
        versionText.setClickable(false);
    }
}
