/*
 * Sends mobile number, code and newPassword to App_ForgetPswResetService, with newPassword
 * forwarded exactly as received, and returns the service's ResultBean Flowable.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.service.App_ForgetPswResetService;

import io.reactivex.Flowable;

public class ForgetPswResetModel extends BaseModel {
    App_ForgetPswResetService service = networkManager.getRetrofit("https://api-main.example/").create(App_ForgetPswResetService.class);

    public Flowable<ResultBean> post(String userMobileNo, String code,String newPassword) {
        return service.getBeforeNews(userMobileNo,code, newPassword);
    }
}
