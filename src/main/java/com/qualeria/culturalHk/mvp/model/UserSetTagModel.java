/*
 * Sends userSelectTag and userId to Activity_SetUserTagService, tag first and user second, and
 * returns its ResultBean Flowable.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.service.Activity_SetUserTagService;

import io.reactivex.Flowable;

public class UserSetTagModel extends BaseModel {
    Activity_SetUserTagService service = networkManager.getRetrofit("http://api-main.example/").create(Activity_SetUserTagService.class);

    public Flowable<ResultBean> post(String userSelectTag,String userId) {
        return service.getBeforeNews(userSelectTag,userId);
    }
}
