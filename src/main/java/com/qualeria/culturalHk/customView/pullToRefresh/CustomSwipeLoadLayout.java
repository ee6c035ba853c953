/*
 * Sets the pull-to-refresh and load-more behaviour of a SwipeToLoadLayout in its XML constructor:
 * drag and trigger offsets, completion delays, the load-more return duration and swipe style 1.
 */
package com.qualeria.culturalHk.customView.pullToRefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public class CustomSwipeLoadLayout extends SwipeToLoadLayout {

    public CustomSwipeLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLoadMoreCompleteToDefaultScrollingDuration(500);
        // Each trigger offset is below its final drag offset, 88 of 130 for load-more and 100 of
        // 150 for refresh, so a pull reaches the trigger before the limit.
        setLoadMoreFinalDragOffset(130);
        setLoadMoreTriggerOffset(88);
        setRefreshFinalDragOffset(150);
        setRefreshTriggerOffset(100);
        setRefreshCompleteDelayDuration(300);
        setLoadMoreCompleteDelayDuration(300);
        setSwipeStyle(1);
    }
}
