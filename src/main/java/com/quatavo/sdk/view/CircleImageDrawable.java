/*
 * Draws a bitmap cut to a circle. It fills a circle with a paint whose shader samples the bitmap,
 * so the pixels inside the circle come from the image. The intrinsic size is the bitmap's own
 * size. Alpha and color filter changes go to the same paint.
 */
package com.quatavo.sdk.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

public class CircleImageDrawable extends Drawable {

    private Paint paint;
    private Bitmap bitmap; //位图
    private int width; //图片宽度
    private int height; //图片高度

    public CircleImageDrawable(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Tile modes only apply outside the bitmap. The circle stays inside it when the width is
        // at least the height.
        BitmapShader bitmapShader = new BitmapShader(this.bitmap, Shader.TileMode.MIRROR, Shader.TileMode.REPEAT);
        paint = new Paint();
        paint.setAntiAlias(true); //抗锯齿
        paint.setShader(bitmapShader);
        width = this.bitmap.getWidth();
        height = this.bitmap.getHeight();
    }
    //重写draw方法，画图片
    @Override
    public void draw(Canvas canvas) {
            // The circle is centred on the bitmap, with a radius of half the height. For example,
            // a 200x100 bitmap gives centre (100,50) and radius 50. Integer division rounds odd
            // sizes down.
            canvas.drawCircle(width / 2, height / 2, height / 2, paint);
    }

    @Override
    public int getIntrinsicHeight() {
        return height;
    }

    @Override
    public int getIntrinsicWidth() {
        return width;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

}
