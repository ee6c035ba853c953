/*
 * Declares two form-encoded POSTs to the same activity list endpoint, and the Java compiler picks
 * one by argument count. The five-argument form filters by tag, sort type and reservation flag,
 * and every value, paging included, is sent as a string.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.ActivityListBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Activity_ListService {
    @FormUrlEncoded
    @POST("appActivity/activityList.do")
    Flowable<ActivityListBean> getBeforeNews(@Field("pageIndex") String pageIndex, @Field("pageNum") String pageNum, @Field("tagId") String tagId, @Field("sortType") String sortType, @Field("activityIsReservation") String activityIsReservation);

    //按活动名称搜索
    @FormUrlEncoded
    @POST("appActivity/activityList.do")
    Flowable<ActivityListBean> getBeforeNews(@Field("pageIndex") String pageIndex, @Field("pageNum") String pageNum, @Field("activityName") String activityName);
}
