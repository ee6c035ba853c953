/*
 * Sends mobileType and versionNo to App_CheckVersionService and returns its AppVersionBean
 * Flowable; both values are forwarded as given, with no validation or formatting here.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.AppVersionBean;
import com.qualeria.culturalHk.service.App_CheckVersionService;

import io.reactivex.Flowable;

public class CheckVersionModel extends BaseModel {
    App_CheckVersionService service = networkManager.getRetrofit("http://api-main.example/").create(App_CheckVersionService.class);

    public Flowable<AppVersionBean> post(String mobileType,String versionNo) {
        return service.getBeforeNews(mobileType,versionNo);
    }
}
