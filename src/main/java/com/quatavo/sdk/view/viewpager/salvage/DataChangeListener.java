package com.quatavo.sdk.view.viewpager.salvage;

/**
 * Receive notifications about data change event.
 */
public interface DataChangeListener {

    /**
     * Called when {@link RecyclingPagerAdapter} receive a call to {@link RecyclingPagerAdapter#notifyDataSetChanged()}.
     */
    public void notifyDataChange();
}
