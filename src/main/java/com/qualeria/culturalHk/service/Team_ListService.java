/*
 * Retrofit endpoint that takes the same six form fields as Team_ListRecruitingService but posts
 * them to clubList.do; its response also parses into TeamListBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.TeamListBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Team_ListService {
    @FormUrlEncoded
    @POST("appClub/clubList.do")
    Flowable<TeamListBean> getBeforeNews(@Field("pageIndex") String pageIndex, @Field("pageNum") String pageNum, @Field("userId") String userId, @Field("clubType") String clubType, @Field("activityAreaName") String activityAreaName, @Field("orderBy") String orderBy);
}
