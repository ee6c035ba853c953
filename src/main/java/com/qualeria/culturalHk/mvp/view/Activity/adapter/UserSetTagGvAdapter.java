/*
 * Grid adapter that draws each tag as a TextView coloured by its status. A click flips that
 * status, writing straight into the list the adapter was given.
 */
package com.qualeria.culturalHk.mvp.view.Activity.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.entity.ActTagBean;

import java.util.ArrayList;

/**
 * 用户兴趣标签：选中（status "1"）与未选中（"2"）颜色不同，点击切换
 */
public class UserSetTagGvAdapter extends BaseAdapter {
    private final Context context;
    private final ArrayList<ActTagBean.Datainfo> tags;

    public UserSetTagGvAdapter(Context context, ArrayList<ActTagBean.Datainfo> tags) {
        this.context = context;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public Object getItem(int position) {
        return tags.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only TextViews are made here, so a recycled view can be cast; gravity and padding are
        // set once, when a view is new.
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(0, 24, 0, 24);
        }
        ActTagBean.Datainfo tag = tags.get(position);
        // Any status but "1", null included, counts as not selected.
        boolean selected = "1".equals(tag.getStatus());
        tv.setText(tag.getTagName());
        tv.setBackgroundColor(selected ? ContextCompat.getColor(context, R.color.colorPrimary) : 0xFFEEEEEE);
        tv.setTextColor(ContextCompat.getColor(context, selected ? R.color.google_white : R.color.text_dark));
        // Replaced on each bind so it acts on this position's tag. For example, "1" becomes "2",
        // and the redraw shows it unselected.
        tv.setOnClickListener(v -> {
            tag.setStatus(selected ? "2" : "1");
            notifyDataSetChanged();
        });
        return tv;
    }
}
