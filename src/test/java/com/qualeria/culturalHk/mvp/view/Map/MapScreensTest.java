/*
 * Drives the venue map and route screens under Robolectric against the in-memory API server,
 * checking tabs, markers, the bottom info bar and the intents that the buttons start. Each test
 * gets a fresh server and an open MapActivity from setUp, and tearDown stops that server. Private
 * state such as the marker list and the route mode is read by reflection through field, so
 * renaming those fields in the screens breaks these tests. Pots.findPotIndex is checked on its
 * own, without any screen.
 */
package com.qualeria.culturalHk.mvp.view.Map;

import static com.qualeria.culturalHk.TestUtil.click;
import static com.qualeria.culturalHk.TestUtil.open;
import static com.qualeria.culturalHk.TestUtil.toast;
import static com.qualeria.culturalHk.TestUtil.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.amap.api.services.route.WalkStep;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.TestUtil;
import com.qualeria.culturalHk.mvp.view.App.LoginPswActivity;
import com.qualeria.culturalHk.mvp.view.App.SearchActivity;
import com.qualeria.culturalHk.theThird.navi.Pot;
import com.qualeria.culturalHk.theThird.navi.Pots;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {
    private ApiServer server;
    private MapActivity map;

    @Before
    public void setUp() throws Exception {
        server = TestUtil.startServer();
        map = open(MapActivity.class, null);
        // Loading is asynchronous, so every test starts only after both the tag tabs and the first
        // venue's info bar are in place.
        waitFor(() -> ((TabLayout) map.findViewById(R.id.tabs)).getTabCount() == 4
                && map.findViewById(R.id.bottom_info_bar).getVisibility() == View.VISIBLE);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * getDeclaredField looks only at the runtime class itself, so a field inherited from a
     * superclass throws NoSuchFieldException here.
     */
    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    /** The markers that the screen's MapController put on the AMap. */
    @SuppressWarnings("unchecked")
    private static List<Marker> markers(Object screen) throws Exception {
        // Two hops: the screen's mController, then that object's mMarkers list. The tests call
        // this again after each change, so they see whatever list the controller holds at that
        // moment.
        return (List<Marker>) field(field(screen, "mController"), "mMarkers");
    }

    private static String text(int id, android.app.Activity screen) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void venueTabsMarkersAndFocus() throws Exception {
        // Tab titles come from the venue tag list that the server returns.
        assertEquals("博物馆", ((TabLayout) map.findViewById(R.id.tabs)).getTabAt(2).getText().toString());
        List<Marker> markers = markers(map);
        assertEquals(4, markers.size());
        // The focused marker sits at z-index 1 and the rest at 0. On opening, the first venue is
        // focused and fills the info bar.
        assertEquals(1f, markers.get(0).getZIndex(), 0);
        assertEquals(0f, markers.get(2).getZIndex(), 0);
        assertEquals("香港文化中心", text(R.id.text_venue_name, map));

        // A marker click moves focus: marker 2 rises to 1, marker 0 drops to 0, and the info bar
        // switches to that venue's name and its address, prefixed with 地址：.
        assertTrue(map.onMarkerClick(markers.get(2)));
        assertEquals(1f, markers(map).get(2).getZIndex(), 0);
        assertEquals(0f, markers(map).get(0).getZIndex(), 0);
        assertEquals("中央图书馆", text(R.id.text_venue_name, map));
        assertEquals("地址：铜锣湾高士威道66号", text(R.id.text_address, map));

        // a venue without a position gets no marker
        server.db.getAsJsonArray("venues").add(new Gson().fromJson("{\"venueId\":\"v5\",\"tagId\":\"vt1\",\"venueLat\":\"\"}", JsonObject.class));
        ((TabLayout) map.findViewById(R.id.tabs)).getTabAt(1).select();
        // The server reads db on every request, so v5 is part of the next venue list for its tag
        // even though it was added after the screen opened.
        waitFor(() -> markers(map).size() == 2);
        assertEquals(22.3130, markers(map).get(1).getPosition().latitude, 1e-6);
        // The info bar follows the reloaded list rather than keeping the venue clicked before the
        // tab switch.
        assertEquals("香港文化中心", text(R.id.text_venue_name, map));
    }

    @Test
    public void goButtonSearchAndVenuePages() throws Exception {
        click(map, R.id.img_navi_go);
        // Before any location fix, the go button only shows a wait toast and starts nothing.
        assertEquals("定位中，请稍候", toast());
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(22.28);
        fix.setLongitude(114.15);
        // Calling the screen's location callback directly gives it a fix without any location
        // service.
        map.onLcationed(fix);
        click(map, R.id.img_navi_go);
        // The route intent carries the fix as its start and the focused first venue, at longitude
        // 114.1702, as its end, both as Pot parcelables.
        Intent route = shadowOf(map).getNextStartedActivity();
        assertEquals(22.28, ((Pot) route.getParcelableExtra(RouteActivity.KEY_START)).getLatlng().latitude, 1e-9);
        assertEquals(114.1702, ((Pot) route.getParcelableExtra(RouteActivity.KEY_END)).getLatlng().longitude, 1e-9);

        click(map, R.id.text_venue_event);
        // No user info is set in this class, so the event button sends the user to the password
        // login screen.
        assertEquals(LoginPswActivity.class.getName(), shadowOf(map).getNextStartedActivity().getComponent().getClassName());
        click(map, R.id.text_venue_detail);
        // venueId v1 is the focused venue, and userId is empty because no one is logged in.
        assertEquals("http://venues.hub.example/wechatVenue/venueDetailIndex.do?venueId=v1&sourceCode=hk&userId=",
                shadowOf(map).getNextStartedActivity().getStringExtra("url"));
        // commitRv is tapped with TestUtil.tap. The search it starts gets from=venue, the same
        // extra that TeamsReviewsSearchTest uses for venue search.
        TestUtil.tap(map.commitRv);
        Intent search = shadowOf(map).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("venue", search.getStringExtra("from"));
    }

    @Test
    public void routeScreenModesAndOverlay() throws Exception {
        // RouteActivity reads its two ends from the KEY_START and KEY_END extras. The end Pot's
        // fourth argument is what the address line shows.
        Intent intent = new Intent().putExtra(RouteActivity.KEY_START, new Pot(22.28, 114.15, "", "起点"))
                .putExtra(RouteActivity.KEY_END, new Pot(22.2935, 114.1702, "", "尖沙咀梳士巴利道10号"));
        RouteActivity route = open(RouteActivity.class, intent);
        assertEquals("地址：尖沙咀梳士巴利道10号", text(R.id.text_address, route));
        // mType is 1 on opening, 0 after the walk button and 2 after the drive button.
        assertEquals(1, field(route, "mType"));
        click(route, R.id.btn_walk);
        assertEquals(0, field(route, "mType"));
        click(route, R.id.btn_drive);
        assertEquals(2, field(route, "mType"));
        click(route, R.id.img_menu_toggle);
        assertEquals(View.GONE, route.findViewById(R.id.layout).getVisibility());

        // A walk result with one path of one step is built by hand, so the overlay can be drawn
        // without a route search request.
        WalkStep step = new WalkStep();
        step.setPolyline(Arrays.asList(new LatLonPoint(22.285, 114.16), new LatLonPoint(22.29, 114.165)));
        WalkPath path = new WalkPath();
        path.setSteps(Collections.singletonList(step));
        WalkRouteResult result = new WalkRouteResult();
        result.setPaths(Collections.singletonList(path));
        result.setStartPos(new LatLonPoint(22.28, 114.15));
        result.setTargetPos(new LatLonPoint(22.2935, 114.1702));
        ((RouteSearch.OnRouteSearchListener) field(route, "routeSearchListener")).onWalkRouteSearched(result, 1000);
        // Code 1000 is the AMap success code. The overlay then adds two markers, placed at the
        // result's start and target positions.
        List<Marker> markers = markers(route);
        assertEquals(2, markers.size());
        assertEquals(22.28, markers.get(0).getPosition().latitude, 1e-6);
        assertEquals(114.1702, markers.get(1).getPosition().longitude, 1e-6);
    }

    @Test
    public void findPotIndex() {
        // findPotIndex needs both latitude and longitude to match: a point that shares only b's
        // latitude gives -1.
        List<Pot> pots = Arrays.asList(new Pot(22.1, 114.1, "a", ""), new Pot(22.2, 114.2, "b", ""));
        assertEquals(1, Pots.findPotIndex(pots, new LatLng(22.2, 114.2)));
        assertEquals(-1, Pots.findPotIndex(pots, new LatLng(22.2, 114.1)));
    }
}
