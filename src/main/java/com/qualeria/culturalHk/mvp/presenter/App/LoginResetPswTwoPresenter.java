/*
 * Finishes a password reset by sending the mobile number, the received code and the new password
 * to the server.
 */
package com.qualeria.culturalHk.mvp.presenter.App;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.model.ForgetPswResetModel;
import com.qualeria.culturalHk.mvp.view.App.LoginResetPswTwoActivity;

public class LoginResetPswTwoPresenter extends BasePresenter<LoginResetPswTwoActivity> {
    private final ForgetPswResetModel resetPswModel=new ForgetPswResetModel();
    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }
    /**
     * There are two codes here: reqCode tags the request for requestInterFace, while code is sent
     * to the server with the mobile number and new password.
     */
    public void resetPsw(String reqCode,String userMobileNo,String code,String newPassword){
        addSubscription(resetPswModel.post(userMobileNo, code, newPassword), requestInterFace(reqCode));
    }
}
