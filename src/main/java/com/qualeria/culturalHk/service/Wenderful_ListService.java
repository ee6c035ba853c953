/*
 * Retrofit endpoint that form-posts paging fields, a review type id and an activity area id to
 * reviewList.do and emits a WenderfulListBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.WenderfulListBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Wenderful_ListService {
    @FormUrlEncoded
    @POST("appReview/reviewList.do")
    Flowable<WenderfulListBean> getBeforeNews(@Field("pageIndex") String pageIndex, @Field("pageNum") String pageNum, @Field("reviewTypeId") String reviewTypeId, @Field("activityAreaId") String activityAreaId);
}
