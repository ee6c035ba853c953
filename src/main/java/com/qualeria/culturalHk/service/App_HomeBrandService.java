/*
 * Bodyless POST for the home brand list, parsed into HomeBrandBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.HomeBrandBean;

import io.reactivex.Flowable;
import retrofit2.http.POST;

public interface App_HomeBrandService {
    @POST("appIndex/brandList.do")
    Flowable<HomeBrandBean> getBeforeNews();
}
