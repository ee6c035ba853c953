/*
 * Binds one team per row into a reused or newly inflated item_team view. The logo URL is passed
 * with 200 and 200 through BitmapUtils.doAliUrl and loaded with the application's shared image
 * loader and display options. The name, address and level are set as text, the last two with fixed
 * labels.
 */
package com.qualeria.culturalHk.mvp.view.Team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.base.MyBasicAdapter;
import com.qualeria.culturalHk.entity.TeamListBean;
import com.qualeria.culturalHk.util.BitmapUtils;

/**
 * 社团列表行：标志、名称、地址和等级
 */
public class TeamListAdapter extends MyBasicAdapter {

    public TeamListAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_team, parent, false);
        }
        // The cast requires the adapter's list to hold TeamListBean.Datainfo items, which is what
        // TeamListActivity supplies.
        TeamListBean.Datainfo team = (TeamListBean.Datainfo) getItem(position);
        MyApplication.imageLoader.displayImage(BitmapUtils.doAliUrl(team.getClubLogo(), 200, 200),
                (ImageView) convertView.findViewById(R.id.team_logo_iv), MyApplication.options);
        ((TextView) convertView.findViewById(R.id.team_name_tv)).setText(team.getClubName());
        ((TextView) convertView.findViewById(R.id.team_address_tv)).setText("地址：" + team.getClubAddress());
        ((TextView) convertView.findViewById(R.id.team_level_tv)).setText("等级：" + team.getClubLevel());
        return convertView;
    }
}
