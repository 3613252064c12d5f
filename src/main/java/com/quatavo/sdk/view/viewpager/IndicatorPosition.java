package com.quatavo.sdk.view.viewpager;

/**
 * 轮播指示点的位置
 */
public enum IndicatorPosition {
    Center_Bottom
}
