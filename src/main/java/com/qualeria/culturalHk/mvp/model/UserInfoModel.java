/*
 * Requests UserBean for userId from App_GetUserInfoService, whose proxy is built for its own base
 * URL.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.UserBean;
import com.qualeria.culturalHk.service.App_GetUserInfoService;

import io.reactivex.Flowable;

public class UserInfoModel extends BaseModel {
    App_GetUserInfoService service = networkManager.getRetrofit("http://api-user.example/").create(App_GetUserInfoService.class);

    public Flowable<UserBean> post(String userId) {
        return service.getBeforeNews(userId);
    }
}
