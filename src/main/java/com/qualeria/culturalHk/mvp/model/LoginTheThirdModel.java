/*
 * Forwards six values from a third-party sign-in (operId, registerOrigin, birth date string,
 * nickname, head image URL and sex) to App_LoginTheThirdService and returns a UserBean Flowable.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.UserBean;
import com.qualeria.culturalHk.service.App_LoginTheThirdService;

import io.reactivex.Flowable;

public class LoginTheThirdModel extends BaseModel {
    App_LoginTheThirdService service = networkManager.getRetrofit("http://api-main.example/").create(App_LoginTheThirdService.class);

    public Flowable<UserBean> post(String operId,String registerOrigin,String userBirthStr,
                                   String userNickName,String userHeadImgUrl,String userSex) {
        // Parameters are positional, so their order here must match the service method.
        return service.getBeforeNews(operId,registerOrigin,userBirthStr,
                userNickName,userHeadImgUrl,userSex);
    }
}
