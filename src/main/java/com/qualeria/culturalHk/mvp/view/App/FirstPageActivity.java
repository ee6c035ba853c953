/*
 * Start screen: initialized saves the screen size to the preferences and asks the presenter for a
 * version check, and the reply decides the next step. No newer version, or a failed request, leads
 * home. A newer version shows a dialog to download or go on.
 */
package com.qualeria.culturalHk.mvp.view.App;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.base.BaseMvpActivity;
import com.qualeria.culturalHk.entity.AppVersionBean;
import com.qualeria.culturalHk.mvp.presenter.App.FirstPagePresenter;

/**
 * 启动页：记下屏幕尺寸，检查新版本；有新版本时可去下载或继续，否则进入首页
 */
public class FirstPageActivity extends BaseMvpActivity<FirstPageActivity, FirstPagePresenter> {
    /**
     * Request tag unique to this screen: its class name plus a fixed suffix.
     */
    private String REQ_CheckVersion = getClass().getName() + "119";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_first;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initialized() {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Stored under windowWidth and windowHeight for other code to read; commit writes them
        // before the check starts.
        MyApplication.sharepref.edit().putInt("windowWidth", metrics.widthPixels)
                .putInt("windowHeight", metrics.heightPixels).commit();
        presenter.checkVersion("android", MyApplication.getVersion(), REQ_CheckVersion);
    }

    @Override
    protected void setListeners() {
    }

    private void toHome() {
        startActivity(new Intent(this, HomeActivity.class));
        // Finishing removes this screen, so Back from home does not return here.
        finish();
    }

    @Override
    public FirstPagePresenter initPresenter() {
        return new FirstPagePresenter();
    }

    @Override
    public void showProgress(String requestTag) {
    }

    @Override
    public void hideProgress(String requestTag) {
    }

    @Override
    public void loadDataSuccess(Object data, String requestTag) {
        AppVersionBean.Datainfo latest = ((AppVersionBean) data).getData();
        if (latest == null) {
            toHome();
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("发现新版本 " + latest.getVersionNo())
                .setMessage(latest.getUpdateDescription())
                .setCancelable(false)
                .setPositiveButton("下载", (dialog, which) -> {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(latest.getUpdateUrl())));
                    // Opens the URL in whatever handles it and closes without going home.
                    finish();
                })
                .setNegativeButton("以后再说", (dialog, which) -> toHome())
                .show();
    }

    @Override
    public void loadDataError(Throwable throwable, String requestTag) {
        // Replaces the base toast: any failure still lets the user into the app.
        toHome();
    }
}
