/*
 * Form-encoded POST that fetches one user's info by id, parsed into UserBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.UserBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface App_GetUserInfoService {
    @FormUrlEncoded
    @POST("appUser/userInfo.do")
    Flowable<UserBean> getBeforeNews(@Field("userId") String userId);
}
