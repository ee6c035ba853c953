/*
 * Header for a SwipeToLoadLayout pull-to-refresh: it inflates one layout at full width and shows
 * the current stage of the pull as text while the layout calls the trigger callbacks. Every
 * constructor runs init, so refreshTv is set before any callback arrives. onMove only logs the
 * offset and the two flags and leaves the text as it is.
 */
package com.qualeria.culturalHk.customView.pullToRefresh;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeRefreshTrigger;
import com.aspsine.swipetoloadlayout.SwipeTrigger;
import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.util.ContentUtil;

public class CustomRefreshView extends LinearLayout implements SwipeRefreshTrigger, SwipeTrigger {
	private TextView refreshTv;
	private LinearLayout.LayoutParams lp; // 下拉刷新父布局参数
	private View view; // 下拉刷新背景布局

	public CustomRefreshView(Context context) {
		super(context);
		init();
	}

	public CustomRefreshView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CustomRefreshView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public CustomRefreshView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	/**
	 * Adds the inflated layout as the sole child, with MATCH_PARENT width, WRAP_CONTENT height and
	 * centred gravity, then finds refresh_tv inside it. Every callback below writes to that view,
	 * so the id must exist in the layout.
	 */
	private void init() {
		lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		lp.gravity = Gravity.CENTER;
		view = View.inflate(getContext(), R.layout.applayout_custom_swipehead, null);
		addView(view, lp);
		refreshTv = (TextView) view.findViewById(R.id.refresh_tv);
	}

	@Override
	public void onRefresh() {
		// Prepare, release, complete, reset and refresh each overwrite the same text, so only the
		// latest stage is shown.
		refreshTv.setText("正在刷新");
	}

	@Override
	public void onPrepare() {
		refreshTv.setText("准备");
	}

	@Override
	public void onMove(int yScrolled, boolean isCompleteb, boolean isComplete) {
		// Called many times during a drag, so it only logs and never touches the text.
		ContentUtil.makeLog("下拉刷新", "yScrolled:" + yScrolled + " isCompleteb:" + isCompleteb + " isComplete:" + isComplete);
	}

	@Override
	public void onRelease() {
		refreshTv.setText("正在释放");
	}

	@Override
	public void onComplete() {
		refreshTv.setText("完成");
	}

	@Override
	public void onReset() {
		refreshTv.setText("重置");
	}
}
