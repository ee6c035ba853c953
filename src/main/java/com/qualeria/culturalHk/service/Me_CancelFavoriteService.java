/*
 * Retrofit endpoint that form-posts a user id, a collect type and a related id to cancelCollect.do
 * and emits a ResultBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.ResultBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Me_CancelFavoriteService {
    @FormUrlEncoded
    @POST("appUser/cancelCollect.do")
    Flowable<ResultBean> getBeforeNews(@Field("userId") String userId, @Field("collectType") String collectType, @Field("relateId") String relateId);
}
