package com.qualeria.culturalHk.customView.WheelView.views;

/**
 * 观察者：当前滚轮Item点击
 */
public interface OnWheelClickedListener {
    /**
     * 当点击滚轮的一个Item时
     *
     * @param wheel  滚轮对象
     * @param itemIndex  被点击的Item的索引号
     */
    void onItemClicked(WheelView wheel, int itemIndex);
}
