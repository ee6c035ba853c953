/*
 * Asks the server to send a message to the given mobile number for LoginSendMsgActivity, tagged
 * with the caller's request code.
 */
package com.qualeria.culturalHk.mvp.presenter.App;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.model.SendTelMsgModel;
import com.qualeria.culturalHk.mvp.view.App.LoginSendMsgActivity;

public class LoginSendMsgPresenter extends BasePresenter<LoginSendMsgActivity> {

    /**
     * Same model class that RegisterPresenter uses to send messages.
     */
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
}
