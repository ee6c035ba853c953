/*
 * Form-encoded POST that updates profile fields (sex, name, telephone and head image URL) for the
 * given user id, answered with a ResultBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.ResultBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface App_FixUserInfoService {
    @FormUrlEncoded
    @POST("appUser/editUserInfo.do")
    Flowable<ResultBean> getBeforeNews(@Field("userId") String userId, @Field("userSex") String userSex, @Field("userName") String userName, @Field("userTelephone") String userTelephone, @Field("userHeadImgUrl") String userHeadImgUrl);
}
