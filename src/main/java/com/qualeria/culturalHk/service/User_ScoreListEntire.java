/*
 * Retrofit endpoint that form-posts a user id and integer paging fields to scoreList.do; its
 * results share UserScore30DaysBean with the last-thirty-days list.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.UserScore30DaysBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface User_ScoreListEntire {
    @FormUrlEncoded
    @POST("appScore/scoreList.do")
    Flowable<UserScore30DaysBean> getScoreList(@Field("userId") String userId, @Field("pageNum") int pageNum, @Field("pageIndex") int pageIndex);
}
