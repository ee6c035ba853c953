/*
 * Subclasses supply only a title and a load call, and every reply comes back through
 * loadDataSuccess, which uses the shared currentPage to decide whether to replace or append rows.
 * currentPage is moved before each request, so a reply is read against the page just asked for. A
 * failed status steps it back by one, so the next pull-up asks for the same page again.
 */
package com.qualeria.culturalHk.mvp.view.Me;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.base.BaseMvpActivity;
import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.base.IBaseView;
import com.qualeria.culturalHk.customView.pullToRefresh.CustomSwipeLoadLayout;
import com.qualeria.culturalHk.entity.UserScore30DaysBean;
import com.qualeria.culturalHk.util.ContentUtil;

/**
 * 积分记录列表：打开时取第 0 页，下拉刷新重取第 0 页，上拉加载下一页（每页 20 条）。
 * 每行显示积分变化、原因和时间
 */
public abstract class ScoreListActivity<V extends IBaseView, T extends BasePresenter<V>> extends BaseMvpActivity<V, T> {
    /**
     * Built from the runtime class name, so each subclass gets its own tag, for example
     * MyScoreActivity's full name followed by "112".
     */
    protected String REQ_ScoreList = getClass().getName() + "112";
    /**
     * Read once when the activity object is created, so the logged-in user info must exist by
     * then.
     */
    protected String userId = MyApplication.getUserinfo().getUserId();
    private int currentPage = 0;
    private CustomSwipeLoadLayout swipeLayout;
    private ArrayAdapter<String> adapter;

    protected abstract String title();

    /** Asks for one page of records, pages counting from 0. */
    protected abstract void load(int page);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_score;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setToolbarView();
        titleTv.setText(title());
        backIv.setVisibility(View.VISIBLE);
        swipeLayout = (CustomSwipeLoadLayout) findViewById(R.id.swipeToLoadLayout);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.swipe_target)).setAdapter(adapter);
    }

    @Override
    protected void initialized() {
        load(currentPage);
    }

    @Override
    protected void setListeners() {
        backRv.setOnRippleCompleteListener(rippleView -> finishHasAnim());
        swipeLayout.setOnRefreshListener(() -> {
            currentPage = 0;
            swipeLayout.setLoadMoreEnabled(true);
            load(currentPage);
        });
        // Pre-increment: from page 0 the first pull-up requests page 1, the next one page 2.
        swipeLayout.setOnLoadMoreListener(() -> load(++currentPage));
    }

    @Override
    public void showProgress(String requestTag) {
    }

    @Override
    public void hideProgress(String requestTag) {
        // Both indicators are stopped for any request tag, whichever gesture started the request.
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    @Override
    public void loadDataSuccess(Object data, String requestTag) {
        UserScore30DaysBean bean = (UserScore30DaysBean) data;
        if (!"200".equals(bean.getStatus())) {
            // Page 0 stays 0; page 3 falls back to 2, so the next pull-up asks for page 3 again.
            currentPage = Math.max(0, currentPage - 1);
            ContentUtil.makeToast(this, bean.getMsg());
            return;
        }
        // A first-page reply replaces the rows, which is how pull-to-refresh drops older records
        // instead of duplicating them.
        if (currentPage == 0) {
            adapter.clear();
        }
        for (UserScore30DaysBean.Datainfo record : bean.getData()) {
            adapter.add(record.getIntegralChange() + "  " + record.getChangeReason() + "  " + record.getCreateTime());
        }
        //不足一页说明已到最后
        if (bean.getData().size() < 20) {
            swipeLayout.setLoadMoreEnabled(false);
        }
    }
}
