/*
 * Hides the soft keyboard when a touch lands outside the focused EditText. isTouchOutsideEditText
 * records the activity's current focus and reports whether the raw touch point falls outside that
 * view's on-screen bounds; hideSoftKeyboard then uses the recorded view's window token, so the
 * check should run first. getInstance keeps one shared instance but replaces the static activity
 * on every call.
 */
package com.quatavo.sdk.util;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘工具类
 */
public class KeyboardHelper {

    private static KeyboardHelper instance;
    /**
     * Static and overwritten by each getInstance call, so all callers share whichever activity
     * asked last.
     */
    private static Activity activity;
    /**
     * Kept between calls: when no view is focused the last token is reused.
     */
    private IBinder windowToken;
    private View focusedView;

    private KeyboardHelper() {
    }

    /**
     * getInstance:(获取Class对象). <br/>
     */
    public static KeyboardHelper getInstance(Context context) {
        synchronized (KeyboardHelper.class) {
            // The context must be an Activity; any other Context fails this cast with
            // ClassCastException.
            activity = (Activity) context;
            if (instance == null) {
                instance = new KeyboardHelper();
            }
            return instance;
        }
    }

    /**
     * hideSoftKeyboard:(隐藏软键盘). <br/>
     */
    public final void hideSoftKeyboard() {
        if (focusedView != null) {
            windowToken = focusedView.getWindowToken();
        }
        if (windowToken != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * isTouchOutsideEditText:(点击EditText外部区域判断). <br/>
     */
    public final boolean isTouchOutsideEditText(MotionEvent ev) {
        boolean res = false;
        focusedView = activity.getCurrentFocus();
        if (focusedView != null) {
            if (focusedView instanceof EditText) {
                int[] location = new int[2];
                focusedView.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                int bottom = top + focusedView.getHeight();
                int right = left + focusedView.getWidth();
                // Bounds are exclusive, so a touch exactly on an edge counts as outside. Example:
                // a view at left 100 and width 200 gives right 300; x=150 is inside, x=100 and
                // x=300 are outside.
                if (!(ev.getRawX() > left && ev.getRawX() < right
                        && ev.getRawY() > top && ev.getRawY() < bottom)) {
                    res = true;
                }
            }
        }
        return res;
    }

}
