package com.qualeria.culturalHk.customView.WheelView.views;

/**
 * 滚轮值改变观察者接口
 */
public interface OnWheelChangedListener {
    /**
     * 当滚轮值改变时
     * @param wheel  滚轮对象
     * @param oldValue  旧值；
     * @param newValue  新值；
     */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
