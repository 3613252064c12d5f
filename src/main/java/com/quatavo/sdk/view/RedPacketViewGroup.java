package com.quatavo.sdk.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 红包(优惠券)条目的根布局: 左侧画一条彩色边, 颜色随红包类型变化.
 */
public class RedPacketViewGroup extends RelativeLayout {

	private final Paint leftPaint = new Paint();

	public RedPacketViewGroup(Context context) {
		this(context, null);
	}

	public RedPacketViewGroup(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RedPacketViewGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(false);
		leftPaint.setColor(Color.rgb(217, 217, 217));
	}

	public void setLeftColor(RedPacketViewGroup target, int color) {
		leftPaint.setColor(color);
		post(new InvalidateTask(this, target));
	}

	public void invalidateView(RedPacketViewGroup target) {
		target.invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float width = getResources().getDisplayMetrics().density * 6;
		canvas.drawRect(0, 0, width, getHeight(), leftPaint);
	}
}
