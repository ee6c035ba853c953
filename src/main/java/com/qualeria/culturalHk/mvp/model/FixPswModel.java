/*
 * Sends a password change for userId, running both the current and the new password through
 * MD5Utils.MD5 before the service call.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.service.App_FixPswService;
import com.qualeria.culturalHk.util.MD5Utils;

import io.reactivex.Flowable;

public class FixPswModel extends BaseModel {
    App_FixPswService service = networkManager.getRetrofit("https://api-main.example/").create(App_FixPswService.class);

    public Flowable<ResultBean> post(String userId, String password, String newPassword) {
        // Callers must pass the values before MD5Utils.MD5 is applied; applying it upstream as
        // well would transform them twice.
        return service.getBeforeNews(userId, MD5Utils.MD5(password), MD5Utils.MD5(newPassword));
    }
}
