package com.quatavo.sdk.view.viewpager.slider;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.quatavo.sdk.util.ImageLoader;

/**
 * 显示一张网络图片的轮播页, 点击回调OnSliderClickListener.
 */
public class ImageSlider extends BaseSlider {

    private ImageView imageView;

    public ImageSlider(Context context) {
        super(context);
    }

    @Override
    public View getView() {
        if (imageView == null) {
            imageView = new ImageView(context);
            if (scaleType == ImageScaleType.Fit) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            imageView.setTag(url);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSliderClick(ImageSlider.this);
                    }
                }
            });
            new ImageLoader(context, ImageLoader.createCache(context), imageView, url, "Slider", 0, 0);
        }
        return imageView;
    }
}
