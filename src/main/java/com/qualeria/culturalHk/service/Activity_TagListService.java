/*
 * Bodyless POST for the activity tag list; because it has no fields it needs no @FormUrlEncoded.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.ActTagBean;

import io.reactivex.Flowable;
import retrofit2.http.POST;

public interface Activity_TagListService {
    @POST("appActivity/activityTagList.do")
    Flowable<ActTagBean> getBeforeNews();
}
