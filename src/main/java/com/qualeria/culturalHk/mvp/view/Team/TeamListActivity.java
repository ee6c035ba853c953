/*
 * Three tab rows drive one paged team query: the order tabs are fixed at setup, while the type and
 * area tabs are filled once their lists arrive. initialized sends the tag, area and first-page
 * list requests together, and loadDataSuccess routes replies by request tag, treating any tag
 * other than the first two as a list reply. Selecting another tab or pulling down calls reload;
 * pulling up advances currentPage and asks again with the same filters.
 */
package com.qualeria.culturalHk.mvp.view.Team;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ListView;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.base.BaseMvpActivity;
import com.qualeria.culturalHk.customView.pullToRefresh.CustomSwipeLoadLayout;
import com.qualeria.culturalHk.customView.webView.NativeWebViewActivity;
import com.qualeria.culturalHk.entity.AreaListBean;
import com.qualeria.culturalHk.entity.TeamListBean;
import com.qualeria.culturalHk.entity.TeamTagBean;
import com.qualeria.culturalHk.mvp.presenter.Team.TeamPresenter;
import com.qualeria.culturalHk.mvp.view.Team.adapter.TeamListAdapter;

import java.util.ArrayList;

/**
 * 社团列表：按社团类型、区域和排序筛选（"4" 为招募中），分页加载。换筛选条件时从第一页重新加载
 */
public class TeamListActivity extends BaseMvpActivity<TeamListActivity, TeamPresenter> {
    private static final String[] ORDER_NAMES = {"默认", "等级", "招募中"};
    /**
     * Parallel to ORDER_NAMES: the selected order tab's position indexes this array, so both
     * arrays must keep the same length and order.
     */
    private static final String[] ORDER_BY = {"", "1", "4"};
    private String REQ_TeamTag = getClass().getName() + "115";
    private String REQ_Area = getClass().getName() + "116";
    private String REQ_TeamList = getClass().getName() + "117";
    /**
     * currentPage counts from 0; pageSize is both the size sent with each request and the
     * threshold for detecting the last page.
     */
    private int currentPage = 0, pageSize = 10;
    /**
     * Tag ids in tab order without the leading "全部" tab, so tab position p maps to index p - 1.
     */
    private final ArrayList<String> tagIds = new ArrayList<>();
    /**
     * Area names serve both as the tab labels and as the value sent for the area filter.
     */
    private final ArrayList<String> areaNames = new ArrayList<>();
    /**
     * Rows gathered across pages; the adapter is given this list after every successful list
     * reply.
     */
    private final ArrayList<TeamListBean.Datainfo> teams = new ArrayList<>();
    private TabLayout tagTabs;
    private TabLayout areaTabs;
    private TabLayout orderTabs;
    private CustomSwipeLoadLayout swipeLayout;
    private ListView listview;
    private TeamListAdapter adapter;
    /**
     * Shared by all three tab rows. Only selecting a different tab reloads; reselecting the
     * current tab does nothing.
     */
    private final TabLayout.OnTabSelectedListener reloadOnSelect = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            reload();
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_list;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setToolbarView();
        titleTv.setText("文化社团");
        backIv.setVisibility(View.VISIBLE);
        tagTabs = (TabLayout) findViewById(R.id.team_tag_tabs);
        areaTabs = (TabLayout) findViewById(R.id.team_area_tabs);
        orderTabs = (TabLayout) findViewById(R.id.team_order_tabs);
        for (String name : ORDER_NAMES) {
            orderTabs.addTab(orderTabs.newTab().setText(name));
        }
        swipeLayout = (CustomSwipeLoadLayout) findViewById(R.id.swipeToLoadLayout);
        listview = (ListView) findViewById(R.id.swipe_target);
        adapter = new TeamListAdapter(this);
        listview.setAdapter(adapter);
    }

    @Override
    protected void initialized() {
        presenter.getTeamTag(REQ_TeamTag);
        presenter.getAreaList(REQ_Area, "1");
        // The three requests do not wait for each other. The first list request goes out before
        // any type or area tab exists, so selected returns "" for both filters.
        reload();
    }

    /** 从第一页重新加载 */
    private void reload() {
        currentPage = 0;
        swipeLayout.setLoadMoreEnabled(true);
        setListData();
    }

    private void setListData() {
        // An offset is sent, not a page number: page 2 with pageSize 10 sends "20" and "10". An
        // order row with no selection reports -1, which is clamped to index 0.
        presenter.getTeamList(REQ_TeamList, currentPage * pageSize + "", pageSize + "", MyApplication.getUserinfo().getUserId(),
                selected(tagTabs, tagIds), selected(areaTabs, areaNames), ORDER_BY[Math.max(0, orderTabs.getSelectedTabPosition())]);
    }

    /** 选中标签对应的值，"全部" 或尚无标签时为空 */
    private static String selected(TabLayout tabs, ArrayList<String> values) {
        // Position 2 maps to values.get(1) because tab 0 is "全部"; -1 when there are no tabs also
        // takes the empty branch.
        int position = tabs.getSelectedTabPosition();
        return position > 0 ? values.get(position - 1) : "";
    }

    @Override
    protected void setListeners() {
        backRv.setOnRippleCompleteListener(rippleView -> finishHasAnim());
        orderTabs.addOnTabSelectedListener(reloadOnSelect);
        tagTabs.addOnTabSelectedListener(reloadOnSelect);
        areaTabs.addOnTabSelectedListener(reloadOnSelect);
        swipeLayout.setOnRefreshListener(this::reload);
        swipeLayout.setOnLoadMoreListener(() -> {
            // Incremented before the request so the reply is read as that page; a failed status
            // steps it back.
            currentPage++;
            setListData();
        });
        // The clicked row's club id is appended to a detail page address, which is passed to the
        // web view screen as the "url" extra.
        listview.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, NativeWebViewActivity.class);
            intent.putExtra("url", "http://portal-two.example/wechatClub/toClubDetail.do?clubId="
                    + ((TeamListBean.Datainfo) adapter.getItem(position)).getClubId());
            startActivityHasAnim(intent);
        });
    }

    /** 加标签时不触发重新加载 */
    private void addTabs(TabLayout tabs, ArrayList<String> names) {
        // Adding the first tab to an empty TabLayout selects it, which would otherwise fire
        // reloadOnSelect and send an extra list request.
        tabs.removeOnTabSelectedListener(reloadOnSelect);
        tabs.addTab(tabs.newTab().setText("全部"));
        for (String name : names) {
            tabs.addTab(tabs.newTab().setText(name));
        }
        tabs.addOnTabSelectedListener(reloadOnSelect);
    }

    @Override
    public TeamPresenter initPresenter() {
        return new TeamPresenter();
    }

    @Override
    public void showProgress(String requestTag) {
    }

    @Override
    public void hideProgress(String requestTag) {
        swipeLayout.setRefreshing(false);
        swipeLayout.setLoadingMore(false);
    }

    @Override
    public void loadDataSuccess(Object data, String requestTag) {
        if (requestTag.equals(REQ_TeamTag)) {
            ArrayList<String> names = new ArrayList<>();
            for (TeamTagBean.Datainfo tag : ((TeamTagBean) data).getData()) {
                // Ids and names are filled in the same order, which keeps tab position p paired
                // with tagIds.get(p - 1).
                tagIds.add(tag.getTagId());
                names.add(tag.getTagName());
            }
            addTabs(tagTabs, names);
        } else if (requestTag.equals(REQ_Area)) {
            for (AreaListBean.Datainfo area : ((AreaListBean) data).getData()) {
                areaNames.add(area.getAreaName());
            }
            addTabs(areaTabs, areaNames);
        } else {
            TeamListBean bean = (TeamListBean) data;
            if (!"200".equals(bean.getStatus())) {
                // A failed page steps currentPage back, never below 0, so the next pull-up repeats
                // it; unlike the score list, no message is shown.
                currentPage = Math.max(0, currentPage - 1);
                return;
            }
            // Page 0 replies replace the rows, so reload and refresh drop the teams from earlier
            // queries.
            if (currentPage == 0) {
                teams.clear();
            }
            teams.addAll(bean.getData());
            adapter.setDatalist(teams);
            // A short page, such as 7 of 10, stops paging until reload turns load-more back on.
            if (bean.getData().size() < pageSize) {
                swipeLayout.setLoadMoreEnabled(false);
            }
        }
    }
}
