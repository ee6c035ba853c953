/*
 * Sends userMobileNo and userPwd to App_LoginPswService exactly as received and returns its
 * UserIdBean Flowable.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.UserIdBean;
import com.qualeria.culturalHk.service.App_LoginPswService;

import io.reactivex.Flowable;

public class LoginPswModel extends BaseModel {
    App_LoginPswService service = networkManager.getRetrofit("https://api-main.example/").create(App_LoginPswService.class);

    public Flowable<UserIdBean> post(String userMobileNo,String userPwd) {
        return service.getBeforeNews(userMobileNo,userPwd);
    }
}
