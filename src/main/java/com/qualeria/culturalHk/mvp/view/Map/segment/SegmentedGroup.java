/*
 * A RadioGroup laid out horizontally, so its buttons sit in one row and checking one unchecks the
 * rest.
 */
package com.qualeria.culturalHk.mvp.view.Map.segment;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/**
 * 分段选择：一排互斥的单选按钮
 */
public class SegmentedGroup extends RadioGroup {
    public SegmentedGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
