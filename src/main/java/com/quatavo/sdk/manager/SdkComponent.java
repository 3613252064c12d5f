package com.quatavo.sdk.manager;

/**
 * 组件
 */
public interface SdkComponent {
}
