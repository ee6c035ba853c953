/*
 * Wraps one AMap from a SupportMapFragment and adds markers, camera moves, a location client and
 * route drawing. createMapIfNeed must run before init or any marker, camera or drawing call,
 * because each of them dereferences mAMap. route() only starts an asynchronous search. The
 * caller's listener gets the result and passes a path to an add…RouteOverlay method, which
 * flattens it into points for drawRoute. Markers made by addMarker are tracked so clearMarkers can
 * remove them, and destroy stops location updates and drops the map.
 */
package com.qualeria.culturalHk.theThird.navi.map;

import android.content.Context;
import android.graphics.Color;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.SupportMapFragment;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusPath;
import com.amap.api.services.route.BusStep;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;

import java.util.ArrayList;
import java.util.List;

/**
 * Drives the AMap of a SupportMapFragment: markers, the camera, location fixes, route searches and
 * route overlays.
 */
public class MapController {
    /** route() types as RouteActivity asks for them: 0 walking, 4 bus, otherwise driving. */
    private static final int TYPE_WALK = 0, TYPE_BUS = 4;
    private AMap mAMap;
    private AMapLocationClient mLocationClient;
    /**
     * Holds every marker made by addMarker, route start and end markers included, so clearMarkers
     * (which drawRoute also runs) can remove them.
     */
    private final ArrayList<Marker> mMarkers = new ArrayList<>();

    /**
     * Later calls keep the first map; after destroy has nulled it, the next call fetches the
     * fragment's map again.
     */
    public void createMapIfNeed(SupportMapFragment fragment) {
        if (mAMap == null) {
            mAMap = fragment.getMap();
        }
    }

    /**
     * Hides the zoom buttons and sets zoom level 14; moveTo changes only the centre, so this zoom
     * stays.
     */
    public void init() {
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(14));
    }

    /** Starts AMap's location client; its fixes and errors go to the callback. */
    public void initDefaultLocation(Context context, LocationCallback callback) {
        mLocationClient = new AMapLocationClient(context.getApplicationContext());
        // Asks for a fix every 5000 ms, so the callback keeps firing until destroy stops the
        // client.
        mLocationClient.setLocationOption(new AMapLocationClientOption().setInterval(5000));
        mLocationClient.setLocationListener(location -> {
            // Error code 0 means a usable fix; any other code goes to onError along with the same
            // location object.
            if (location.getErrorCode() == 0) {
                callback.onLcationed(location);
            } else {
                callback.onError(location);
            }
        });
        mLocationClient.startLocation();
    }

    public void setOnMarkClickListener(AMap.OnMarkerClickListener listener) {
        mAMap.setOnMarkerClickListener(listener);
    }

    /** Removes the markers this controller added; the location marker, which it never adds, stays either way. */
    public void clearMarkers(boolean keepMyLocation) {
        for (Marker marker : mMarkers) {
            marker.remove();
        }
        mMarkers.clear();
    }

    public void addMarkersToMap(LatLng latLng) {
        addMarker(latLng, BitmapDescriptorFactory.HUE_AZURE);
    }

    /** The focused marker is red and above the others. */
    public void addFocuseMarkersToMap(LatLng latLng) {
        addMarker(latLng, BitmapDescriptorFactory.HUE_RED).setZIndex(1);
    }

    /**
     * All markers are made here, so each one is recorded; the returned marker lets the focused
     * marker get its z-index.
     */
    private Marker addMarker(LatLng latLng, float hue) {
        Marker marker = mAMap.addMarker(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.defaultMarker(hue)));
        mMarkers.add(marker);
        return marker;
    }

    public void moveTo(LatLng latLng) {
        mAMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
    }

    public void enableCompass() {
        mAMap.getUiSettings().setCompassEnabled(true);
    }

    /** Asks AMap's route search for a walking, bus or driving route with the policy. */
    public void route(Context context, LatLng from, LatLng to, RouteSearch.OnRouteSearchListener listener, int type, int policy) {
        // Results reach the listener asynchronously rather than as a return value, so overlays
        // must be drawn from that listener.
        RouteSearch search = new RouteSearch(context);
        search.setRouteSearchListener(listener);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(new LatLonPoint(from.latitude, from.longitude),
                new LatLonPoint(to.latitude, to.longitude));
        // Example: type 0 gives walking, 4 gives bus, and any other value such as 2 gives driving;
        // policy reaches the chosen query unchanged.
        if (type == TYPE_WALK) {
            search.calculateWalkRouteAsyn(new RouteSearch.WalkRouteQuery(fromAndTo, policy));
        } else if (type == TYPE_BUS) {
            // The bus search uses this fixed city with night buses off (last argument 0), whatever
            // the end points are.
            search.calculateBusRouteAsyn(new RouteSearch.BusRouteQuery(fromAndTo, policy, "香港", 0));
        } else {
            search.calculateDriveRouteAsyn(new RouteSearch.DriveRouteQuery(fromAndTo, policy, null, null, ""));
        }
    }

    public void addWalkRouteOverlay(Context context, WalkPath path, LatLonPoint start, LatLonPoint end) {
        List<LatLonPoint> points = new ArrayList<>();
        // Step polylines are joined in step order, so the line runs from the start to the end.
        for (WalkStep step : path.getSteps()) {
            points.addAll(step.getPolyline());
        }
        drawRoute(points, start, end);
    }

    public void addBusRouteOverlay(Context context, BusPath path, LatLonPoint start, LatLonPoint end) {
        List<LatLonPoint> points = new ArrayList<>();
        for (BusStep step : path.getSteps()) {
            // A bus step may hold a walk, a bus line or both; the walk goes first to keep travel
            // order, and a step with neither adds no points.
            if (step.getWalk() != null) {
                for (WalkStep walk : step.getWalk().getSteps()) {
                    points.addAll(walk.getPolyline());
                }
            }
            if (step.getBusLine() != null) {
                points.addAll(step.getBusLine().getPolyline());
            }
        }
        drawRoute(points, start, end);
    }

    public void addDriveRouteOverlay(Context context, DrivePath path, LatLonPoint start, LatLonPoint end) {
        List<LatLonPoint> points = new ArrayList<>();
        for (DriveStep step : path.getSteps()) {
            points.addAll(step.getPolyline());
        }
        drawRoute(points, start, end);
    }

    /** The path as a line from the start marker (green) to the end marker (red). */
    private void drawRoute(List<LatLonPoint> points, LatLonPoint start, LatLonPoint end) {
        clearMarkers(true);
        PolylineOptions line = new PolylineOptions().color(Color.BLUE).width(12);
        // Start and end are added around the path points so the line reaches both markers even if
        // the path starts or ends elsewhere.
        line.add(toLatLng(start));
        for (LatLonPoint point : points) {
            line.add(toLatLng(point));
        }
        line.add(toLatLng(end));
        mAMap.addPolyline(line);
        // These go through addMarker, so the next clearMarkers also removes them.
        addMarker(toLatLng(start), BitmapDescriptorFactory.HUE_GREEN);
        addMarker(toLatLng(end), BitmapDescriptorFactory.HUE_RED);
    }

    private static LatLng toLatLng(LatLonPoint point) {
        return new LatLng(point.getLatitude(), point.getLongitude());
    }

    public void destroy() {
        // Null if initDefaultLocation never ran.
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mAMap = null;
    }
}
