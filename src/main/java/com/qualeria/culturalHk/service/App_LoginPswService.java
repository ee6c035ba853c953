/*
 * Form-encoded POST that logs in with mobile number and password; the reply parses into UserIdBean
 * rather than a full UserBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.UserIdBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface App_LoginPswService {
    @FormUrlEncoded
    @POST("appUser/login.do")
    Flowable<UserIdBean> getBeforeNews(@Field("userMobileNo") String userMobileNo, @Field("userPwd") String userPwd);
}
