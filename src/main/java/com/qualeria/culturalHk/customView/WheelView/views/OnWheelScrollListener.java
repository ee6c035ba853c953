package com.qualeria.culturalHk.customView.WheelView.views;

/**
 * 滚轮滚动的观察者接口;
 */
public interface OnWheelScrollListener {

    /**
     * 当滚轮开始滚动时
     * @param wheel 滚轮对象
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * 当滚轮结束滚动时
     * @param wheel 滚轮对象
     */
    void onScrollingFinished(WheelView wheel);
}
