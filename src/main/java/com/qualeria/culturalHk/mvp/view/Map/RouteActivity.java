/*
 * Plans and draws a route between two points passed in the starting intent, with a segmented
 * choice of walking, bus or driving and an option panel that can be folded away. onCreate runs
 * initView, initData and initMap in that order. The views must exist before the destination
 * address is written to them, and both Pots must be read before initMap marks the destination and
 * calls go for the first search. go turns the chosen mode into a type and policy for
 * MapController.route, and the shared listener draws the first path each search returns.
 */
package com.qualeria.culturalHk.mvp.view.Map;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.mvp.view.Map.segment.SegmentedGroup;
import com.qualeria.culturalHk.theThird.navi.Pot;
import com.qualeria.culturalHk.theThird.navi.map.MapController;

import java.util.List;

public class RouteActivity extends FragmentActivity implements View.OnClickListener,
        RadioGroup.OnCheckedChangeListener {
    /**
     * Extra keys for the start and end Pot; MapActivity.showRouteActivity fills both.
     */
    public static final String KEY_START = "start";// intent new Pot对象
    public static final String KEY_END = "end";// intent new Pot对象
    private MapController mController;
    private SupportMapFragment mSupportMapFragment;
    private Pot mStart;
    private Pot mEnd;
    private TextView mAddress;
    private ImageView mImgBack;
    private EditText mTarget;
    private SegmentedGroup mSegmentedGroup;
    private ImageView mToggle;
    private LinearLayout mLayout;
    private int mSpareInt;// 备用
    /**
     * 0 for walking, 1 for bus, 2 for driving; onCheckedChanged sets it and go reads it.
     */
    private int mType;// 路径类型
    /**
     * True while the option panel is shown; showOrHideMenu flips it.
     */
    private boolean mStatus; // toggle

    private RouteSearch.OnRouteSearchListener routeSearchListener = new RouteSearch.OnRouteSearchListener() {

        @Override
        public void onWalkRouteSearched(WalkRouteResult result, int rCode) {
            Log.e("AmapErr", "code = " + rCode);
            // Only result code 1000 draws an overlay; any other code is just logged.
            if (1000 == rCode) {
                List<WalkPath> paths = result.getPaths();
                // Only the first returned path is drawn, between the result's own start and target
                // points; an empty list draws nothing.
                if (paths.size() > 0) {
                    WalkPath walkPath = paths.get(0);
                    LatLonPoint startPos = result.getStartPos();
                    LatLonPoint targetPos = result.getTargetPos();
                    mController.addWalkRouteOverlay(getApplicationContext(),
                            walkPath, startPos, targetPos);
                }
            }
        }

        @Override
        public void onRideRouteSearched(RideRouteResult result, int rCode) {
        }

        @Override
        public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
            Log.e("AmapErr", "code = " + rCode);

            if (1000 == rCode) {
                List<DrivePath> paths = result.getPaths();
                if (paths.size() > 0) {
                    DrivePath drivePath = paths.get(0);
                    LatLonPoint startPos = result.getStartPos();
                    LatLonPoint targetPos = result.getTargetPos();
                    mController.addDriveRouteOverlay(
                            getApplicationContext(),
                            drivePath, startPos, targetPos);
                }

            }
        }

        @Override
        public void onBusRouteSearched(BusRouteResult result, int rCode) {
            Log.e("AmapErr", "code = " + rCode);

            if (1000 == rCode) {
                List<BusPath> paths = result.getPaths();
                if (paths.size() > 0) {
                    BusPath busPath = paths.get(0);
                    LatLonPoint startPos = result.getStartPos();
                    LatLonPoint targetPos = result.getTargetPos();
                    mController.addBusRouteOverlay(getApplicationContext(), busPath,
                            startPos, targetPos);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature has to be called before setContentView, or Android throws.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_route);
        initView();
        initData();
        initMap();
    }

    private void initView() {
        mAddress = (TextView) findViewById(R.id.text_address);
        mLayout = (LinearLayout) findViewById(R.id.layout);
        mImgBack = (ImageView) findViewById(R.id.imgbtn_back);
        mTarget = (EditText) findViewById(R.id.edit_target);
        mSegmentedGroup = (SegmentedGroup) findViewById(R.id.segmented);
        mToggle = (ImageView) findViewById(R.id.img_menu_toggle);

        mImgBack.setOnClickListener(this);
        mSegmentedGroup.setOnCheckedChangeListener(this);
        mToggle.setOnClickListener(this);
        RadioButton btnBus = (RadioButton) findViewById(R.id.btn_bus);
        // The listener is already set, so checking bus here also goes through onCheckedChanged;
        // initData then sets the same bus default.
        btnBus.setChecked(true);
        mToggle.setImageDrawable(getResources().getDrawable(
                R.mipmap.ic_menu_toggle_on));
        mLayout.setVisibility(View.VISIBLE);
        // The panel starts visible with the "on" toggle image, matching mStatus set to true.
        mStatus = true;
    }

    private void initData() {
        Intent i = getIntent();
        if (i != null) {
            // Both points are read as parcelables; the address label and the target field show the
            // end point's address.
            mStart = (Pot) i.getParcelableExtra(KEY_START);
            mEnd = (Pot) i.getParcelableExtra(KEY_END);
            mAddress.setText(String.format("地址：%s", mEnd.getAddress()));
            mAddress.setVisibility(View.VISIBLE);
            mTarget.setText(mEnd.getAddress());
        }
        mType = 1;// default bus
    }

    private void initMap() {
        mController = new MapController();
        mSupportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        mController.createMapIfNeed(mSupportMapFragment);
        mController.init();
        // The destination is marked and centered only when an end point was supplied.
        if (mEnd != null) {
            mController.addFocuseMarkersToMap(mEnd.getLatlng());
            mController.moveTo(mEnd.getLatlng());
        }
        mController.enableCompass();
        // The first search runs at once in the default bus mode, without waiting for a tap.
        go();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map controller, then drops the references the activity holds.
        mController.destroy();
        mController = null;
        mSupportMapFragment = null;
        mStart = null;
        mEnd = null;
        mImgBack = null;
        mTarget = null;
        mSegmentedGroup = null;
        mToggle = null;
    }

    /**
     * 路线规划
     */
    private void route(int type, int policy) {
        // Uses both stored Pots, so a route can be requested only after initData has read them.
        LatLng formLat = mStart.getLatlng();
        LatLng toLat = mEnd.getLatlng();
        mController.route(getApplicationContext(), formLat,
                toLat, routeSearchListener, type, policy);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_menu_toggle:
                showOrHideMenu();
                break;
            case R.id.imgbtn_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Takes a View so it can act as a click handler; it repeats the search for the current mode.
     */
    public void route(View v) {
        go();
    }

    private void go() {
        // Each mode becomes a type and policy: walking sends 0 and 0, bus sends 4 and 1, driving
        // sends 2 and 2; any other mType sends nothing.
        switch (mType) {
            case 0:
                route(0, 0);
                break;
            case 1:
                route(4, 1);
                break;
            case 2:
                route(2, 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.btn_walk:
                mType = 0;
                break;
            case R.id.btn_bus:
                mType = 1;
                break;
            case R.id.btn_drive:
                mType = 2;
                break;
            default:
                break;
        }

    }

    private void showOrHideMenu() {
        // Each call switches the image and the panel visibility together, then flips mStatus so
        // the next call does the opposite.
        if (mStatus) {
            mToggle.setImageDrawable(getResources().getDrawable(
                    R.mipmap.ic_menu_toggle));
            mLayout.setVisibility(View.GONE);
        } else {
            mToggle.setImageDrawable(getResources().getDrawable(
                    R.mipmap.ic_menu_toggle_on));
            mLayout.setVisibility(View.VISIBLE);
        }
        mStatus = !mStatus;
    }
}
