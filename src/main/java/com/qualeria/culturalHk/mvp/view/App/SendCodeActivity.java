/*
 * Shared first step of registration and password reset. It reads a phone number and asks the
 * subclass to send a code for it. On a "200" response it opens the subclass's next screen with the
 * number as the "phone" extra, then finishes, so Back skips this step. Subclasses supply title,
 * next and sendMsg, and title is read in setupViews.
 */
package com.qualeria.culturalHk.mvp.view.App;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.base.BaseMvpActivity;
import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.base.IBaseView;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.util.ContentUtil;

/**
 * 第一步：向手机号发送验证码，成功后带着手机号（"phone"）进入下一步
 */
public abstract class SendCodeActivity<V extends IBaseView, T extends BasePresenter<V>> extends BaseMvpActivity<V, T> {
    /**
     * getClass() returns the running subclass, so each subclass gets its own tag, such as
     * LoginSendMsgActivity's full name followed by "104".
     */
    protected String REQ_SendMsg = getClass().getName() + "104";
    private EditText phoneEt;

    protected abstract String title();

    /** The screen of the next step. */
    protected abstract Class<?> next();

    protected abstract void sendMsg(String phone);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_phone;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setToolbarView();
        titleTv.setText(title());
        backIv.setVisibility(View.VISIBLE);
        phoneEt = (EditText) findViewById(R.id.phone_et);
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected void setListeners() {
        backRv.setOnRippleCompleteListener(rippleView -> finishHasAnim());
        findViewById(R.id.send_btn).setOnClickListener(v -> {
            // Whitespace-only input counts as empty.
            if (phoneEt.getText().toString().trim().isEmpty()) {
                ContentUtil.makeToast(this, "请输入手机号");
                return;
            }
            sendMsg(phoneEt.getText().toString().trim());
        });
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
        if ("200".equals(bean.getStatus())) {
            // The phone is read from the field again here, so it carries whatever the field holds
            // when the response arrives.
            Intent intent = new Intent(this, next());
            intent.putExtra("phone", phoneEt.getText().toString().trim());
            startActivityHasAnim(intent);
            finish();
        } else {
            ContentUtil.makeToast(this, bean.getMsg());
        }
    }
}
