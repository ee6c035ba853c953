/*
 * Sends userId, collectType and relateId to Me_CancelFavoriteService in that positional order and
 * returns its ResultBean Flowable without changing or checking any argument.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.service.Me_CancelFavoriteService;

import io.reactivex.Flowable;

public class CancelFavoriteModel extends BaseModel {
    Me_CancelFavoriteService service = networkManager.getRetrofit("http://api-main.example/").create(Me_CancelFavoriteService.class);

    public Flowable<ResultBean> post(String userId, String collectType, String relateId) {
        return service.getBeforeNews(userId, collectType, relateId);
    }
}
