/*
 * Form-encoded POST to the third-party login endpoint that sends operId, registerOrigin,
 * userBirthStr, userNickName, userHeadImgUrl and userSex, with the reply parsed into a full
 * UserBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.UserBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface App_LoginTheThirdService {
    @FormUrlEncoded
    @POST("appUser/thirdLogin.do")
    Flowable<UserBean> getBeforeNews(@Field("operId") String operId, @Field("registerOrigin") String registerOrigin, @Field("userBirthStr") String userBirthStr, @Field("userNickName") String userNickName, @Field("userHeadImgUrl") String userHeadImgUrl, @Field("userSex") String userSex);
}
