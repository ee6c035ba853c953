/*
 * Shows a grid of tags passed in by the caller and lets the user select or clear all of them at
 * once. On commit it sends the names of tags whose status is "1" to SelectMoreTagPresenter as one
 * comma-separated string. The grid adapter and both listeners share the same tag list, so status
 * changes made here appear after notifyDataSetChanged. A reply with status "200" sets
 * StaticBean.UserTagHasUpdata and closes the screen.
 */
package com.qualeria.culturalHk.mvp.view.Activity;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import com.andexert.library.RippleView;
import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.application.StaticBean;
import com.qualeria.culturalHk.base.BaseMvpActivity;
import com.qualeria.culturalHk.customView.CustomProgressDialog;
import com.qualeria.culturalHk.customView.CustomRippleView;
import com.qualeria.culturalHk.entity.ActTagBean;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.mvp.presenter.Activity.SelectMoreTagPresenter;
import com.qualeria.culturalHk.mvp.view.Activity.adapter.UserSetTagGvAdapter;
import com.qualeria.culturalHk.util.ContentUtil;

import java.util.ArrayList;

/**
 * 选择更多标签用来设置用户推荐的
 */
public class SelectMoreTagActivity extends BaseMvpActivity<SelectMoreTagActivity, SelectMoreTagPresenter> {
    private UserSetTagGvAdapter adapter;
    /**
     * The same list instance is handed to the adapter; items with status "1" count as selected
     * when the user commits.
     */
    private ArrayList<ActTagBean.Datainfo> tags;

    private CustomProgressDialog dialog;

    private GridView gv;
    private CustomRippleView resetAllRv;
    private TextView resetAllTv;
    private CustomRippleView commitRv;
    /**
     * Tracks what the reset button does next: false means the next press selects every tag.
     */
    public boolean isall = false;
    /**
     * Request code that loadDataSuccess matches against; it is the runtime class name plus a fixed
     * suffix.
     */
    private String REQ_SetUserTag = getClass().getName() + "516";


    @Override
    protected int getLayoutId() {
        //窗口样式
        return R.layout.activity_act_list_moretag;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        // Expects a serializable ArrayList under the "list" extra, so the starting intent must
        // carry extras.
        tags = (ArrayList<ActTagBean.Datainfo>) getIntent().getExtras().getSerializable("list");
        gv = (GridView) findViewById(R.id.gv1);
        resetAllRv = (CustomRippleView) findViewById(R.id.resetall_rv);
        resetAllTv = (TextView) findViewById(R.id.resetall_tv);
        commitRv = (CustomRippleView) findViewById(R.id.commit_rv);

        adapter = new UserSetTagGvAdapter(this, tags);
        gv.setAdapter(adapter);
    }

    @Override
    protected void initialized() {
    }

    @Override
    protected void setListeners() {
        resetAllRv.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Sets every item to "2" when isall is true and to "1" otherwise, then flips isall
                // and the label. For example, a first press with isall false selects all tags and
                // shows "取消全选".
                for (ActTagBean.Datainfo item : tags) {
                    if (isall) {
                        item.setStatus("2");
                    } else {
                        item.setStatus("1");
                    }
                }
                adapter.notifyDataSetChanged();
                if (isall) {
                    isall = false;
                    resetAllTv.setText("全选");
                } else {
                    isall = true;
                    resetAllTv.setText("取消全选");
                }

            }
        });
        commitRv.setOnRippleCompleteListener(new RippleView.OnRippleCompleteListener() {
            @Override
            public void onComplete(RippleView rippleView) {
                // Joins the selected tag names with commas: with A and B selected this gives
                // "A,B,", and the trailing comma is then removed to leave "A,B". With nothing
                // selected, a toast is shown and no request is sent.
                StringBuffer sb = new StringBuffer();
                for (ActTagBean.Datainfo item : tags) {
                    if ("1".equals(item.getStatus())) {
                        sb.append(item.getTagName() + ",");
                    }
                }
                if (sb.length() > 0) {
                    sb.deleteCharAt(sb.length() - 1);
                } else {
                    ContentUtil.makeToast(SelectMoreTagActivity.this, "至少选择一个标签");
                    return;
                }
                presenter.setUserTag(REQ_SetUserTag, sb + "", MyApplication.getUserinfo().getUserId());
            }
        });
    }

    @Override
    public SelectMoreTagPresenter initPresenter() {
        presenter = new SelectMoreTagPresenter();
        return presenter;
    }

    @Override
    public void showProgress(String requestTag) {
        // A new dialog is created on each call, and hideProgress dismisses only the most recent
        // one.
        dialog = CustomProgressDialog.createDialog(this);
        dialog.show();
    }

    @Override
    public void hideProgress(String requestTag) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void loadDataSuccess(Object data, String requestTag) {
        if (requestTag.equals(REQ_SetUserTag)) {
            ResultBean bean = (ResultBean) data;
            // Only status "200" sets the flag and closes the screen; any other status leaves the
            // screen open with no message.
            if ("200".equals(bean.getStatus())) {
                ContentUtil.makeToast(this, "已修改");
                //把标签修改状态修改
                StaticBean.UserTagHasUpdata = true;
                finish();
                overridePendingTransition(R.anim.login_ani_enter, R.anim.login_ani_exist);
            }
        }
    }
}
