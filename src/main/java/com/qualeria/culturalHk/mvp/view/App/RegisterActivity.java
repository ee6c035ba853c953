/*
 * Second registration step. It shows the phone number received from the send-code step, lets the
 * user resend the code, and submits the code, nickname, phone and password. Both requests answer
 * with a ResultBean. loadDataSuccess first shows the server message for any non-"200" status, then
 * uses the tag to tell a resent code from a finished registration, and closes the screen only
 * after registration.
 */
package com.qualeria.culturalHk.mvp.view.App;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.base.BaseMvpActivity;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.mvp.presenter.App.RegisterPresenter;
import com.qualeria.culturalHk.util.ContentUtil;

/**
 * 注册第二步：验证码、昵称和密码。手机号由上一步传入（"phone"）
 */
public class RegisterActivity extends BaseMvpActivity<RegisterActivity, RegisterPresenter> {
    /**
     * loadDataSuccess checks only REQ_SendMsg by name, so any other successful response counts as
     * a finished registration.
     */
    private String REQ_SendMsg = getClass().getName() + "106";
    private String REQ_Register = getClass().getName() + "107";
    private String phone;
    private EditText codeEt;
    private EditText nameEt;
    private EditText pswEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_register;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setToolbarView();
        titleTv.setText("注册");
        backIv.setVisibility(View.VISIBLE);
        // phone is read once here and reused by both buttons. If the extra is absent it is null,
        // and the label then reads "null" after the prefix.
        phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.phone_tv)).setText("手机号：" + phone);
        codeEt = (EditText) findViewById(R.id.code_et);
        nameEt = (EditText) findViewById(R.id.name_et);
        pswEt = (EditText) findViewById(R.id.psw_et);
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected void setListeners() {
        backRv.setOnRippleCompleteListener(rippleView -> finishHasAnim());
        // The resend needs no input check, because the phone came from the previous step.
        findViewById(R.id.send_btn).setOnClickListener(v -> presenter.sendMsg(REQ_SendMsg, phone));
        findViewById(R.id.commit_btn).setOnClickListener(v -> {
            String code = codeEt.getText().toString().trim();
            String name = nameEt.getText().toString().trim();
            String psw = pswEt.getText().toString();
            // The code and nickname are trimmed before the empty check; the password is kept as
            // typed.
            if (code.isEmpty() || name.isEmpty() || psw.isEmpty()) {
                ContentUtil.makeToast(this, "请填写验证码、昵称和密码");
                return;
            }
            presenter.register(REQ_Register, code, name, phone, psw);
        });
    }

    @Override
    public RegisterPresenter initPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void showProgress(String requestTag) {
    }

    @Override
    public void hideProgress(String requestTag) {
    }

    @Override
    public void loadDataSuccess(Object data, String requestTag) {
        ResultBean bean = (ResultBean) data;
        // Status is checked before the tag, so a failed resend and a failed registration both just
        // show the server message.
        if (!"200".equals(bean.getStatus())) {
            ContentUtil.makeToast(this, bean.getMsg());
        } else if (requestTag.equals(REQ_SendMsg)) {
            ContentUtil.makeToast(this, "验证码已发送");
        } else {
            ContentUtil.makeToast(this, "注册成功");
            // Closing returns to the screen below the registration flow, because SendCodeActivity
            // finished itself after starting this one.
            finishHasAnim();
        }
    }
}
