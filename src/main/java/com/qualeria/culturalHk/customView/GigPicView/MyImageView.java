package com.qualeria.culturalHk.customView.GigPicView;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Picture view of the viewer: the picture is fitted into the view and centred along the axes that
 * center() asks for, again whenever the picture or the size changes.
 */
public class MyImageView extends ImageView {
    private boolean horizontal;
    private boolean vertical;

    public MyImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public void center(boolean horizontal, boolean vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
        Drawable d = getDrawable();
        if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0 || getWidth() == 0) {
            return;
        }
        float w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
        float scale = Math.min(getWidth() / w, getHeight() / h);
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate(horizontal ? (getWidth() - w * scale) / 2 : 0, vertical ? (getHeight() - h * scale) / 2 : 0);
        setImageMatrix(m);
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        center(horizontal, vertical);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        center(horizontal, vertical);
    }
}
