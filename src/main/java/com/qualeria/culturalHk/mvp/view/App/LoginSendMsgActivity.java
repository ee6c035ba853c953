/*
 * Fills in the registration case of SendCodeActivity: it gives the screen title, returns
 * RegisterActivity as the next screen, and sends the phone number through LoginSendMsgPresenter
 * under the REQ_SendMsg request code.
 */
package com.qualeria.culturalHk.mvp.view.App;

import com.qualeria.culturalHk.mvp.presenter.App.LoginSendMsgPresenter;

/**
 * 注册第一步：向手机号发送验证码，成功后进入注册页
 */
public class LoginSendMsgActivity extends SendCodeActivity<LoginSendMsgActivity, LoginSendMsgPresenter> {

    @Override
    protected String title() {
        return "注册";
    }

    @Override
    protected Class<?> next() {
        return RegisterActivity.class;
    }

    @Override
    protected void sendMsg(String phone) {
        presenter.sendMsg(REQ_SendMsg, phone);
    }

    @Override
    public LoginSendMsgPresenter initPresenter() {
        return new LoginSendMsgPresenter();
    }
}
