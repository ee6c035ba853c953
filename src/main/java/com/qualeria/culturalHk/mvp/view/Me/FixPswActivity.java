/*
 * Checks the three password fields when the commit button is pressed, and only if they pass sends
 * the user id, old password and new password to the presenter under the REQ_FixPsw tag. The
 * presenter answers through loadDataSuccess, which closes the screen on status "200" and otherwise
 * shows the server message. The progress callbacks do nothing here.
 */
package com.qualeria.culturalHk.mvp.view.Me;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.base.BaseMvpActivity;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.mvp.presenter.Me.FixPswPresenter;
import com.qualeria.culturalHk.util.ContentUtil;

/**
 * 修改密码：原密码和两次输入的新密码（由 FixPswModel 做 MD5）
 */
public class FixPswActivity extends BaseMvpActivity<FixPswActivity, FixPswPresenter> {
    /**
     * Request tag made of the class name with "111" appended, so the reply can be matched to this
     * screen's request.
     */
    private String REQ_FixPsw = getClass().getName() + "111";
    private EditText oldEt;
    private EditText pswEt;
    private EditText psw2Et;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_fixpsw;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setToolbarView();
        titleTv.setText("修改密码");
        backIv.setVisibility(View.VISIBLE);
        oldEt = (EditText) findViewById(R.id.old_psw_et);
        pswEt = (EditText) findViewById(R.id.psw_et);
        psw2Et = (EditText) findViewById(R.id.psw2_et);
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected void setListeners() {
        backRv.setOnRippleCompleteListener(rippleView -> finishHasAnim());
        findViewById(R.id.commit_btn).setOnClickListener(v -> {
            String old = oldEt.getText().toString();
            String psw = pswEt.getText().toString();
            // An empty old or new field stops here; an empty confirm field with a non-empty new
            // password goes to the mismatch branch instead, because "" never equals it.
            if (old.isEmpty() || psw.isEmpty()) {
                ContentUtil.makeToast(this, "请输入原密码和新密码");
            } else if (!psw.equals(psw2Et.getText().toString())) {
                ContentUtil.makeToast(this, "两次输入的密码不一致");
            } else {
                // The user id is read from the logged-in user info, which must already be present
                // when the button is pressed.
                presenter.fixPsw(REQ_FixPsw, MyApplication.getUserinfo().getUserId(), old, psw);
            }
        });
    }

    @Override
    public FixPswPresenter initPresenter() {
        return new FixPswPresenter();
    }

    @Override
    public void showProgress(String requestTag) {
    }

    @Override
    public void hideProgress(String requestTag) {
    }

    @Override
    public void loadDataSuccess(Object data, String requestTag) {
        // The cast assumes every reply on this screen is a ResultBean; the fix-password call is
        // the only request made here.
        ResultBean bean = (ResultBean) data;
        if ("200".equals(bean.getStatus())) {
            ContentUtil.makeToast(this, "密码已修改");
            finishHasAnim();
        } else {
            ContentUtil.makeToast(this, bean.getMsg());
        }
    }
}
