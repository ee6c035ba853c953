/*
 * Retrofit endpoint that form-posts paging fields (pageIndex, pageNum), a user id and a collect
 * type to collectList.do and emits the parsed MyFavoriteListBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.MyFavoriteListBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Me_MyFavoriteListService {
    @FormUrlEncoded
    @POST("appUser/collectList.do")
    Flowable<MyFavoriteListBean> getBeforeNews(@Field("pageIndex") String pageIndex, @Field("pageNum") String pageNum, @Field("userId") String userId, @Field("collectType") String collectType);
}
