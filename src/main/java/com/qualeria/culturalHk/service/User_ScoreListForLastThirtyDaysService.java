/*
 * Retrofit endpoint for lastScoreList.do that takes the same user id and integer paging fields as
 * User_ScoreListEntire and parses into the same UserScore30DaysBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.UserScore30DaysBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface User_ScoreListForLastThirtyDaysService {
    @FormUrlEncoded
    @POST("appScore/lastScoreList.do")
    Flowable<UserScore30DaysBean> getLastScoreList(@Field("userId") String userId, @Field("pageNum") int pageNum, @Field("pageIndex") int pageIndex);
}
