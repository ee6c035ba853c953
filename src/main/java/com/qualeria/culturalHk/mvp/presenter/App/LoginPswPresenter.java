/*
 * Handles sign-in for LoginPswActivity: login with mobile number and password, login through a
 * third party with profile fields, and fetching user info for a user id. Each method passes a
 * model's Flowable to addSubscription, together with the subscriber requestInterFace builds for
 * the given request code.
 */
package com.qualeria.culturalHk.mvp.presenter.App;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.model.LoginPswModel;
import com.qualeria.culturalHk.mvp.model.LoginTheThirdModel;
import com.qualeria.culturalHk.mvp.model.UserInfoModel;
import com.qualeria.culturalHk.mvp.view.App.LoginPswActivity;

public class LoginPswPresenter extends BasePresenter<LoginPswActivity> {

    private final LoginPswModel loginpswModel = new LoginPswModel();
    private final UserInfoModel userInfoModel=new UserInfoModel();
    private final LoginTheThirdModel loginThethirdModel =new LoginTheThirdModel();
    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    public void login(String code,String userMobileNo,String userPwd) {
        // Unlike RegisterPresenter, this method does not hash the password before handing it to
        // the model.
        addSubscription(loginpswModel.post(userMobileNo, userPwd), requestInterFace(code));
    }
    public void getUserInfo(String code,String userId){
        addSubscription(userInfoModel.post(userId), requestInterFace(code));
    }

    /**
     * Here code comes last rather than first; the six profile fields reach the model in their
     * given order.
     */
    public void ThirdLogin(String operId, String registerOrigin, String userBirthStr, String userNickName, String userHeadImgUrl, String userSex,String code){
        addSubscription(loginThethirdModel.post(operId, registerOrigin, userBirthStr, userNickName, userHeadImgUrl, userSex), requestInterFace(code));
    }
}
