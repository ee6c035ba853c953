/*
 * Form-encoded POST for the area list, filtered by the type field and parsed into
 * ActOrVenueAreaBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.ActOrVenueAreaBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Activity_Venue_AreaListService {
    @FormUrlEncoded
    @POST("appArea/areaList.do")
    Flowable<ActOrVenueAreaBean> getBeforeNews(@Field("type") String type);
}
