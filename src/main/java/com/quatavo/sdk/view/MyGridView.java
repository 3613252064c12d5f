/*
 * GridView that measures tall enough to show every row, so it can sit inside a scrolling parent.
 * It also intercepts every touch from its children.
 */
package com.quatavo.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;

//增加自定义的grid（使其不隐藏）
public class MyGridView extends GridView{
    public MyGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context) {
        super(context);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
            // AT_MOST with a huge size lets the grid take its full content height. The value is
            // shifted right by 2 because the top two bits of a measure spec hold the mode.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
    }

    //拦截所有触摸事件
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
            return true;
    }
}
