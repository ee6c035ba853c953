/*
 * A RippleView subclass that adds nothing but the three standard View constructors; the
 * two-argument one is what layout inflation calls.
 */
package com.qualeria.culturalHk.customView;

import android.content.Context;
import android.util.AttributeSet;

import com.andexert.library.RippleView;

public class CustomRippleView extends RippleView {
    public CustomRippleView(Context context) {
        super(context);
    }

    public CustomRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRippleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
