/*
 * ScrollView that leaves a gesture to its children when the gesture moves more sideways than
 * vertically. It sums the absolute x and y travel since the last down event and compares the two
 * totals on every move.
 */
package com.quatavo.sdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/** 扩展 ScrollView 以查明用户的垂直/水平滚动*/
public class VerticalScrollView extends ScrollView {
    // 用来记录Y轴滑动的距离
    private float yDistance;
    // 用来记录X轴滑动的距离
    private float xDistance;
    // 用来记录上一次的X轴坐标
    private float xLast;
    // 用来记录上一次的Y轴坐标
    private float yLast;
    public VerticalScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    public VerticalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public VerticalScrollView(Context context) {
        super(context);
        init();
    }
    public void init(){
    	
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
        case MotionEvent.ACTION_DOWN:
            yDistance = xDistance = 0f;
            xLast = ev.getX();
            yLast = ev.getY();
            break;
        case MotionEvent.ACTION_MOVE:
            final float curX = ev.getX();
            final float curY = ev.getY();
            xDistance += Math.abs(curX - xLast);
            yDistance += Math.abs(curY - yLast);
            xLast = curX;
            yLast = curY;
            // Example: moves of (10,2) then (5,4) give x=15 and y=6, so the scroll view does not
            // intercept. When y leads, the ScrollView's own logic decides.
            if (xDistance > yDistance) {
                return false;
            }
            
        }
        return super.onInterceptTouchEvent(ev);
    }
}
