/*
 * Feeds a ViewPager one page per tag string; the count and the page titles both come from the list
 * passed in.
 */
package com.qualeria.culturalHk.mvp.view.Activity.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 标签页：一个标签一页，页标题即标签名，供 TabLayout.setupWithViewPager 生成标签栏
 */
public class TagAdapter extends FragmentPagerAdapter {
    private final ArrayList<String> tags;

    public TagAdapter(FragmentManager fm, ArrayList<String> tags, Context context) {
        super(fm);
        // Held by reference: after changing the list, call notifyDataSetChanged so the count and
        // titles follow.
        this.tags = tags;
    }

    @Override
    public Fragment getItem(int position) {
        return new Fragment();
    }

    @Override
    public int getCount() {
        return tags.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tags.get(position);
    }
}
