/*
 * A bare View subclass with only the code constructor and no drawing of its own.
 */
package com.qualeria.culturalHk.customView.WheelView.views;

import android.content.Context;
import android.view.View;

/**
 * 滚轮控件：监听接口所指的类型
 */
public class WheelView extends View {
    public WheelView(Context context) {
        super(context);
    }
}
