package com.quatavo.sdk.bobble;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.quatavo.sdk.activity.AGPersonalCenterActivity;
import com.quatavo.sdk.bean.FloatBubbleModule;
import com.quatavo.sdk.config.AppConfig2;
import com.quatavo.sdk.util.SdkUtils;

/**
 * 悬浮球: 显示在游戏界面上的可拖动图标, 松手后贴边, 点击打开个人中心.
 * 有未读消息时显示小红点.
 */
public final class FloatBobbleController implements View.OnTouchListener {

    private static FloatBobbleController instance;

    private Activity activity;
    // 悬浮球所在的窗口管理器(显示时的Activity)
    private WindowManager windowManager;
    private FrameLayout bobbleView;
    private View redDot;
    private WindowManager.LayoutParams params;
    private float downX, downY;
    private int startX, startY;

    private FloatBobbleController() {
    }

    public static synchronized FloatBobbleController getInstance(Activity activity) {
        if (instance == null) {
            instance = new FloatBobbleController();
        }
        // 隐藏时才换宿主, 已显示的悬浮球留在原来的窗口上
        if (instance.bobbleView == null || instance.activity.isFinishing()) {
            instance.hide();
            instance.activity = activity;
        }
        return instance;
    }

    public void show() {
        if (bobbleView == null) {
            int size = SdkUtils.dpToPx(activity, 48);
            bobbleView = new FrameLayout(activity);
            ImageView icon = new ImageView(activity);
            icon.setImageResource(SdkUtils.getResourceId(activity, "drawable", "ag_float_1"));
            bobbleView.addView(icon, new FrameLayout.LayoutParams(size, size));
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            dot.setColor(Color.RED);
            redDot = new View(activity);
            redDot.setBackgroundDrawable(dot);
            bobbleView.addView(redDot, new FrameLayout.LayoutParams(size / 4, size / 4, Gravity.TOP | Gravity.END));
            bobbleView.setOnTouchListener(this);

            params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                    PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP | Gravity.START;
            params.y = activity.getResources().getDisplayMetrics().heightPixels / 3;
            windowManager = activity.getWindowManager();
            windowManager.addView(bobbleView, params);
        }
        redDot.setVisibility(hasUnread() ? View.VISIBLE : View.GONE);
    }

    public void hide() {
        if (bobbleView != null) {
            windowManager.removeViewImmediate(bobbleView);
            bobbleView = null;
        }
    }

    private static boolean hasUnread() {
        if (AppConfig2.bobbleResult != null && AppConfig2.bobbleResult.getFloat_conf() != null) {
            for (FloatBubbleModule module : AppConfig2.bobbleResult.getFloat_conf()) {
                if ("1".equals(module.getUnread())) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startX = params.x;
                startY = params.y;
                return true;
            case MotionEvent.ACTION_MOVE:
                params.x = startX + (int) (event.getRawX() - downX);
                params.y = startY + (int) (event.getRawY() - downY);
                windowManager.updateViewLayout(bobbleView, params);
                return true;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(activity).getScaledTouchSlop();
                if (Math.abs(event.getRawX() - downX) < slop && Math.abs(event.getRawY() - downY) < slop) {
                    openPersonalCenter();
                } else {
                    // 松手后贴到较近的一边
                    int screenWidth = activity.getResources().getDisplayMetrics().widthPixels;
                    params.x = params.x + view.getWidth() / 2 < screenWidth / 2 ? 0 : screenWidth - view.getWidth();
                    windowManager.updateViewLayout(bobbleView, params);
                }
                return true;
            default:
                return false;
        }
    }

    private void openPersonalCenter() {
        hide();
        AppConfig2.centerOpen = true;// 个人中心已打开
        Intent intent = new Intent(activity, AGPersonalCenterActivity.class);
        activity.startActivity(intent);
    }
}
