package com.quatavo.sdk.view.viewpager.salvage;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A {@link PagerAdapter} that hands removed pages to a {@link RecycleBin}.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    private final RecycleBin recycleBin;
    private DataChangeListener changeListener;

    public RecyclingPagerAdapter() {
        this(new RecycleBin());
    }

    private RecyclingPagerAdapter(RecycleBin recycleBin) {
        this.recycleBin = recycleBin;
        recycleBin.setViewTypeCount(1);
    }

    /**
     * Set a listener to receive data change event.
     * @param listener The listener to register.
     */
    public final void setDataChangeListener(DataChangeListener listener) {
        changeListener = listener;
    }

    public abstract View createView(int position);

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        int viewType = 0;
        container.removeView(view);
        recycleBin.addScrapView(view, position, viewType);
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        int viewType = 0;
        View convertView = recycleBin.getScrapView(position, viewType);
        View view = createView(position);
        container.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Scraps the active views and notifies the registered {@link DataChangeListener}.
     *
     * {@inheritDoc}
     */
    @Override
    public void notifyDataSetChanged() {
        recycleBin.scrapActiveViews();
        if (changeListener != null) {
            changeListener.notifyDataChange();
        }
        super.notifyDataSetChanged();
    }
}
