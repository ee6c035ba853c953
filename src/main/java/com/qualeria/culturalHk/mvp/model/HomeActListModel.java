/*
 * Requests HomeActListBean from App_HomeActListService with no arguments, through a proxy created
 * once for each model instance during field initialization.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.HomeActListBean;
import com.qualeria.culturalHk.service.App_HomeActListService;

import io.reactivex.Flowable;

public class HomeActListModel extends BaseModel {
    App_HomeActListService service = networkManager.getRetrofit("http://api-main.example/").create(App_HomeActListService.class);

    public Flowable<HomeActListBean> post() {
        return service.getBeforeNews();
    }
}
