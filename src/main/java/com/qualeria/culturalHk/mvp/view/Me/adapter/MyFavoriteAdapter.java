/*
 * Binds favorite rows and connects each row's delete button to the hosting screen's presenter, so
 * the adapter must be built with a MyFavoriteActivity as its context. currentIndex picks which of
 * the activity's tagIds the cancel request is sent under, and setDataChanged updates it together
 * with the list.
 */
package com.qualeria.culturalHk.mvp.view.Me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.base.MyBasicAdapter;
import com.qualeria.culturalHk.customView.CustomFrameLayoutWithDelbutton;
import com.qualeria.culturalHk.entity.MyFavoriteListBean;
import com.qualeria.culturalHk.mvp.view.Me.MyFavoriteActivity;

import java.util.ArrayList;

/**
 * 我的收藏：名称和地点盖在删除按钮上，滑开后点删除取消该收藏
 */
public class MyFavoriteAdapter extends MyBasicAdapter {
    /**
     * Index into MyFavoriteActivity.tagIds. The field is read when the delete button is clicked,
     * not when the row is bound, so a later setDataChanged changes what an older listener sends.
     */
    private int currentIndex;

    public MyFavoriteAdapter(Context context, ArrayList<Object> datalist, int currentIndex) {
        super(context, datalist);
        this.currentIndex = currentIndex;
    }

    public void setDataChanged(ArrayList list, int currentIndex) {
        this.currentIndex = currentIndex;
        setDatalist(list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_me_favorite, parent, false);
        }
        //复用的行先收起
        CustomFrameLayoutWithDelbutton row = (CustomFrameLayoutWithDelbutton) convertView;
        row.restoreView();
        MyFavoriteListBean.Datainfo item = (MyFavoriteListBean.Datainfo) getItem(position);
        ((TextView) convertView.findViewById(R.id.favorite_name_tv)).setText(item.getName());
        ((TextView) convertView.findViewById(R.id.favorite_address_tv)).setText(item.getAddress());
        // A new listener replaces the old one on each bind, so a recycled row cancels the item it
        // now shows, not the one it held before.
        convertView.findViewById(R.id.favorite_del_btn).setOnClickListener(v -> {
            //收起时按钮被盖住，不删除
            if (!row.isShowDeleteButton) {
                return;
            }
            MyFavoriteActivity activity = (MyFavoriteActivity) mContext;
            activity.presenter.cancelFavorite(activity.REQ_CancelFavorite, MyApplication.getUserinfo().getUserId(),
                    activity.tagIds.get(currentIndex), item.getRelateId());
        });
        return convertView;
    }
}
