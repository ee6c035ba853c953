/*
 * MapController sends fixes with error code 0 to onLcationed and all other results to onError.
 */
package com.qualeria.culturalHk.theThird.navi.map;

import com.amap.api.location.AMapLocation;

/**
 * 定位结果
 */
public interface LocationCallback {
    void onLcationed(AMapLocation location);

    void onError(AMapLocation location);
}
