/*
 * Shows the user's community groups under two tabs, joined and created, with one list adapter and
 * a sliding underline under the active tab. A tap on a tab changes currentGroupType, and that one
 * field then drives the indicator slide, the tab text colours and which of the two lists the
 * adapter shows. setupViews fills both lists before the adapter is built. It calls
 * initUnderlineIndicator last, which records the screen width that the click handler and the
 * position maths read. The pull-to-refresh and load-more callbacks only move the page counter; no
 * request is sent.
 */
package com.qualeria.culturalHk.mvp.view.Me;

import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.base.BaseMvpWithToolbarActivity;
import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.customView.pullToRefresh.CustomSwipeLoadLayout;
import com.qualeria.culturalHk.mvp.presenter.Me.MyCommunityGroupPresenter;
import com.qualeria.culturalHk.mvp.view.Me.adapter.MyCommunityGroupAdapter;

import java.util.ArrayList;

public class MyCommunityGroupActivity extends BaseMvpWithToolbarActivity<MyCommunityGroupActivity,MyCommunityGroupPresenter> {
    /**
     * Reset to 1 on pull-to-refresh and incremented on load-more; nothing else in this class reads
     * it.
     */
    private int currentPage = 1;
    private Button navigationLeftButton;
    private CustomSwipeLoadLayout scoreSwipeList;
    private ListView listview;
    private MyCommunityGroupAdapter adapter;
    private ArrayList<Object> joinList;
    private ArrayList<Object> createList;
    /**
     * Shared selection state: the tab click handler writes it, and the colour, data-list and
     * indicator-position methods all branch on it.
     */
    private GROUP_TYPE currentGroupType;
    /**
     * Display size in pixels, filled by initUnderlineIndicator; the click distance and the
     * indicator margins are both fractions of its width.
     */
    private Point screenSize;
    private View underline_indicator;
    TextView joinedButton;
    TextView createButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_mygroup;
    }

    private enum GROUP_TYPE {
        group_join,group_create
    }

    /**
     * Puts three identical string entries into each list so the adapter has rows to show for
     * either tab.
     */
    private void initData() {
        joinList = new ArrayList<Object>();
        createList = new ArrayList<Object>();
        for(int i = 0;i<3;i++){
            joinList.add("1");
            createList.add("1");
        }
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        setTitleText("我的社团");
        // Must run before the adapter is given joinList below, otherwise setDatalist would receive
        // null.
        initData();
        scoreSwipeList = (CustomSwipeLoadLayout)findViewById( R.id.swipeToLoadLayout );
        listview = (ListView)findViewById( R.id.swipe_target );
        scoreSwipeList.setOnRefreshListener( new OnRefreshListener(){
            @Override
            public void onRefresh() {
                currentPage = 1;
            }
        } );
        scoreSwipeList.setOnLoadMoreListener( new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
            }
        } );
        // Clears any refresh or load-more spinner the layout may already be showing when the
        // screen is built.
        if(scoreSwipeList != null){
            if(scoreSwipeList.isRefreshing()){
                scoreSwipeList.setRefreshing( false );
            }
        }
        if(scoreSwipeList.isLoadingMore()){
            scoreSwipeList.setLoadingMore( false );
        }
        adapter = new MyCommunityGroupAdapter( this );
        // Starts on the joined list, which matches the initial group_join type.
        adapter.setDatalist( joinList );
        listview.setAdapter( adapter );
        joinedButton = (TextView)findViewById( R.id.mygroup_joined_button );
        createButton = (TextView)findViewById( R.id.mygroup_create_button );
        joinedButton.setOnClickListener(orderTypeClickListener);
        createButton.setOnClickListener(orderTypeClickListener);
        // Kept last so screenSize exists before any tab click can reach the listener.
        initUnderlineIndicator();
    }

    @Override
    protected void initialized() {
        currentGroupType = GROUP_TYPE.group_join;
    }

    /**
     * 点击事件
     */
    private View.OnClickListener orderTypeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Slide distance is 51% of the width: on a 1080 px screen that is (int)(550.8) = 550
            // px, negative for a move left to the joined tab.
            int distance = (int) (screenSize.x * 0.51);

            // Each branch acts only when the tab actually changes, so tapping the already active
            // tab does nothing. The type is updated first because the colour, list and indicator
            // code all read it.
            if (v == joinedButton) {
                if (currentGroupType == GROUP_TYPE.group_create) {
                    currentGroupType = GROUP_TYPE.group_join;
                    moveUnderlineIndicator(-distance);
                    changeOrderbuttonTextColor();
                    changeOrderDatalist();
                }
            } else {
                if (currentGroupType == GROUP_TYPE.group_join) {
                    currentGroupType = GROUP_TYPE.group_create;
                    moveUnderlineIndicator(distance);
                    changeOrderbuttonTextColor();
                    changeOrderDatalist();
                }
            }
        }
    };

    /**
     * 改变列表显示内容
     */
    private void changeOrderDatalist() {
        // Swaps the list reference on the single adapter and redraws it, rather than creating a
        // second adapter.
        if(currentGroupType == GROUP_TYPE.group_join){
            adapter.setDatalist(joinList);
            adapter.notifyDataSetChanged();
        }else {
            adapter.setDatalist(createList);
            adapter.notifyDataSetChanged();
        }

    }

    /**
     * Order button颜色改变
     */
    private void changeOrderbuttonTextColor() {
        if(currentGroupType == GROUP_TYPE.group_join){
            joinedButton.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
            createButton.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.text_dark));
        }else {
            joinedButton.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.text_dark));
            createButton.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.colorPrimary));
        }
    }

    /**
     * Measures the display, then sets the indicator's left margin so it starts centred under the
     * tab for the current type.
     */
    private void initUnderlineIndicator() {
        screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);
        underline_indicator = findViewById(R.id.myorder_underline_indicator);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) underline_indicator.getLayoutParams();
        layoutParams.setMargins(getUnderlineLeftPosition(layoutParams), 0, 0, 0);
        underline_indicator.setLayoutParams(layoutParams);
    }

    private void moveUnderlineIndicator(int distance) {
        synchronized (screenSize) {
            // Moves the view only on screen, by distance pixels along X from where it is now; its
            // layout position stays where it was.
            final TranslateAnimation animation = new TranslateAnimation(0, distance, 0, 0);

            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    //重置动画并更新margin，使view停在新位置
                    TranslateAnimation trans = new TranslateAnimation(0, 0, 0, 0);
                    animation.setDuration(1);
                    underline_indicator.startAnimation(trans);
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) underline_indicator.getLayoutParams();
                    layoutParams.setMargins(getUnderlineLeftPosition(layoutParams), 0, 0, 0);
                    underline_indicator.setLayoutParams(layoutParams);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            animation.setDuration(200);
            underline_indicator.startAnimation(animation);
        }
    }

    /**
     * Centres the indicator in its tab: the joined tab spans the left 49% and the created tab
     * starts at 51%. Example with a width of 1080 and an indicator 100 px wide: joined gives
     * (int)(529.2 − 100) / 2 = 214, created gives (int)(550.8 + 429.2 / 2) = 765. A null type
     * takes the joined branch.
     */
    private int getUnderlineLeftPosition(RelativeLayout.LayoutParams layoutParams) {
        if (currentGroupType == GROUP_TYPE.group_create) {
            return (int) (screenSize.x * 0.51 + (screenSize.x * 0.49 - layoutParams.width) / 2);
        } else {
            return (int) (screenSize.x * 0.49 - layoutParams.width) / 2;
        }
    }

    @Override
    protected void setListeners() {
        super.setListeners();
    }

    @Override
    public BasePresenter initPresenter() {
        presenter = new MyCommunityGroupPresenter();
        return presenter;
    }

    /**
     * The progress and result callbacks are empty, so nothing the presenter reports changes this
     * screen.
     */
    @Override
    public void showProgress(String requestTag) {

    }

    @Override
    public void hideProgress(String requestTag) {

    }

    @Override
    public void loadDataSuccess(Object data, String requestTag) {

    }
}
