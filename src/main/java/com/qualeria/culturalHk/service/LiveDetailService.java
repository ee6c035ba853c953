/*
 * Retrofit endpoint that posts a caller-built RequestBody to liveDetail.do and emits the response
 * parsed as a ResultBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.ResultBean;

import io.reactivex.Flowable;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LiveDetailService {
    //参数为 JSON：{"liveActivityId": ...}
    @POST("appLive/liveDetail.do")
    Flowable<ResultBean> getBeforeNews(@Body RequestBody body);
}
