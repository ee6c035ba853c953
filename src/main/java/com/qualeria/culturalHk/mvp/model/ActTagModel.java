/*
 * Requests ActTagBean through Activity_TagListService with no arguments, using a Retrofit proxy
 * built in a field initializer, which needs BaseModel's networkManager to be set before it runs.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.ActTagBean;
import com.qualeria.culturalHk.service.Activity_TagListService;

import io.reactivex.Flowable;

public class ActTagModel extends BaseModel {
    Activity_TagListService service = networkManager.getRetrofit("http://api-main.example/").create(Activity_TagListService.class);

    public Flowable<ActTagBean> post() {
        return service.getBeforeNews();
    }
}
