package com.quatavo.sdk.view.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.quatavo.sdk.view.viewpager.salvage.DataChangeListener;
import com.quatavo.sdk.view.viewpager.salvage.RecyclingPagerAdapter;
import com.quatavo.sdk.view.viewpager.slider.BaseSlider;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动轮播的广告栏: ViewPager加一排指示点, 到最后一页后回到第一页.
 */
public class InfiniteIndicatorLayout extends RelativeLayout implements DataChangeListener, ViewPager.OnPageChangeListener {

    private static final long INTERVAL = 3000L;

    private final List<BaseSlider> sliders = new ArrayList<BaseSlider>();
    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean autoScroll = false;

    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            if (autoScroll && sliders.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % sliders.size(), true);
                handler.postDelayed(this, INTERVAL);
            }
        }
    };

    public InfiniteIndicatorLayout(Context context) {
        this(context, null);
    }

    public InfiniteIndicatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        RecyclingPagerAdapter adapter = new RecyclingPagerAdapter() {
            @Override
            public View createView(int position) {
                return sliders.get(position).getView();
            }

            @Override
            public int getCount() {
                return sliders.size();
            }
        };
        adapter.setDataChangeListener(this);
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(this);
    }

    public void addSlider(BaseSlider slider) {
        sliders.add(slider);
        viewPager.getAdapter().notifyDataSetChanged();
    }

    public void setIndicatorPosition(IndicatorPosition position) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        if (position == IndicatorPosition.Center_Bottom) {
            params.addRule(ALIGN_PARENT_BOTTOM);
        }
        indicator.setLayoutParams(params);
    }

    public void startAutoScroll() {
        autoScroll = true;
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, INTERVAL);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    @Override
    public void notifyDataChange() {
        indicator.removeAllViews();
        int size = (int) (getResources().getDisplayMetrics().density * 8);
        for (int i = 0; i < sliders.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, size / 2, size / 2, size / 2);
            indicator.addView(dot, params);
        }
        onPageSelected(viewPager.getCurrentItem());
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.WHITE : Color.GRAY);
            indicator.getChildAt(i).setBackgroundDrawable(shape);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
