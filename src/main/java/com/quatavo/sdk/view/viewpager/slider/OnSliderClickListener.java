package com.quatavo.sdk.view.viewpager.slider;

public interface OnSliderClickListener {
    void onSliderClick(BaseSlider slider);
}
