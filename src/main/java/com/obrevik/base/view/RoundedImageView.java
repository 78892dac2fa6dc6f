/*
 * ImageView that clips its drawing to a rounded rectangle whose radius comes from setCornerRadius.
 * onDraw rebuilds the clip path from the current size on each draw and limits the clip with save
 * and restore.
 */
package com.obrevik.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：按 cornerRadius（像素）裁剪四角，半径大于短边一半时按一半算，正方形即成圆形
 */
public class RoundedImageView extends AppCompatImageView {

    private float cornerRadius;
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of zero or less, or a view not yet measured, skips the clipping and draws
        // normally.
        if (cornerRadius <= 0 || getWidth() == 0 || getHeight() == 0) {
            super.onDraw(canvas);
            return;
        }
        // Limits the radius to half the shorter side. For example, a 120x80 view with radius 60
        // uses 40, which fully rounds the short ends.
        float radius = Math.min(cornerRadius, Math.min(getWidth(), getHeight()) / 2f);
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Saving and restoring confines the clip to this drawing, so anything drawn on the canvas
        // afterwards is not clipped.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
