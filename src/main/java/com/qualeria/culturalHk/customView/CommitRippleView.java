/*
 * RippleView subclass that, when inflated from XML with attributes, uses a short rectangular
 * ripple with a slight zoom. The other two constructors keep the library defaults.
 */
package com.qualeria.culturalHk.customView;

import android.content.Context;
import android.util.AttributeSet;

import com.andexert.library.RippleView;

public class CommitRippleView extends  RippleView{
    public CommitRippleView(Context context) {
        super(context);
    }


    public CommitRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Ripple and zoom share the same duration of 150.
        setRippleDuration(150);
        setZoomDuration(150);
        setRippleType(RippleView.RippleType.RECTANGLE);
        setZooming(true);
        setZoomScale(1.01F);
    }

    public CommitRippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
