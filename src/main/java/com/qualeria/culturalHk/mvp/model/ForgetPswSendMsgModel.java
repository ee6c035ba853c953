/*
 * Passes userMobileNo unchanged to App_ForgetPswSendMsgService and returns its ResultBean
 * Flowable; no format check is made on the number here.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.service.App_ForgetPswSendMsgService;

import io.reactivex.Flowable;

public class ForgetPswSendMsgModel extends BaseModel {
    App_ForgetPswSendMsgService service = networkManager.getRetrofit("http://api-main.example/").create(App_ForgetPswSendMsgService.class);

    public Flowable<ResultBean> post(String userMobileNo) {
        return service.getBeforeNews(userMobileNo);
    }
}
