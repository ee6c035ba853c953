/*
 * Sends advertPostion and advertType to App_HomeBannerService and returns a HomeBannerBean
 * Flowable whose data list holds the Datainfo entries.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.HomeBannerBean;
import com.qualeria.culturalHk.service.App_HomeBannerService;

import io.reactivex.Flowable;

public class HomeBannerModel extends BaseModel {
    App_HomeBannerService service = networkManager.getRetrofit("http://api-main.example/").create(App_HomeBannerService.class);

    public Flowable<HomeBannerBean> post(String advertPostion, String advertType) {
        return service.getBeforeNews(advertPostion, advertType);
    }
}
