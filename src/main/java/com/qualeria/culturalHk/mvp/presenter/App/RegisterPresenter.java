/*
 * Supports registration: one method sends a message to a mobile number, and the other submits the
 * registration, with the password hashed on the way.
 */
package com.qualeria.culturalHk.mvp.presenter.App;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.model.RegisterModel;
import com.qualeria.culturalHk.mvp.model.SendTelMsgModel;
import com.qualeria.culturalHk.mvp.view.App.RegisterActivity;
import com.qualeria.culturalHk.util.MD5Utils;

public class RegisterPresenter extends BasePresenter<RegisterActivity> {

    private final RegisterModel registerModel =new RegisterModel();
    private final SendTelMsgModel sendMsgModel=new SendTelMsgModel();
    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    public void sendMsg(String code,String userMobileNo) {
        addSubscription(sendMsgModel.post(userMobileNo), requestInterFace(code));
    }

    public void register(String reqcode,String code,String userName,String userMobileNo,String userPwd){
        // reqcode tags the request, while code is sent to the server; only the password changes on
        // the way, because MD5Utils.MD5 is applied before it reaches the model.
        addSubscription(registerModel.post(code, userName, userMobileNo, MD5Utils.MD5(userPwd)), requestInterFace(reqcode));
    }
}
