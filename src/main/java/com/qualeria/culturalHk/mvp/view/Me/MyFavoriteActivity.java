/*
 * Shows the user's favourites under tabs, pages them through the presenter and routes each result
 * back by a request-tag string. currentIndex (the tab), currentPage and mlist are shared by the
 * tab listener, the swipe callbacks, loadDataSuccess and the tap handler. A new page is requested
 * as offset = currentPage × pageSize, and results either replace mlist (page 0) or are appended to
 * it. Touches on the list go through a GestureDetector: a tap opens a detail page in a web-view
 * activity, and a horizontal fling slides that row's cover view. A successful cancel resets to
 * page 0 and reloads.
 */
package com.qualeria.culturalHk.mvp.view.Me;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.andexert.library.RippleView;
import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.base.BaseMvpActivity;
import com.qualeria.culturalHk.customView.CustomFrameLayoutWithDelbutton;
import com.qualeria.culturalHk.customView.CustomProgressDialog;
import com.qualeria.culturalHk.customView.pullToRefresh.CustomSwipeLoadLayout;
import com.qualeria.culturalHk.customView.webView.NativeWebViewActivity;
import com.qualeria.culturalHk.entity.MyFavoriteListBean;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.mvp.presenter.Me.MyFavoritePresenter;
import com.qualeria.culturalHk.mvp.view.Activity.adapter.TagAdapter;
import com.qualeria.culturalHk.mvp.view.Me.adapter.MyFavoriteAdapter;
import com.qualeria.culturalHk.util.BitmapUtils;
import com.qualeria.culturalHk.util.ContentUtil;

import java.util.ArrayList;

public class MyFavoriteActivity extends BaseMvpActivity<MyFavoriteActivity,MyFavoritePresenter>{
    private Button navigationLeftButton;
    private CustomProgressDialog pDialog;
    private CustomSwipeLoadLayout swipeLayout;
    private CustomSwipeLoadLayout scoreSwipeList;
    private ListView listview;
    private MyFavoriteAdapter adapter;
    private ArrayList<Object> datalist = new ArrayList<Object>();
    /**
     * Zero-based page index; the request offset is currentPage × pageSize, so page 2 asks for 20
     * rows starting at 40.
     */
    private int currentPage = 0;
    private String userId ;
    private int pageSize = 20;

    private TabLayout tabLayout;

    /**
     * tags and tagIds are parallel lists indexed by tab position; tagIds.get(currentIndex) is the
     * tag id sent with each request.
     */
    public ArrayList<String> tags = new ArrayList<>();
    public ArrayList<String> tagIds = new ArrayList<>();
    private int currentIndex = 0;

    /**
     * Request tags are the class name plus a suffix; loadDataSuccess compares the incoming tag
     * with these to decide how to handle the data.
     */
    private String REQ_MyFavoriteList = getClass().getName()+"521";
    public String REQ_CancelFavorite = getClass().getName()+"522";
    /**
     * Rows currently shown; setListViewClick indexes it by list position, so it must stay in step
     * with the adapter.
     */
    public ArrayList<MyFavoriteListBean.Datainfo> mlist = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_myfavorite;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setToolbarView();
        titleTv.setText("我的收藏");
        backRv.setVisibility(View.VISIBLE);
        backIv.setVisibility(View.VISIBLE);
        initTabview();
        // Read once here and reused for every list request.
        userId = MyApplication.getUserinfo().getUserId();
        swipeLayout = (CustomSwipeLoadLayout) findViewById(R.id.swipeToLoadLayout);
        // Looks up the same view id as swipeLayout, so both fields refer to one layout object.
        scoreSwipeList = (CustomSwipeLoadLayout) findViewById(R.id.swipeToLoadLayout);
        listview = (ListView) findViewById(R.id.swipe_target);
        scoreSwipeList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 1;
            }
        });
        scoreSwipeList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
            }
        });
        if (scoreSwipeList != null) {
            if (scoreSwipeList.isRefreshing()) {
                scoreSwipeList.setRefreshing(false);
            }
        }
        if (scoreSwipeList.isLoadingMore()) {
            scoreSwipeList.setLoadingMore(false);
        }
        adapter = new MyFavoriteAdapter(this, datalist,currentIndex);
        listview.setAdapter(adapter);
        // Every touch is fed to the gesture detector, and returning false leaves normal ListView
        // scrolling in place. The detector is created in initialized.
        listview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
    }

    @Override
    protected void initialized() {
        // The detector must exist before touches arrive. setListData reads tagIds, which
        // initTabview fills during setupViews.
        gestureListener = new MyGestureListener();
        gestureDetector = new GestureDetector(this,gestureListener);
        setListData();
    }

    private void setListData() {
        // Arguments are the request tag, the offset and the page size as strings, the user id, and
        // the current tab's tag id. Example: tab 0 on page 1 sends "20", "20" and tag id "2".
        presenter.getMyFavoriteList(REQ_MyFavoriteList,""+currentPage*pageSize +"",""+pageSize,userId,tagIds.get(currentIndex));
    }

    @Override
    protected void setListeners() {
        backRv.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                finishHasAnim();
            }
        });
        // Refresh restarts at page 0, turns load-more back on in case the last page had turned it
        // off, stops the spinner at once and re-requests.
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                currentPage = 0;
                swipeLayout.setLoadMoreEnabled(true);
                swipeLayout.setRefreshing(false);
                setListData();
            }
        });
        // Load-more moves to the next page; loadDataSuccess appends the returned rows, or rolls
        // the page back if the status is not "200".
        swipeLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                currentPage++;
                swipeLayout.setLoadingMore(false);
                setListData();
            }
        });
        // Switching tab starts the new tab from page 0, and the page-0 result replaces mlist
        // instead of appending to it.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                currentIndex = tab.getPosition();
                currentPage = 0;
                swipeLayout.setLoadMoreEnabled(true);
                setListData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public MyFavoritePresenter initPresenter() {
        presenter = new MyFavoritePresenter();
        return presenter;
    }

    @Override
    public void showProgress(String requestTag) {
        // The dialog is created on first use and reused later; the isShowing check avoids showing
        // it twice for overlapping requests.
        if(pDialog == null){
            pDialog = CustomProgressDialog.createDialog(this);
        }
        if(!pDialog.isShowing()){
            pDialog.show();
        }
    }

    @Override
    public void hideProgress(String requestTag) {
        // Runs after a request ends, so it also stops whichever swipe indicator is active.
        if(pDialog!=null)
            pDialog.dismiss();
        if(swipeLayout!=null&&swipeLayout.isRefreshing()){
            swipeLayout.setRefreshing(false);
        }
        if(swipeLayout!=null&&swipeLayout.isLoadingMore()){
            swipeLayout.setLoadingMore(false);
        }
    }

    @Override
    public void loadDataSuccess(Object data, String requestTag) {
        if (REQ_MyFavoriteList.equals(requestTag)) {
            MyFavoriteListBean bean = (MyFavoriteListBean) data;
            // On success the adapter first gets the current mlist reference; the block below then
            // replaces or extends mlist and passes it on with the tab index.
            if(("200").equals(bean.getStatus())){
                adapter.setDatalist(mlist);
            }
            if(("200").equals(bean.getStatus())){
                // A short page marks the end of the data: 13 rows against a pageSize of 20 turns
                // load-more off until a refresh or tab change turns it back on.
                if(bean.getData().size()< pageSize){
                    swipeLayout.setLoadMoreEnabled(false);
                }
                // Page 0 replaces mlist with the returned list. Later pages append and scroll to
                // the first new row, for example position 20 for page 1.
                if(currentPage == 0){
                    mlist = bean.getData();
                    adapter.setDataChanged(mlist,currentIndex);
                }else {
                    mlist.addAll(bean.getData());
                    adapter.setDataChanged(mlist,currentIndex);
                    ContentUtil.makeLog("长度",""+mlist.size());
                    listview.smoothScrollToPosition(currentPage * pageSize);
                }
            }else {
                // A status other than "200" undoes the page increment, so the next load-more asks
                // for the same offset again.
                currentPage--;
            }
        }else if (REQ_CancelFavorite.equals(requestTag)){
            if (("200").equals(((ResultBean) data).getStatus())) {
                ContentUtil.makeToast(this,"已取消");
                // This reloads from the first page, as the pull-down does, so the cancelled item
                // drops out of the list.
                currentPage = 0;
                swipeLayout.setLoadMoreEnabled(true);
                setListData();
            }
        }
    }

    /**-------------------- setListTouch --------------------*/
    private GestureDetector gestureDetector;
    private MyGestureListener gestureListener;

    /**
     * Picks a detail page address by the current tab index and appends the row's relateId; cases 0
     * and 1 also add the current user id. The address is passed as the "url" extra. An index
     * outside 0–5 starts the activity with no url extra.
     */
    public void setListViewClick(int pos){
        Intent mIntent = new Intent(this, NativeWebViewActivity.class);
        switch (currentIndex){
            case  0:
                //活动
                String url0 = "http://portal-one.example/wechatActivity/preActivityDetail.do?activityId="+ mlist.get(pos).getRelateId() + "&userId=" + MyApplication.getUserinfo().getUserId() + "&sourceCode=hk";
                mIntent.putExtra("url", url0);
                break;
            case  1:
                //场馆
                String url1 = "http://portal-one.example/wechatVenue/venueDetailIndex.do?venueId="+ mlist.get(pos).getRelateId() + "&userId=" + MyApplication.getUserinfo().getUserId() + "&sourceCode=hk";
                mIntent.putExtra("url", url1);
                break;
            case  2:
                //社团
                String url2 = "http://portal-two.example/wechatClub/toClubDetail.do?clubId="+ mlist.get(pos).getRelateId() ;
                mIntent.putExtra("url", url2);
                break;
            case  3:
                //品牌
                String url3 = "http://portal-two.example/wechatBrand/toBrandDetail.do?brandId="+ mlist.get(pos).getRelateId() ;
                mIntent.putExtra("url", url3);
                break;
            case  4:
                //影评
                String url4 = "http://portal-two.example/wechatReview/toReviewDetail.do?reviewId="+ mlist.get(pos).getRelateId() ;
                mIntent.putExtra("url", url4);
                break;
            case  5:
                //非遗
                String url5 = "http://portal-two.example/wechatNumberIntangible/toNumberIntangibleDetail.do?numberIntangibleId="+ mlist.get(pos).getRelateId() ;
                mIntent.putExtra("url", url5);
                break;
        }
        startActivityHasAnim(mIntent);

    }

    private class MyGestureListener implements GestureDetector.OnGestureListener {
        /**
         * Slide distance of 60 dp converted to pixels; a left fling moves the cover by −offset and
         * a right fling by +offset.
         */
        int offset =  BitmapUtils.dip2px(MyFavoriteActivity.this,60);

        @Override
        public boolean onDown(MotionEvent e) {

            return false;
        }

        @Override
        public void onShowPress(MotionEvent e) {

        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Maps the tap to an adapter position, then to a child view by subtracting the first
            // visible position: position 12 with 9 first visible gives child 3. A null child means
            // no row was under the finger. Returning false leaves the event unconsumed.
            int pos = listview.pointToPosition((int)e.getX(),(int)e.getY());
            CustomFrameLayoutWithDelbutton child = (CustomFrameLayoutWithDelbutton)listview.getChildAt(pos-listview.getFirstVisiblePosition());
            if(child == null) return false;
            setListViewClick(pos);
            return false;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

            return false;
        }

        @Override
        public void onLongPress(MotionEvent e) {

        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // A fling counts only when the horizontal travel is more than 150 px in either
            // direction. Right-to-left travel slides the row left and left-to-right travel slides
            // it right; anything shorter is ignored.
            if(e1 == null || e2 == null) return false;
            if((e1.getX() - e2.getX()) > 150 && Math.abs(velocityX) > 0){
                moveCellToLeft(e1);
                return true;
            }else if((e1.getX() - e2.getX()) < -150 && Math.abs(velocityX) > 0){
                moveCellToRight(e1);
                return true;
            }
            return false;
        }

        /**
         * 用来将当前cell向右移动
         */
        public void moveCellToRight(MotionEvent e) {
            moveCell(e, offset);
        }

        /**
         * 用来将当前cell向左移动
         */
        public void moveCellToLeft(MotionEvent e) {
            moveCell(e, -offset);
        }

        /**
         * Finds the row under the fling's start point with the same position-to-child mapping as a
         * tap, and moves its cover view by mo pixels.
         */
        public void moveCell(MotionEvent e, int mo){
            int pos = listview.pointToPosition((int)e.getX(),(int)e.getY());
            CustomFrameLayoutWithDelbutton child = (CustomFrameLayoutWithDelbutton)listview.getChildAt(pos-listview.getFirstVisiblePosition());
            if(child == null) return;
            child.moveCoverView(mo);
        }
    }

    /**
     * Tab 0 (activities) maps to tag id "2" and tab 1 (venues) to "1". The ViewPager is never
     * added to the layout; setupWithViewPager only uses its adapter to build the tabs, and tab
     * positions follow the order of tags.
     */
    private void initTabview(){
        tabLayout = (TabLayout) findViewById(R.id.favoritetabs);
        //标签名称及对应的id
        tags.add("收藏的活动");
        tags.add("收藏的场馆");
        tagIds.add("2");
        tagIds.add("1");
        //完成TabLayout与TagAdapter的同步
        TagAdapter tagAdapter = new  TagAdapter(getSupportFragmentManager(), tags,MyFavoriteActivity.this);
        ViewPager tagVp = new ViewPager(this);
        tagVp.setAdapter(tagAdapter);
        tabLayout.setupWithViewPager(tagVp);
    }
}
