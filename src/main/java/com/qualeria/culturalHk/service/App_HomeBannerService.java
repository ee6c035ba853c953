/*
 * Form-encoded POST for banners, filtered by the advertPostion and advertType fields and parsed
 * into HomeBannerBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.HomeBannerBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface App_HomeBannerService {
    @FormUrlEncoded
    @POST("appIndex/bannerList.do")
    Flowable<HomeBannerBean> getBeforeNews(@Field("advertPostion") String advertPostion, @Field("advertType") String advertType);
}
