package com.quatavo.sdk.view.viewpager.slider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * 轮播中的一页
 */
public abstract class BaseSlider {

    protected final Context context;
    protected String url;
    protected ImageScaleType scaleType = ImageScaleType.Fit;
    protected OnSliderClickListener listener;
    private final Bundle bundle = new Bundle();

    protected BaseSlider(Context context) {
        this.context = context;
    }

    public BaseSlider setImageUrl(String url) {
        this.url = url;
        return this;
    }

    public BaseSlider setScaleType(ImageScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    public BaseSlider setOnSliderClickListener(OnSliderClickListener listener) {
        this.listener = listener;
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public String getUrl() {
        return url;
    }

    public abstract View getView();
}
