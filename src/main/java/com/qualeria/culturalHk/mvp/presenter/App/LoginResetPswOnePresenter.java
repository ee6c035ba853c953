/*
 * Starts the first step of a password reset by asking the server to send a message to the given
 * mobile number, tagging the request with reqCode.
 */
package com.qualeria.culturalHk.mvp.presenter.App;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.model.ForgetPswSendMsgModel;
import com.qualeria.culturalHk.mvp.view.App.LoginResetPswOneActivity;

public class LoginResetPswOnePresenter extends BasePresenter<LoginResetPswOneActivity> {

    /**
     * Created along with the presenter and reused for every sendMsg call.
     */
    private final ForgetPswSendMsgModel sendMsgModel =new ForgetPswSendMsgModel();
    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }
    public void sendMsg(String reqCode,String userMobileNo) {
        addSubscription(sendMsgModel.post(userMobileNo), requestInterFace(reqCode));
    }

}
