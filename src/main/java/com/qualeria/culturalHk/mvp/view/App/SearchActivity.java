/*
 * Searches either venues or activities by keyword, depending on the "from" extra read once in
 * setupViews, and lists the results as multi-line text rows. For each row, a detail page URL is
 * stored at the same position in detailUrls. A tapped row's position therefore picks its URL,
 * which opens in the web view screen. Every response replaces both lists, and the mode flag, not
 * the request tag, decides how a response is read.
 */
package com.qualeria.culturalHk.mvp.view.App;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.qualeria.culturalHk.API.EventMethod;
import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.base.BaseMvpActivity;
import com.qualeria.culturalHk.customView.webView.NativeWebViewActivity;
import com.qualeria.culturalHk.entity.ActivityListBean;
import com.qualeria.culturalHk.entity.VenueListBean;
import com.qualeria.culturalHk.mvp.presenter.App.SearchPresenter;
import com.qualeria.culturalHk.util.ContentUtil;

import java.util.ArrayList;

/**
 * 搜索：从地图进入（"from" 为 "venue"）时按名称搜场馆，否则搜活动。点击一行进入详情页
 */
public class SearchActivity extends BaseMvpActivity<SearchActivity, SearchPresenter> {
    private String REQ_Search = getClass().getName() + "118";
    /**
     * This is fixed for the life of the screen and is true only when "from" is exactly "venue".
     */
    private boolean venue;
    private EditText keywordEt;
    private ArrayAdapter<String> adapter;
    /**
     * Runs parallel to the adapter's rows: entry i is the detail URL for row i. Both must be
     * cleared and filled together.
     */
    private final ArrayList<String> detailUrls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_search;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        venue = "venue".equals(getIntent().getStringExtra("from"));
        setToolbarView();
        titleTv.setText(venue ? "搜索场馆" : "搜索活动");
        backIv.setVisibility(View.VISIBLE);
        keywordEt = (EditText) findViewById(R.id.keyword_et);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ((ListView) findViewById(R.id.search_list)).setAdapter(adapter);
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected void setListeners() {
        backRv.setOnRippleCompleteListener(rippleView -> finishHasAnim());
        findViewById(R.id.search_btn).setOnClickListener(v -> {
            String keyword = keywordEt.getText().toString().trim();
            // A blank or whitespace-only keyword sends no request.
            if (keyword.isEmpty()) {
                ContentUtil.makeToast(this, "请输入关键字");
            } else if (venue) {
                // Both modes request page "0" with up to "20" results.
                presenter.getVenueList(REQ_Search, "0", "20", "", keyword);
            } else {
                presenter.getActivityList(REQ_Search, "0", "20", keyword);
            }
        });
        ((ListView) findViewById(R.id.search_list)).setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, NativeWebViewActivity.class);
            // position indexes detailUrls directly, which works because rows and URLs were added
            // in the same order.
            intent.putExtra("url", detailUrls.get(position));
            startActivityHasAnim(intent);
        });
    }

    @Override
    public SearchPresenter initPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void showProgress(String requestTag) {
    }

    @Override
    public void hideProgress(String requestTag) {
    }

    @Override
    public void loadDataSuccess(Object data, String requestTag) {
        // Old results are dropped first, so each search shows only its own response.
        adapter.clear();
        detailUrls.clear();
        // The saved user's id is appended to each detail URL.
        String userId = MyApplication.getUserinfo().getUserId();
        if (venue) {
            for (VenueListBean.Datainfo v : ((VenueListBean) data).getData()) {
                // Each venue row shows the name and the address on two lines.
                adapter.add(v.getVenueName() + "\n" + v.getVenueAddress());
                detailUrls.add("http://venues.hub.example/wechatVenue/venueDetailIndex.do?venueId=" + v.getVenueId() + "&sourceCode=hk&userId=" + userId);
            }
        } else {
            for (ActivityListBean.Datainfo a : ((ActivityListBean) data).getData()) {
                // Each activity row has three lines: the name, the address, then the price text
                // and the booking status text from EventMethod separated by two spaces.
                adapter.add(a.getActivityName() + "\n" + a.getActivityAddress() + "\n"
                        + EventMethod.checkEventPrice(a.getActivityIsFree(), a.getPriceType(), a.getActivityPrice(), a.getPayPrice(), a.getCostCredit())
                        + "  " + EventMethod.checkEventPs(a.getActivityIsReservation(), a.getActivitySupplementType(), a.getSpikeType(), a.getActivityAbleCount()));
                detailUrls.add("http://culture.example/wechatActivity/preActivityDetail.do?activityId=" + a.getActivityId() + "&userId=" + userId + "&sourceCode=hk");
            }
        }
        // The check runs after filling, so the toast appears only when the response had no items.
        if (adapter.isEmpty()) {
            ContentUtil.makeToast(this, "没有找到相关结果");
        }
    }
}
