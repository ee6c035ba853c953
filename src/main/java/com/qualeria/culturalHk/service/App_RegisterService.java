/*
 * Form-encoded POST that registers a user with a code, user name, mobile number and password,
 * answered with a ResultBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.ResultBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface App_RegisterService {
    @FormUrlEncoded
    @POST("appUser/register.do")
    Flowable<ResultBean> getBeforeNews(@Field("code") String code, @Field("userName") String userName, @Field("userMobileNo") String userMobileNo, @Field("userPwd") String userPwd);
}
