/*
 * Retrofit endpoint that form-posts a user id and a shared link to shareAddScore.do and emits the
 * response parsed as a ResultBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.ResultBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface App_ShareAddScoreService {
    @FormUrlEncoded
    @POST("appScore/shareAddScore.do")
    Flowable<ResultBean> getBeforeNews(@Field("userId") String userId, @Field("shareLink") String shareLink);
}
