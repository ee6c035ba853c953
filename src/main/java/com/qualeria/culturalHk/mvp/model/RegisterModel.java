/*
 * Sends code, userName, userMobileNo and userPwd to App_RegisterService in that positional order
 * and returns its ResultBean Flowable without changing any value.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.service.App_RegisterService;

import io.reactivex.Flowable;

public class RegisterModel extends BaseModel {
    App_RegisterService service = networkManager.getRetrofit("https://api-main.example/").create(App_RegisterService.class);

    public Flowable<ResultBean> post(String code ,String userName,String userMobileNo,String userPwd) {
        return service.getBeforeNews(code  ,userName, userMobileNo,userPwd);
    }
}
