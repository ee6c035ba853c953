/*
 * Retrofit endpoint that posts to clubTagList.do with no fields and emits a TeamTagBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.TeamTagBean;

import io.reactivex.Flowable;
import retrofit2.http.POST;

public interface Team_TagListService {
    @POST("appClub/clubTagList.do")
    Flowable<TeamTagBean> getBeforeNews();
}
