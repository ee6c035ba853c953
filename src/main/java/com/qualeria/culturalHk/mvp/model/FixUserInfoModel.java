/*
 * Forwards five profile fields to App_FixUserInfoService positionally; the order of userId, sex,
 * name, telephone and head image URL must match the service method.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.service.App_FixUserInfoService;

import io.reactivex.Flowable;

public class FixUserInfoModel extends BaseModel {
    App_FixUserInfoService service = networkManager.getRetrofit("http://api-main.example/").create(App_FixUserInfoService.class);

    public Flowable<ResultBean> post(String userId, String userSex, String userName, String userTelephone, String userHeadImgUrl) {
        return service.getBeforeNews(userId, userSex, userName, userTelephone, userHeadImgUrl);
    }
}
