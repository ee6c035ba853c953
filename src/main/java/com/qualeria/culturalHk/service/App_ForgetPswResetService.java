/*
 * Form-encoded POST that resets a password from a mobile number, a code and the new password,
 * answered with a ResultBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.ResultBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface App_ForgetPswResetService {
    @FormUrlEncoded
    @POST("appUser/resetPassword.do")
    Flowable<ResultBean> getBeforeNews(@Field("userMobileNo") String userMobileNo, @Field("code") String code, @Field("newPassword") String newPassword);
}
