/*
 * Requests AreaListBean through Team_AreaListService, forwarding type unchanged; the proxy is
 * built once for each model instance when its fields initialize.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.AreaListBean;
import com.qualeria.culturalHk.service.Team_AreaListService;

import io.reactivex.Flowable;

public class AreaListModel extends BaseModel {
    Team_AreaListService service = networkManager.getRetrofit("http://api-main.example/").create(Team_AreaListService.class);

    public Flowable<AreaListBean> post(String type) {
        return service.getBeforeNews(type);
    }
}
