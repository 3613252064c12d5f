package com.quatavo.sdk.view.viewpager.slider;

/**
 * 轮播图片的缩放方式
 */
public enum ImageScaleType {
    Fit
}
