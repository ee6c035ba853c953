/*
 * Logs a user in either by phone and password or through QQ, and saves the user on success. A
 * password login takes two requests: the first returns only a user id, and on status "200" a
 * second request fetches the full user record. A QQ login sends the QQ profile in one request, and
 * its response is read as a full user record. loadDataSuccess picks out the password login
 * response by its tag and treats every other tag as a user record, saving it and closing the
 * screen on "200".
 */
package com.qualeria.culturalHk.mvp.view.App;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.base.BaseMvpActivity;
import com.qualeria.culturalHk.entity.UserBean;
import com.qualeria.culturalHk.entity.UserIdBean;
import com.qualeria.culturalHk.mvp.presenter.App.LoginPswPresenter;
import com.qualeria.culturalHk.util.ContentUtil;
import com.qualeria.culturalHk.util.MD5Utils;

import java.util.HashMap;

/**
 * 手机号密码登录，以及QQ登录。登录成功后取用户信息并保存
 */
public class LoginPswActivity extends BaseMvpActivity<LoginPswActivity, LoginPswPresenter> {
    private String REQ_Login = getClass().getName() + "101";
    private String REQ_UserInfo = getClass().getName() + "102";
    private String REQ_ThirdLogin = getClass().getName() + "103";
    private EditText phoneEt;
    private EditText pswEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_login;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setToolbarView();
        titleTv.setText("登录");
        backIv.setVisibility(View.VISIBLE);
        phoneEt = (EditText) findViewById(R.id.phone_et);
        pswEt = (EditText) findViewById(R.id.psw_et);
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected void setListeners() {
        backRv.setOnRippleCompleteListener(rippleView -> finishHasAnim());
        findViewById(R.id.commit_btn).setOnClickListener(v -> {
            // The phone is trimmed, but the password is kept exactly as typed, spaces included.
            String phone = phoneEt.getText().toString().trim();
            String psw = pswEt.getText().toString();
            if (phone.isEmpty() || psw.isEmpty()) {
                ContentUtil.makeToast(this, "请输入手机号和密码");
                return;
            }
            // The password is sent as the MD5 digest from MD5Utils rather than as typed.
            presenter.login(REQ_Login, phone, MD5Utils.MD5(psw));
        });
        // Register and password reset both begin on the shared phone-and-code screen, because both
        // target classes extend SendCodeActivity.
        findViewById(R.id.register_btn).setOnClickListener(v -> startActivityHasAnim(new Intent(this, LoginSendMsgActivity.class)));
        findViewById(R.id.forget_btn).setOnClickListener(v -> startActivityHasAnim(new Intent(this, LoginResetPswOneActivity.class)));
        findViewById(R.id.qq_btn).setOnClickListener(v -> {
            Platform qq = ShareSDK.getPlatform(QQ.NAME);
            qq.setPlatformActionListener(new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
                    PlatformDb db = platform.getDb();
                    // Gender "m" maps to "1"; any other value, including none, maps to "2".
                    String sex = "m".equals(db.getUserGender()) ? "1" : "2";
                    // runOnUiThread makes the request start on the UI thread, whatever thread
                    // delivers onComplete.
                    runOnUiThread(() -> presenter.ThirdLogin(db.getUserId(), platform.getName(), "", db.getUserName(), db.getUserIcon(), sex, REQ_ThirdLogin));
                }

                @Override
                public void onError(Platform platform, int action, Throwable throwable) {
                    runOnUiThread(() -> ContentUtil.makeToast(LoginPswActivity.this, "QQ登录失败"));
                }

                // Cancelling the QQ screen does nothing and leaves the form as it is.
                @Override
                public void onCancel(Platform platform, int action) {
                }
            });
            // showUser starts the QQ authorization and profile fetch, and the results arrive in
            // the listener set above.
            qq.showUser(null);
        });
    }

    @Override
    public LoginPswPresenter initPresenter() {
        return new LoginPswPresenter();
    }

    @Override
    public void showProgress(String requestTag) {
    }

    @Override
    public void hideProgress(String requestTag) {
    }

    @Override
    public void loadDataSuccess(Object data, String requestTag) {
        if (requestTag.equals(REQ_Login)) {
            UserIdBean bean = (UserIdBean) data;
            if ("200".equals(bean.getStatus())) {
                // This is the second step: fetch the full user record for the returned id. Its
                // response lands in the else branch below.
                presenter.getUserInfo(REQ_UserInfo, bean.getData().getUserId());
            } else {
                ContentUtil.makeToast(this, bean.getMsg());
            }
        } else {
            // Both the user info response and the QQ login response reach this branch and are read
            // as UserBean.
            UserBean bean = (UserBean) data;
            if ("200".equals(bean.getStatus())) {
                MyApplication.setUserinfo(bean.getData());
                ContentUtil.makeToast(this, "登录成功");
                // The user is saved before closing, and other screens read the saved user when
                // they resume.
                finishHasAnim();
            } else {
                ContentUtil.makeToast(this, bean.getMsg());
            }
        }
    }
}
