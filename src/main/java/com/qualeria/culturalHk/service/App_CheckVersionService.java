/*
 * Form-encoded POST that sends the mobile type and version number fields, with the reply parsed
 * into AppVersionBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.AppVersionBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface App_CheckVersionService {
    @FormUrlEncoded
    @POST("appVersion/checkVersion.do")
    Flowable<AppVersionBean> getBeforeNews(@Field("mobileType") String mobileType, @Field("versionNo") String versionNo);
}
