/*
 * Bodyless POST for the home activity list, parsed into HomeActListBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.HomeActListBean;

import io.reactivex.Flowable;
import retrofit2.http.POST;

public interface App_HomeActListService {
    @POST("appIndex/activityList.do")
    Flowable<HomeActListBean> getBeforeNews();
}
