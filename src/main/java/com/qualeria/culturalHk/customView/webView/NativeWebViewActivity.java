/*
 * Web screen: the toolbar is found in setupViews, the WebView is configured and loaded in
 * initialized, and the back ripple closes it. On resume, a pending login change reloads the shared
 * refresh URL. The presenter's share request ends in loadDataSuccess, which shows the result as a
 * toast.
 */
package com.qualeria.culturalHk.customView.webView;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.application.StaticBean;
import com.qualeria.culturalHk.base.BaseMvpActivity;
import com.qualeria.culturalHk.customView.CustomRippleView;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.util.ContentUtil;

/**
 * Shows the "url" extra in a WebView whose pages reach the app through NativeJavascriptInterface,
 * registered as window.android.
 */
public class NativeWebViewActivity extends BaseMvpActivity<NativeWebViewActivity, WebViewNativePresenter> {
    public WebView webview;
    public CustomRippleView wvcommit;
    public ImageView wvcommitIv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setToolbarView();
        backIv.setVisibility(View.VISIBLE);
        // Aliases of the toolbar commit views; they are null if setToolbarView has not run or the
        // layout lacks them.
        wvcommit = commitRv;
        wvcommitIv = commitIv;
        webview = (WebView) findViewById(R.id.webview);
    }

    @Override
    protected void initialized() {
        String url = getIntent().getStringExtra("url");
        // JavaScript must be on, or the page cannot call window.android.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to a
        // browser.
        webview.setWebViewClient(new WebViewClient());
        webview.addJavascriptInterface(new NativeJavascriptInterface(this, webview, url), "android");
        ContentUtil.makeLog("loadUrl", url);
        webview.loadUrl(url);
    }

    @Override
    protected void setListeners() {
        backRv.setOnRippleCompleteListener(rippleView -> finishHasAnim());
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // titleTv is null when the layout has no title view.
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //登录或退出后重新加载网页
        if (StaticBean.UserLoginUpdata && MyApplication.islogin()) {
            // Cleared before loading so the reload happens once. With nobody logged in, the flag
            // stays set until a resume after login.
            StaticBean.UserLoginUpdata = false;
            webview.loadUrl(StaticBean.WebViewRefreshUrl);
        }
    }

    @Override
    public WebViewNativePresenter initPresenter() {
        return new WebViewNativePresenter();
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
        // The share reply arrives as a ResultBean. Status "200" shows a fixed success text, and
        // any other status shows the server's msg.
        ContentUtil.makeToast(this, "200".equals(bean.getStatus()) ? "分享送积分成功" : bean.getMsg());
    }
}
