/*
 * Passes userMobileNo unchanged to App_SendTelMsgService and returns the resulting ResultBean
 * Flowable.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.service.App_SendTelMsgService;

import io.reactivex.Flowable;

public class SendTelMsgModel extends BaseModel {
    App_SendTelMsgService service = networkManager.getRetrofit("http://api-main.example/").create(App_SendTelMsgService.class);

    public Flowable<ResultBean> post(String userMobileNo) {
        return service.getBeforeNews(userMobileNo);
    }
}
