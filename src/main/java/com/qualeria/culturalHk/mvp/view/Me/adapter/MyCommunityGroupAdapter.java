/*
 * Binds each item as its String.valueOf text into a reused or newly inflated simple_list_item_1
 * row. That layout's root view is a TextView, which makes the cast in getView valid; a null item
 * is shown as "null".
 */
package com.qualeria.culturalHk.mvp.view.Me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualeria.culturalHk.base.MyBasicAdapter;

/**
 * 我的社团：一行一个条目
 */
public class MyCommunityGroupAdapter extends MyBasicAdapter {

    public MyCommunityGroupAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(String.valueOf(getItem(position)));
        return convertView;
    }
}
