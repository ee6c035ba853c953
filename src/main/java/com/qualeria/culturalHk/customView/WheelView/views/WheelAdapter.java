package com.qualeria.culturalHk.customView.WheelView.views;

/**
 * 滚轮适配器接口;
 */
public interface WheelAdapter {

    /**
     * 得到该适配器对应项的总数
     *
     * @return 所有项的个数
     */
    int getItemsCount();

    /**
     * 得到一个用来显示项的文本
     *
     * @param index  该文本的索引
     * @return 文本内容或者null
     */
    String getItem(int index);

    /**
     * 得到字符串的最大个数，用于实现滚轮中Item的View宽度
     * @return 最大个数或者0
     */
    int getMaximumLength();
}
