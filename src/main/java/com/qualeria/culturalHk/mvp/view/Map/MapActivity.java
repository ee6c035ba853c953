/*
 * Shows venues as markers on an AMap map, with a tab row of venue tags to filter them and a bottom
 * bar for the selected venue. initialized asks the presenter for the tag list and the first venue
 * page, then builds the map controller. Responses come back through loadDataSuccess and are told
 * apart by request tag. refresh turns a venue response into Pot positions drawn as markers, and
 * venuelist, mList and mCurrentIndex stay aligned by index. That alignment lets a marker click,
 * the bottom bar and the navigation and link buttons all read the same venue.
 */
package com.qualeria.culturalHk.mvp.view.Map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.andexert.library.RippleView;
import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.base.BaseMvpActivity;
import com.qualeria.culturalHk.customView.webView.NativeWebViewActivity;
import com.qualeria.culturalHk.entity.VenueListBean;
import com.qualeria.culturalHk.entity.VenueTagBean;
import com.qualeria.culturalHk.mvp.presenter.Me.MapPresenter;
import com.qualeria.culturalHk.mvp.view.Activity.adapter.TagAdapter;
import com.qualeria.culturalHk.mvp.view.App.SearchActivity;
import com.qualeria.culturalHk.theThird.navi.Pot;
import com.qualeria.culturalHk.theThird.navi.Pots;
import com.qualeria.culturalHk.theThird.navi.map.LocationCallback;
import com.qualeria.culturalHk.theThird.navi.map.MapController;
import com.qualeria.culturalHk.util.ContentUtil;
import com.qualeria.culturalHk.util.TextUtils;

import java.util.ArrayList;

public class MapActivity extends BaseMvpActivity<MapActivity, MapPresenter> implements LocationCallback, AMap.OnMarkerClickListener {
    private TabLayout tabLayout;
    private ViewPager tagVp;
    /**
     * Each request tag is the class name plus a suffix; loadDataSuccess compares against these two
     * to tell which request a response answers.
     */
    private String REQ_VenueList = getClass().getName() + "503";
    private String REQ_ActVenueTag = getClass().getName() + "515";
    private TagAdapter tagAdapter;
    /**
     * Both are sent as strings with each venue request; pageSize stays 20 and the first request
     * asks for page 0.
     */
    private int currentPage = 0, pageSize = 20;
    /**
     * seltypeId is the tag id sent with each venue request; it is empty on the first request and
     * whenever the first tab is chosen.
     */
    private String seltypeId = "",areaName="";
    private int selectBy = -1;
    /**
     * Index of the selected venue in both venuelist and mList; it is reset to 0 each time a venue
     * list arrives.
     */
    private int mCurrentIndex = 0;
    private MapController mController;
    private LinearLayout mBottomInfoBar;
    private TextView mVenueName;
    private TextView mAddress;
    private TextView mVenueCostDesc;
    private TextView mVenueEvent;
    private TextView mVenueDetail;
    private ImageView mNaviGo;
    private SupportMapFragment mSupportMapFragment;
    /**
     * Last position from the location callback; it stays null until the first fix, which the
     * navigation button checks.
     */
    private AMapLocation mAMapLocation;
    private ArrayList<Pot> mList;

    /**
     * Tab position last acted on, so selecting the tab that is already current does not fetch
     * again.
     */
    private int mCurrentPosition = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setToolbarView();
        titleTv.setText("文化地图");
        commitRv.setVisibility(View.VISIBLE);
        commitTv.setVisibility(View.GONE);
        commitIv.setVisibility(View.VISIBLE);
        commitIv.setImageResource(R.mipmap.nav_search_p);
        backRv.setVisibility(View.VISIBLE);
        backIv.setVisibility(View.VISIBLE);

        tabLayout = (TabLayout) findViewById(R.id.tabs);

        mVenueEvent = (TextView) findViewById(R.id.text_venue_event);
        mVenueDetail = (TextView) findViewById(R.id.text_venue_detail);
        mBottomInfoBar = (LinearLayout) findViewById(R.id.bottom_info_bar);

        mAddress = (TextView) findViewById(R.id.text_address);
        mVenueName = (TextView) findViewById(R.id.text_venue_name);
        mVenueCostDesc = (TextView) findViewById(R.id.text_cost_desc);
        mNaviGo = (ImageView) findViewById(R.id.img_navi_go);
    }

    @Override
    protected void initialized() {
        presenter.getVenueTagList(REQ_ActVenueTag);
        setListData();
        initMap();
    }

    private void setListData() {
        presenter.getVenueList(REQ_VenueList, currentPage + "", pageSize + "", seltypeId + "");
    }

    @Override
    protected void setListeners() {
        backRv.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                finishHasAnim();
            }
        });
        mNaviGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A route needs a start point, so until onLcationed has stored a fix the button
                // only shows a toast.
                if (mAMapLocation != null) {
                    LatLng sLatLng = new LatLng(mAMapLocation.getLatitude(),
                            mAMapLocation.getLongitude());
                    // The venue and its position are read at the same index; this works because
                    // refresh drops venues without coordinates from both lists.
                    VenueListBean.Datainfo venue = venuelist.get(mCurrentIndex);
                    LatLng eLatLng = mList.get(mCurrentIndex).getLatlng();
                    // The start Pot is the user's position, but like the end Pot it carries the
                    // venue address as its label.
                    showRouteActivity(MapActivity.this,
                            new Pot(sLatLng.latitude, sLatLng.longitude, "",
                                    venue.getVenueAddress()),
                            new Pot(eLatLng.latitude, eLatLng.longitude, "",
                                    venue.getVenueAddress()));
                } else {
                    ContentUtil.makeToast(MapActivity.this, "定位中，请稍候");
                }
            }
        });
        commitRv.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                Intent intent = new Intent(MapActivity.this, SearchActivity.class);
                intent.putExtra("from", "venue");
                startActivityHasAnim(intent);
            }
        });
        mVenueEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event link includes the user id, so the user must be logged in first; a
                // false result ends the click here.
                if (!MyApplication.isloginAndToLogin(MapActivity.this)) {
                    return;
                }
                StringBuilder sb = new StringBuilder();
                // The query holds the selected venue's id, the user id and a fixed sourceCode, and
                // the result opens in NativeWebViewActivity.
                sb.append("http://m.hub.example/wechatActivity/preActivityList.do").append("?");
                sb.append("venueId=").append(venuelist.get(mCurrentIndex).getVenueId()).append("&");
                sb.append("userId=").append(MyApplication.getUserinfo().getUserId()).append("&");
                sb.append("sourceCode=hk");
                Intent intent = new Intent(MapActivity.this, NativeWebViewActivity.class);
                intent.putExtra("url", sb.toString());
                startActivityHasAnim(intent);
            }
        });


        mVenueDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detail link for the selected venue, built from its id, a fixed sourceCode and
                // the user id.
                StringBuilder sb = new StringBuilder();
                sb.append("http://venues.hub.example/wechatVenue/venueDetailIndex.do").append("?");
                sb.append("venueId=").append(venuelist.get(mCurrentIndex).getVenueId()).append("&");
                sb.append("sourceCode=hk&");
                sb.append("userId=").append(MyApplication.getUserinfo().getUserId());
                Intent intent = new Intent(MapActivity.this, NativeWebViewActivity.class);
                intent.putExtra("url", sb.toString());
                startActivity(intent);
            }
        });
    }

    @Override
    public MapPresenter initPresenter() {
        presenter = new MapPresenter();
        return presenter;
    }

    @Override
    public void showProgress(String requestTag) {

    }

    @Override
    public void hideProgress(String requestTag) {

    }
    /**
     * Replaced whole by each successful venue response; refresh then removes entries without
     * coordinates from this same list.
     */
    public ArrayList<VenueListBean.Datainfo> venuelist = new ArrayList<>();
    @Override
    public void loadDataSuccess(Object data, String requestTag) {
        if (requestTag.equals(REQ_VenueList)) {
            VenueListBean venueListBean = (VenueListBean) data;
            // A venue response counts as successful only with status "200"; otherwise currentPage
            // is stepped back and the markers and bar stay as they were.
            if ("200".equals(venueListBean.getStatus())) {
                venuelist = venueListBean.getData();
                refresh(venuelist);
            } else {
                currentPage--;
            }
        } else if (requestTag.equals(REQ_ActVenueTag)) {
            VenueTagBean tagBean = (VenueTagBean) data;
            // Tag responses use status "0" for success, unlike venue responses.
            if ("0".equals(tagBean.getStatus())) {
                tags = new ArrayList<String>();
                // A leading catch-all tab is added before the server's tags, so tab i maps to
                // tagBeanList entry i - 1.
                tags.add("全部");
                if (tagBean.getData() != null) {
                    for (VenueTagBean.Datainfo datainfo : tagBean.getData()) {
                        tags.add(datainfo.getTagName());
                    }
                    // Entries are appended in the same order as the tab names were added, which
                    // keeps the i - 1 mapping.
                    tagBeanList.addAll(tagBean.getData());
                }
                setTag();
            }
        }
    }

    ArrayList<String> tags = new ArrayList<String>();
    ArrayList<VenueTagBean.Datainfo> tagBeanList = new ArrayList<VenueTagBean.Datainfo>();

    private void setTag() {
        // A ViewPager built in code backs the tabs, and its page changes drive the filtering
        // below.
        tagAdapter = new TagAdapter(getSupportFragmentManager(), tags, this);
        tagVp = new ViewPager(this);
        tagVp.setAdapter(tagAdapter);
        tabLayout.setupWithViewPager(tagVp);
        tagVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int i) {
                    // A fetch happens only when the tab actually changes; markers are cleared
                    // first so the old venues disappear while the new list loads.
                    if (i != mCurrentPosition) {
                        mController.clearMarkers(true);
                        // Tab 0, and any position beyond the known tags, falls back to an empty
                        // filter; for example, tab 2 uses tagBeanList.get(1).
                        if (i > 0 && (i - 1) < tagBeanList.size()) {
                            seltypeId = tagBeanList.get(i - 1).getTagId();
                        } else {
                            seltypeId = "";
                        }
                        setListData();
                        mCurrentPosition = i;
                    }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initMap() {
        mController = new MapController();
        mSupportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The controller is bound to the layout's map fragment and initialized before location
        // starts and the marker listener is set.
        mController.createMapIfNeed(mSupportMapFragment);
        mController.init();
        // This activity is passed as the callback, so fixes arrive in onLcationed and failures in
        // onError.
        mController.initDefaultLocation(this, this);
        mController.setOnMarkClickListener(this);
    }

    private void addMapMarker(int currentIndex) {
        // Every marker is redrawn from mList: all are cleared, then the one at currentIndex gets
        // the focused style. With 3 venues and index 1, markers 0 and 2 are plain and marker 1 is
        // focused.
        mController.clearMarkers(true);
        int size = mList.size();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                if (currentIndex == i) {
                    mController.addFocuseMarkersToMap(mList.get(i).getLatlng());
                } else {
                    mController.addMarkersToMap(mList.get(i).getLatlng());
                }
            }
        }
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // The clicked marker's position is looked up in mList; -1 means it matches no venue, and
        // then the click changes nothing.
        int index = Pots.findPotIndex(mList, marker.getPosition());
        if (index != -1) {
            mCurrentIndex = index;
            addMapMarker(mCurrentIndex);
            refreshBottomBar();
        }
        // Returning true consumes the click in every case.
        return true;
    }

    @Override
    public void onLcationed(AMapLocation location) {
        mAMapLocation = location;

    }

    @Override
    public void onError(AMapLocation location) {
        // Failures are only logged; mAMapLocation keeps its previous value, so navigation still
        // waits for a fix.
        String errText = "定位失败," + location.getErrorCode() + ": "
                + location.getErrorInfo();
        ContentUtil.makeLog("定位失败", errText);
    }

    private void refresh(ArrayList<VenueListBean.Datainfo> list) {
        mList = new ArrayList<Pot>();
        // The loop runs over a copy because venues are removed from list inside it; removing from
        // the list being iterated would throw ConcurrentModificationException.
        for (VenueListBean.Datainfo venue : new ArrayList<>(list)) {
            // A venue without a position gets no marker, so it is dropped from the list too, which
            // keeps the list's indexes the same as the markers'.
            if (!TextUtils.isNotEmpty(venue.getVenueLat()) || !TextUtils.isNotEmpty(venue.getVenueLon())) {
                list.remove(venue);
                continue;
            }
            // Coordinates arrive as strings and are parsed here; only non-empty values get this
            // far.
            double latitude = Double.parseDouble(venue.getVenueLat());
            double longitude = Double.parseDouble(venue.getVenueLon());
            Pot pot = new Pot(latitude, longitude, venue.getVenueName(), venue.getVenueAddress());
            mList.add(pot);
        }
        // With at least one venue, the first one is selected and shown; with none, the bottom bar
        // is hidden.
        if (mList.size() > 0) {
            mCurrentIndex = 0;
            addMapMarker(mCurrentIndex);
            refreshBottomBar();
        } else {
            mBottomInfoBar.setVisibility(View.GONE);
        }
    }

    private void refreshBottomBar() {
        mBottomInfoBar.setVisibility(View.VISIBLE);
        // Reads venuelist at the same index as mList, which relies on refresh having pruned
        // venuelist in step.
        VenueListBean.Datainfo venue = venuelist.get(mCurrentIndex);
        mAddress.setText("地址：" + venue.getVenueAddress());
        mVenueName.setText(venue.getVenueName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The controller is destroyed, then both map references are dropped.
        mController.destroy();
        mController = null;
        mSupportMapFragment = null;
    }

    /**
     * Puts the two Pots in the intent under RouteActivity's keys, where initData reads them back
     * as parcelables.
     */
    public static void showRouteActivity(Context ctx, Pot start, Pot end) {
        Intent i = new Intent(ctx, RouteActivity.class);
        i.putExtra(RouteActivity.KEY_START, start);
        i.putExtra(RouteActivity.KEY_END, end);
        ctx.startActivity(i);
    }
}
