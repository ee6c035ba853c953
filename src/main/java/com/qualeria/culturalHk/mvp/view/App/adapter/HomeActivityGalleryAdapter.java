/*
 * Feeds a RecyclerView with activity cards that appear to repeat without end. getItemCount reports
 * Integer.MAX_VALUE for any non-empty list, and onBindViewHolder maps each adapter position back
 * onto the list by taking it modulo the list size. Each bound card shows an image, a name, an
 * address, a start time and up to three tag labels. Binding stores the wrapped index and the
 * holder as view tags, and the single click handler reads them back to pass to the listener set
 * through setOnItemClickListener. notifyDataChanged swaps in a new list and triggers a full
 * rebind.
 */
package com.qualeria.culturalHk.mvp.view.App.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.entity.HomeActListBean;
import com.qualeria.culturalHk.util.BitmapUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeActivityGalleryAdapter extends RecyclerView.Adapter implements View.OnClickListener {

	/**
	 * Holds the caller's list by reference rather than a copy. The constructor and
	 * notifyDataChanged each replace it as a whole.
	 */
	List<HomeActListBean.Datainfo> list = new ArrayList<HomeActListBean.Datainfo>();
	LayoutInflater inflater;
	private OnRecyclerViewItemClickListener mOnItemClickListener;

	public HomeActivityGalleryAdapter(Context context,List<HomeActListBean.Datainfo> list){
		super();
		if (null!=list) {
			this.list = list;
		}else  {
			this.list = new ArrayList<HomeActListBean.Datainfo>();
		}
		inflater = LayoutInflater.from(context);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = inflater.inflate(R.layout.item_home_activitygallery,null);
		// 创建一个ViewHolder
		MyViewHolder holder = new MyViewHolder(v);
		// This adapter is the one listener for every card. It tells cards apart through the tags
		// that onBindViewHolder resets on every bind, so a recycled view reports the item it shows
		// now.
		v.setOnClickListener(this);
        return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		MyViewHolder viewHolder = (MyViewHolder) holder;
		// Positions run far past the list, so they wrap: with 3 items, position 7 gives index 7 %
		// 3 = 1. getItemCount reports 0 for an empty list, so no position is bound in that case.
		final HomeActListBean.Datainfo bean = list.get(position%list.size());
		holder.itemView.setTag(R.id.tag_first, position%list.size());
		holder.itemView.setTag(R.id.tag_second, viewHolder);

		String imgUrl = BitmapUtils.doAliUrl(bean.getActivityIconUrl()
				,500,500);
		MyApplication.imageLoader.displayImage(imgUrl,viewHolder.mainIv, MyApplication.options);
		viewHolder.nameTv.setText(bean.getActivityName());
		viewHolder.adressTv.setText("地点："+bean.getActivityAddress());
		viewHolder.timeTv.setText("时间："+bean.getActivityStartTime());
		
		if (bean.getExtTagName()!=null && bean.getExtTagName().length()>0) {
			viewHolder.tag3Tv.setVisibility(View.VISIBLE);
			viewHolder.tag3Tv.setText(bean.getExtTagName());
		}else {
			viewHolder.tag3Tv.setVisibility(View.GONE);
		}
		// Both sub-tag labels are hidden first because holders are recycled. Without this, a card
		// could keep labels left over from an earlier item that had them.
		viewHolder.tag2Tv.setVisibility(View.GONE);
		viewHolder.tag1Tv.setVisibility(View.GONE);
		if (bean.getExtTagSubName()!=null && bean.getExtTagSubName().length()>0) {
			// The first comma-separated part goes to tag2Tv and the second to tag1Tv, and any
			// later parts are not shown. For "music,free,kids", tag2 shows "music" and tag1 shows
			// "free".
			String []tag = bean.getExtTagSubName().split(",");
			if (tag.length>=1) {
				viewHolder.tag2Tv.setVisibility(View.VISIBLE);
				viewHolder.tag2Tv.setText(""+tag[0]);
			}
			if (tag.length>=2) {
				viewHolder.tag1Tv.setVisibility(View.VISIBLE);
				viewHolder.tag1Tv.setText(""+tag[1]);
			}
		}
	}

	public class MyViewHolder extends RecyclerView.ViewHolder {
		ImageView mainIv;
		TextView nameTv;
		TextView adressTv;
		TextView timeTv;
		TextView tag1Tv;
		TextView tag2Tv;
		TextView tag3Tv;
		CardView tag1Cv;
		CardView tag2Cv;
		CardView tag3Cv;
		
		public MyViewHolder(View view) {
			super(view);
			mainIv = (ImageView) view.findViewById(R.id.home_actvp_iv);
			nameTv = (TextView) view.findViewById(R.id.home_actvp_name_tv);
			adressTv = (TextView) view.findViewById(R.id.home_actvp_adress_tv);
			timeTv = (TextView) view.findViewById(R.id.home_actvp_time_tv);
			tag1Tv = (TextView) view.findViewById(R.id.tv1);
			tag2Tv = (TextView) view.findViewById(R.id.tv2);
			tag3Tv = (TextView) view.findViewById(R.id.tv3);
			tag1Cv = (CardView) view.findViewById(R.id.cv1);
			tag2Cv = (CardView) view.findViewById(R.id.cv2);
			tag3Cv = (CardView) view.findViewById(R.id.cv3);
		}
	}

	@Override
	public int getItemCount() {
		if (list.size() == 0) {
			return 0;
		}else {
			// Any non-empty list reports Integer.MAX_VALUE so the user can keep scrolling, and
			// onBindViewHolder wraps the position back into the list.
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
			// The index passed on is the wrapped list index stored at bind time, not the adapter
			// position.
			mOnItemClickListener.onItemClick(v,(Integer) v.getTag(R.id.tag_first), (MyViewHolder) v.getTag(R.id.tag_second));
		}
	}

	public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.mOnItemClickListener = listener;
	}

	public void notifyDataChanged(ArrayList<HomeActListBean.Datainfo> list){
		// A null list is ignored and the current data stays in place. An empty list drops the
		// count to 0.
		if (list!=null) {
			this.list = list;
			this.notifyDataSetChanged();
		}
	}
}
