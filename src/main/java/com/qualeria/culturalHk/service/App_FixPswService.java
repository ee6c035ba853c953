/*
 * Form-encoded POST to the edit-password endpoint that sends userId, password and newPassword,
 * answered with a ResultBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.ResultBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface App_FixPswService {
    @FormUrlEncoded
    @POST("appUser/editPassword.do")
    Flowable<ResultBean> getBeforeNews(@Field("userId") String userId, @Field("password") String password, @Field("newPassword") String newPassword);
}
