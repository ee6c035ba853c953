/*
 * Feeds a RecyclerView with club cards that appear to repeat without end. getItemCount is
 * Integer.MAX_VALUE for any non-empty list, and onBindViewHolder wraps each position onto the list
 * with a modulo. Each card shows the club logo, name, address and a five-star rating taken from
 * the club level. Binding stores the wrapped index and the holder as view tags, and the one click
 * handler reads them back for the listener set through setOnItemClickListener. notifyDataChanged
 * replaces the list and rebinds everything.
 */
package com.qualeria.culturalHk.mvp.view.App.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.entity.TeamListBean;
import com.qualeria.culturalHk.util.BitmapUtils;
import com.qualeria.culturalHk.util.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeTeamGalleryAdapter extends RecyclerView.Adapter implements View.OnClickListener {

	/**
	 * Holds the caller's list by reference. The constructor and notifyDataChanged each swap it as
	 * a whole.
	 */
	List<TeamListBean.Datainfo> list = new ArrayList<TeamListBean.Datainfo>();
	LayoutInflater inflater;
	private OnRecyclerViewItemClickListener mOnItemClickListener;

	public HomeTeamGalleryAdapter(Context context,List<TeamListBean.Datainfo> list){
		super();
		if (null!=list) {
			this.list = list;
		}else  {
			this.list = new ArrayList<TeamListBean.Datainfo>();
		}
		inflater = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = inflater.inflate(R.layout.item_home_teamgallery,null);
		// 创建一个ViewHolder
		MyViewHolder holder = new MyViewHolder(v);
		// This adapter is the one listener for all cards. It identifies the card through the tags
		// rewritten on every bind, so a recycled view reports its current club.
		v.setOnClickListener(this);
        return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		MyViewHolder viewHolder = (MyViewHolder) holder;
		// Wraps the position onto the list: with 5 clubs, position 12 gives index 12 % 5 = 2. The
		// same index is stored as the tag that onClick passes on.
		final TeamListBean.Datainfo bean = list.get(position%list.size());
		holder.itemView.setTag(R.id.tag_first, position%list.size());
		holder.itemView.setTag(R.id.tag_second, viewHolder);

		// Requests the logo through BitmapUtils.doAliUrl with 1000 by 1000, where the activity
		// cards use 500 by 500.
		String imgUrl = BitmapUtils.doAliUrl(bean.getClubLogo()
				,1000,1000);
		MyApplication.imageLoader.displayImage(imgUrl,viewHolder.mainIv, MyApplication.options);
		viewHolder.nameTv.setText(bean.getClubName());
		viewHolder.bodyTv.setText("地址："+bean.getClubAddress());
		
		// All five stars are reset to the empty image first because holders are recycled. Without
		// this, a card could keep filled stars from a higher-rated club bound to it earlier.
		viewHolder.starIv1.setImageResource(R.mipmap.home_star_n);
		viewHolder.starIv2.setImageResource(R.mipmap.home_star_n);
		viewHolder.starIv3.setImageResource(R.mipmap.home_star_n);
		viewHolder.starIv4.setImageResource(R.mipmap.home_star_n);
		viewHolder.starIv5.setImageResource(R.mipmap.home_star_n);
		
		// A club level of n fills the first n stars, at most five. "3" fills stars 1 to 3, "7"
		// fills all five, and "0" or a negative value fills none. An empty or missing level leaves
		// all stars unfilled.
		if (TextUtils.isNotEmpty(bean.getClubLevel())) {
			// The checks run from star 5 down to star 1 and do not depend on one another. A level
			// of "4" fails only this first test.
			if (Integer.parseInt(bean.getClubLevel())>4) {
				viewHolder.starIv5.setImageResource(R.mipmap.home_star_p);
			}
			if (Integer.parseInt(bean.getClubLevel())>3) {
				viewHolder.starIv4.setImageResource(R.mipmap.home_star_p);
			}
			if (Integer.parseInt(bean.getClubLevel())>2) {
				viewHolder.starIv3.setImageResource(R.mipmap.home_star_p);
			}
			if (Integer.parseInt(bean.getClubLevel())>1) {
				viewHolder.starIv2.setImageResource(R.mipmap.home_star_p);
			}
			if (Integer.parseInt(bean.getClubLevel())>0) {
				viewHolder.starIv1.setImageResource(R.mipmap.home_star_p);
			}
		}
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		ImageView mainIv;
		TextView nameTv;
		TextView bodyTv;
		ImageView starIv1;
		ImageView starIv2;
		ImageView starIv3;
		ImageView starIv4;
		ImageView starIv5;
		
		public MyViewHolder(View view) {
			super(view);
			mainIv = (ImageView) view.findViewById(R.id.home_actvp_iv);
			nameTv = (TextView) view.findViewById(R.id.home_actvp_name_tv);
			bodyTv = (TextView) view.findViewById(R.id.home_actvp_adress_tv);
			starIv1 = (ImageView) view.findViewById(R.id.home_star_iv1);
			starIv2 = (ImageView) view.findViewById(R.id.home_star_iv2);
			starIv3 = (ImageView) view.findViewById(R.id.home_star_iv3);
			starIv4 = (ImageView) view.findViewById(R.id.home_star_iv4);
			starIv5 = (ImageView) view.findViewById(R.id.home_star_iv5);
		}
	}

	@Override
	public int getItemCount() {
		if (list.size() == 0) {
			return 0;
		}else {
			// Any non-empty list reports Integer.MAX_VALUE so scrolling can go on, and
			// onBindViewHolder wraps each position back into the list.
			return Integer.MAX_VALUE;
		}
	}

	// 点击事件结果返回，提供给调用者使用
	public interface OnRecyclerViewItemClickListener {
		void onItemClick(View view, int index, MyViewHolder holder);
	}

	@Override
	public void onClick(View v) {
		if (mOnItemClickListener != null) {
			// The index passed on is the wrapped list index from bind time, not the adapter
			// position.
			mOnItemClickListener.onItemClick(v,(Integer) v.getTag(R.id.tag_first), (MyViewHolder) v.getTag(R.id.tag_second));
		}
	}

	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	public void notifyDataChanged(ArrayList<TeamListBean.Datainfo> list){
		// A null list is ignored and the current data is kept. An empty list makes getItemCount
		// return 0.
		if (list!=null) {
			this.list = list;
			this.notifyDataSetChanged();
		}
	}
}
