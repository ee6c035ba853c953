/*
 * Requests HomeBrandBean from App_HomeBrandService with no arguments and returns the service's
 * Flowable as it is.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.HomeBrandBean;
import com.qualeria.culturalHk.service.App_HomeBrandService;

import io.reactivex.Flowable;

public class HomeBrandModel extends BaseModel {
    App_HomeBrandService service = networkManager.getRetrofit("http://api-main.example/").create(App_HomeBrandService.class);

    public Flowable<HomeBrandBean> post() {
        return service.getBeforeNews();
    }
}
