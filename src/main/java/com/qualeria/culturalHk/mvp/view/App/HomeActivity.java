/*
 * Hosts the home screen with three tab sections (a web page fragment, a discovery section and a
 * personal section) and switches between them with a radio group. Five requests always go out at
 * start, and a sixth for user info goes out when logged in. Each request carries its own tag, and
 * loadDataSuccess routes each response by that tag into the banner pager, the two horizontal
 * galleries, the stored tag list or the saved user. Click handlers index into the same lists the
 * galleries show and open detail pages in a web view, or launch other screens, some only after
 * login. onResume reloads tags and recommended activities when a shared flag says the interest
 * tags changed.
 */
package com.qualeria.culturalHk.mvp.view.App;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.application.StaticBean;
import com.qualeria.culturalHk.base.BaseMvpActivity;
import com.qualeria.culturalHk.customView.webView.NativeWebViewActivity;
import com.qualeria.culturalHk.entity.ActTagBean;
import com.qualeria.culturalHk.entity.HomeActListBean;
import com.qualeria.culturalHk.entity.HomeBannerBean;
import com.qualeria.culturalHk.entity.TeamListBean;
import com.qualeria.culturalHk.entity.UserBean;
import com.qualeria.culturalHk.entity.WenderfulListBean;
import com.qualeria.culturalHk.mvp.presenter.App.HomePresenter;
import com.qualeria.culturalHk.mvp.view.Activity.SelectMoreTagActivity;
import com.qualeria.culturalHk.mvp.view.App.adapter.HomeActivityGalleryAdapter;
import com.qualeria.culturalHk.mvp.view.App.adapter.HomeAdAdapter;
import com.qualeria.culturalHk.mvp.view.App.adapter.HomeTeamGalleryAdapter;
import com.qualeria.culturalHk.mvp.view.App.adapter.HomeWenderfulAdapter;
import com.qualeria.culturalHk.mvp.view.App.fragment.HomeFragment;
import com.qualeria.culturalHk.mvp.view.Map.MapActivity;
import com.qualeria.culturalHk.mvp.view.Me.MyCommentActivity;
import com.qualeria.culturalHk.mvp.view.Me.MyCommunityGroupActivity;
import com.qualeria.culturalHk.mvp.view.Me.MyFavoriteActivity;
import com.qualeria.culturalHk.mvp.view.Me.MyOrderActivity;
import com.qualeria.culturalHk.mvp.view.Me.MyScoreActivity;
import com.qualeria.culturalHk.mvp.view.Team.TeamListActivity;
import com.qualeria.culturalHk.mvp.view.Wenderful.WenderfulListActivity;

import java.util.ArrayList;

/**
 * 首页：底部三个标签。首页是网页（HomeFragment）；发现有轮播、活动、社团、精彩回顾和各入口；
 * 我的有用户名或登录入口，以及需要登录的各项
 */
public class HomeActivity extends BaseMvpActivity<HomeActivity, HomePresenter> {
    /**
     * Each request tag is the fully qualified class name plus a suffix, for example the class name
     * followed by "120" for the banner. loadDataSuccess compares incoming tags with equals, so
     * each suffix must be distinct on this screen.
     */
    private String REQ_Banner = getClass().getName() + "120";
    private String REQ_ActList = getClass().getName() + "121";
    private String REQ_TeamList = getClass().getName() + "122";
    private String REQ_Review = getClass().getName() + "123";
    private String REQ_Tags = getClass().getName() + "124";
    private String REQ_UserInfo = getClass().getName() + "125";
    /**
     * The tab sections are held by index: 0 is the web page container, 1 is discovery and 2 is
     * mine.
     */
    private View[] sections;
    private ViewPager bannerVp;
    private ViewPager reviewVp;
    /**
     * The gallery adapters are created once over the initial empty lists and are later handed each
     * new list through notifyDataChanged.
     */
    private HomeActivityGalleryAdapter actAdapter;
    private HomeTeamGalleryAdapter teamAdapter;
    /**
     * These lists back the galleries and the tag screen. loadDataSuccess replaces them wholesale,
     * and the click handlers read these fields, so a tap resolves against the list the adapter was
     * last given.
     */
    private ArrayList<HomeActListBean.Datainfo> activities = new ArrayList<>();
    private ArrayList<TeamListBean.Datainfo> teams = new ArrayList<>();
    private ArrayList<ActTagBean.Datainfo> tags = new ArrayList<>();
    private TextView nameTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_home;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // This order must match the tabs array in setListeners, because visibility is matched by
        // index.
        sections = new View[]{findViewById(R.id.home_page_container), findViewById(R.id.home_discover), findViewById(R.id.home_mine)};
        bannerVp = (ViewPager) findViewById(R.id.home_banner_vp);
        reviewVp = (ViewPager) findViewById(R.id.home_review_vp);
        actAdapter = new HomeActivityGalleryAdapter(this, activities);
        teamAdapter = new HomeTeamGalleryAdapter(this, teams);
        setGallery(R.id.home_act_rv, actAdapter);
        setGallery(R.id.home_team_rv, teamAdapter);
        nameTv = (TextView) findViewById(R.id.mine_name_tv);
        // The web page tab's content is a HomeFragment, added into the first section's container.
        getSupportFragmentManager().beginTransaction().add(R.id.home_page_container, new HomeFragment()).commit();
    }

    /**
     * Gives the RecyclerView with the given id a horizontal, non-reversed linear layout and
     * attaches the adapter. Both the activity gallery and the team gallery use it.
     */
    private void setGallery(int id, RecyclerView.Adapter adapter) {
        RecyclerView rv = (RecyclerView) findViewById(id);
        rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);
    }

    @Override
    protected void initialized() {
        // Each response comes back through loadDataSuccess with the tag passed here, which decides
        // where it goes.
        presenter.getHomeBanner("1", "A", REQ_Banner);
        presenter.getHomeActList(REQ_ActList);
        // Asks for the first page of teams ("0", "10") with the saved user's id.
        presenter.getTeamList(REQ_TeamList, "0", "10", MyApplication.getUserinfo().getUserId(), "", "", "");
        presenter.getwenderfulList(REQ_Review, "0", "10", "", "");
        presenter.getActVenueTag(REQ_Tags);
        // User info is fetched only for a logged-in user. Its result replaces both the saved user
        // and the shown name.
        if (MyApplication.islogin()) {
            presenter.getUserInfo(REQ_UserInfo, MyApplication.getUserinfo().getUserId());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //兴趣标签修改后重新加载标签和推荐活动
        if (StaticBean.UserTagHasUpdata) {
            // The flag is cleared before reloading, so the reload runs once per change. The tags
            // and recommended activities come back through loadDataSuccess.
            StaticBean.UserTagHasUpdata = false;
            presenter.getActVenueTag(REQ_Tags);
            presenter.getHomeActList(REQ_ActList);
        }
        // The name is refreshed on every resume, so a login, logout or nickname change made on
        // another screen shows on return. This needs nameTv, which setupViews assigns.
        nameTv.setText(MyApplication.islogin() ? MyApplication.getUserinfo().getUserName() : "登录 / 注册");
    }

    /**
     * Opens a URL in the in-app web view screen, passing it as the "url" extra.
     */
    private void open(String url) {
        Intent intent = new Intent(this, NativeWebViewActivity.class);
        intent.putExtra("url", url);
        startActivityHasAnim(intent);
    }

    /** Opens the screen; needsLogin sends a logged-out user to the login page instead. */
    private void entry(int id, Class<?> screen, boolean needsLogin) {
        // The login check runs on each click, not when the listener is set, so a user who logs in
        // later gets through without rebinding.
        findViewById(id).setOnClickListener(v -> {
            if (!needsLogin || MyApplication.isloginAndToLogin(this)) {
                Intent intent = new Intent(this, screen);
                if (screen == SelectMoreTagActivity.class) {
                    // tags is read at click time, so the tag screen gets the list from the latest
                    // tag response; the list is empty until the first response arrives.
                    intent.putExtra("list", tags);
                }
                startActivityHasAnim(intent);
            }
        });
    }

    @Override
    protected void setListeners() {
        ((RadioGroup) findViewById(R.id.home_tabs)).setOnCheckedChangeListener((group, checkedId) -> {
            // Index i of this array pairs with sections[i]. For example, checking the discover tab
            // makes sections[1] visible and hides sections[0] and sections[2].
            int[] tabs = {R.id.home_tab_page, R.id.home_tab_discover, R.id.home_tab_mine};
            for (int i = 0; i < tabs.length; i++) {
                sections[i].setVisibility(tabs[i] == checkedId ? View.VISIBLE : View.GONE);
            }
        });
        // The activity detail URL is built from the tapped item's id plus the saved user's id. The
        // adapter position is looked up in the list the adapter shows.
        actAdapter.setOnItemClickListener((view, index, holder) -> open("http://venue-portal.example/wechatActivity/preActivityDetail.do?activityId="
                + activities.get(index).getActivityId() + "&sourceCode=hk&userId=" + MyApplication.getUserinfo().getUserId()));
        // The team detail URL needs only the club id of the tapped team.
        teamAdapter.setOnItemClickListener((view, index, holder) -> open("http://portal-two.example/wechatClub/toClubDetail.do?clubId="
                + teams.get(index).getClubId()));
        // Map, team list, review list and search open without login, while every mine_ entry below
        // requires it.
        entry(R.id.home_map_btn, MapActivity.class, false);
        entry(R.id.home_team_btn, TeamListActivity.class, false);
        entry(R.id.home_review_btn, WenderfulListActivity.class, false);
        entry(R.id.home_search_btn, SearchActivity.class, false);
        // Tapping the name opens settings; for a logged-out user it leads to login instead.
        entry(R.id.mine_name_tv, SettingActivity.class, true);
        entry(R.id.mine_favorite_btn, MyFavoriteActivity.class, true);
        entry(R.id.mine_score_btn, MyScoreActivity.class, true);
        entry(R.id.mine_group_btn, MyCommunityGroupActivity.class, true);
        entry(R.id.mine_comment_btn, MyCommentActivity.class, true);
        entry(R.id.mine_order_btn, MyOrderActivity.class, true);
        entry(R.id.mine_tag_btn, SelectMoreTagActivity.class, true);
        entry(R.id.mine_setting_btn, SettingActivity.class, true);
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter();
    }

    /**
     * Both progress callbacks are empty, so no loading indicator is shown for any request.
     */
    @Override
    public void showProgress(String requestTag) {
    }

    @Override
    public void hideProgress(String requestTag) {
    }

    @Override
    public void loadDataSuccess(Object data, String requestTag) {
        // The banner and review pagers get a fresh adapter on each response rather than being
        // updated in place.
        if (requestTag.equals(REQ_Banner)) {
            bannerVp.setAdapter(new HomeAdAdapter(this, ((HomeBannerBean) data).getData()));
        } else if (requestTag.equals(REQ_ActList)) {
            // The field is replaced before notifying, so the click handlers and the adapter share
            // the new list.
            activities = ((HomeActListBean) data).getData();
            actAdapter.notifyDataChanged(activities);
        } else if (requestTag.equals(REQ_TeamList)) {
            teams = ((TeamListBean) data).getData();
            teamAdapter.notifyDataChanged(teams);
        } else if (requestTag.equals(REQ_Review)) {
            reviewVp.setAdapter(new HomeWenderfulAdapter(this, ((WenderfulListBean) data).getData()));
        } else if (requestTag.equals(REQ_Tags)) {
            // Tags are only stored here; they are used when the tag screen is opened from the mine
            // section.
            tags = ((ActTagBean) data).getData();
        } else if (requestTag.equals(REQ_UserInfo) && "200".equals(((UserBean) data).getStatus())) {
            MyApplication.setUserinfo(((UserBean) data).getData());
            nameTv.setText(MyApplication.getUserinfo().getUserName());
        }
    }
}
