/*
 * Retrofit endpoint that form-posts a single type field to areaList.do and emits the parsed
 * AreaListBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.AreaListBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Team_AreaListService {
    @FormUrlEncoded
    @POST("appArea/areaList.do")
    Flowable<AreaListBean> getBeforeNews(@Field("type") String type);
}
