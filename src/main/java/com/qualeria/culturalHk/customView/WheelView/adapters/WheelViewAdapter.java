package com.qualeria.culturalHk.customView.WheelView.adapters;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 滚轮的适配器的接口类
 */
public interface WheelViewAdapter {

    /**
     * 得到滚轮某一个Item的View对象
     *
     * @param index       滚轮要生成的view索引号
     * @param cachedView  已生成的view，可优先复用，如果没有再生成
     * @param parent      父容器
     * @return 要生成的view
     */
    View getItem(int index, View cachedView, ViewGroup parent);

    /**
     * 得到在滚轮选择个数
     *
     * @return 所有项的个数
     */
    int getItemsCount();

    /**
     * 得到一个空的item，用于在滚轮界面处于开始或者末端时不足时，进行补充空项
     *
     * @param cachedView  已生成的view，可优先复用，如果没有再生成
     * @param parent     父容器
     * @return 一个空的view或者null
     */
    View getEmptyItem(View cachedView, ViewGroup parent);

    /**
     * 注册数据变化的观察者
     *
     * @param observer 为数据变化进行Notify的观察者
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 注销数据变化的观察者
     *
     * @param observer 被注销的观察者
     */
    void unregisterDataSetObserver(DataSetObserver observer);

}
