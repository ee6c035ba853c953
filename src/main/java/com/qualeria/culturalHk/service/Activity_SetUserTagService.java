/*
 * Form-encoded POST that sends the user's selected tags with the user id and returns the parsed
 * ResultBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.ResultBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Activity_SetUserTagService {
    @FormUrlEncoded
    @POST("appUser/setUserTag.do")
    Flowable<ResultBean> getBeforeNews(@Field("userSelectTag") String userSelectTag, @Field("userId") String userId);
}
