/*
 * Shows the third-party login screen: it inflates the ag_login_third layout by resource name,
 * fills the account label from AppConfig2.thirdPartyCheck, and draws the logo and third-party
 * images as circular drawables. Clicks on the two images go to ThirdLoginCloseListener and
 * ThirdLoginRechargeListener, which get this activity and can read loginUrl.
 */
package com.quatavo.sdk.activity;

import android.graphics.BitmapFactory;
import android.widget.ImageView;
import android.widget.TextView;

import com.quatavo.sdk.bean.CheckDataThirdParty;
import com.quatavo.sdk.view.CircleImageDrawable;

public class AGLoginWithThirdActivity extends AGBasicActivity {

    // 小标题图标
    private ImageView logoImage;
    // 主体图标
    private ImageView thirdImage;
    // 账号名称
    private TextView accountNameText;
    // 服务Q Q
    private TextView serviceQqText;
    // 三方登录地址
    String loginUrl = "";

    @Override
    protected final void initViews() {
        applyOrientation();
        int layoutId = com.quatavo.sdk.util.SdkUtils.getResourceId(getBaseContext(), "layout", "ag_login_third");
        // All layout and view ids are looked up by name through SdkUtils.getResourceId, because
        // the SDK ships no generated R class of its own.
        contentView = inflater.inflate(layoutId, null);
        // 加载布局
        setContentView(contentView);
        // findViewById
        // 小标题图标
        logoImage = contentView.findViewById(com.quatavo.sdk.util.SdkUtils.getResourceId(getBaseContext(), "id", "ag_iv_7659"));
        // 主体图标
        thirdImage = contentView.findViewById(com.quatavo.sdk.util.SdkUtils.getResourceId(getBaseContext(), "id", "ag_iv_third"));
        // 账号名称
        accountNameText = contentView.findViewById(com.quatavo.sdk.util.SdkUtils.getResourceId(getBaseContext(), "id", "ag_login_third_name"));
        // 服务Q Q
        serviceQqText = contentView.findViewById(com.quatavo.sdk.util.SdkUtils.getResourceId(getBaseContext(), "id", "ag_login_third_7659_service_qq"));
        serviceQqText.setText(com.quatavo.sdk.config.AppConfig2.serviceQq);
        // Without thirdPartyCheck, the account label is cleared and loginUrl keeps its empty
        // default.
        if (com.quatavo.sdk.config.AppConfig2.thirdPartyCheck != null) {
            CheckDataThirdParty thirdPartyCheck = com.quatavo.sdk.config.AppConfig2.thirdPartyCheck;
            String name = thirdPartyCheck.getName();
            loginUrl = thirdPartyCheck.getLogin_url();
            accountNameText.setText(name + "帐号");
        } else {
            accountNameText.setText("");
        }
        // 图片背景
        logoImage.setImageDrawable(new CircleImageDrawable(BitmapFactory.decodeResource(getResources(), com.quatavo.sdk.util.SdkUtils.getResourceId(getBaseContext(), "drawable", "ag_logo_7659"))));
        thirdImage.setImageDrawable(new CircleImageDrawable(BitmapFactory.decodeResource(getResources(), com.quatavo.sdk.util.SdkUtils.getResourceId(getBaseContext(), "drawable", "ag_logo_third"))));
        // 绑定监听
        logoImage.setOnClickListener(new ThirdLoginCloseListener(this));
        // The logo image acts as the close control and the third-party image as the action
        // control. Both listeners hold a reference to this activity.
        thirdImage.setOnClickListener(new ThirdLoginRechargeListener(this));
        com.quatavo.sdk.util.ActivityRegistry.register(this);
    }

    @Override
    final void onPermissionReady() {
    }
}
