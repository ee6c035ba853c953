/*
 * Hosts the app's home page in a WebView with pull-to-refresh and a thin loading bar. The view is
 * inflated in onCreateView, but wiring waits until onActivityCreated. Then setViews sets the
 * toolbar title, configures the WebView, attaches the progress bar, loads the fixed start address
 * and installs the refresh listener. Every link the page follows afterwards opens in
 * NativeWebViewActivity instead of here, so this WebView keeps showing the home page until
 * onDestroy releases it.
 */
package com.qualeria.culturalHk.mvp.view.App.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.application.MyApplication;
import com.qualeria.culturalHk.base.BaseFragment;
import com.qualeria.culturalHk.customView.pullToRefresh.CustomSwipeLoadLayout;
import com.qualeria.culturalHk.customView.webView.NativeWebViewActivity;
import com.qualeria.culturalHk.mvp.view.App.HomeActivity;
import com.qualeria.culturalHk.util.ContentUtil;

public class HomeFragment extends BaseFragment {
    private HomeActivity mActivity;
    private View view;
    private Context mContext;
    /**
     * Only the first load uses this address; later navigations from the page go through
     * shouldOverrideUrlLoading instead.
     */
    private String url = "http://m.hub.example/wechat/index.do";
    private ProgressBar progressbar;
    private WebView webview;
    private CustomSwipeLoadLayout swipeLayout;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; setViews later looks up the swipe layout and WebView inside
        // this view, so it must exist before onActivityCreated.
        view = inflater.inflate(R.layout.fragment_app_home, null);
        mContext = getActivity();
        // The cast assumes the host is a HomeActivity; any other host throws ClassCastException
        // here.
        mActivity = (HomeActivity) getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup runs here rather than in onCreateView, once the activity exists; setViews relies
        // on view and mContext having been set there.
        setViews();
    }

    private void setViews() {
        setToolbarView(view);
        titleTv.setText(mContext.getString(R.string.app_name));
        swipeLayout = (CustomSwipeLoadLayout) view.findViewById(R.id.swipeToLoadLayout);
        swipeLayout.setRefreshEnabled(true);
        webview = (WebView) view.findViewById(R.id.swipe_target);
        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setAllowFileAccess(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportMultipleWindows(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setGeolocationEnabled(true);
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE);
        webSetting.setPluginState(WebSettings.PluginState.ON_DEMAND);
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        String ua = webSetting.getUserAgentString();
        // The stock user agent is kept and extended with an app tag and
        // MyApplication.getVersion(), so requests carry both.
        webSetting.setUserAgentString(ua + ";  BaoShan/wenhuayun/" + MyApplication.getVersion() + " platform/android/");

        // Needs webview assigned above, because the progress bar is added as a child of the
        // WebView and the chrome client is set on it there.
        setPregress();
        ContentUtil.makeLog("loadUrl", url);
        // This first page comes from loadUrl directly; the client set below only handles
        // navigations the page itself starts.
        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                ContentUtil.makeLog("拦截URL", url);
                Intent intent = new Intent(mContext, NativeWebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                // Returning true stops the WebView from loading the URL itself, so each followed
                // link opens a new NativeWebViewActivity and this page stays where it is.
                return true;
            }
        });
        setListeners();
    }

    private void setListeners() {
        swipeLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                webview.reload();
                // The spinner is stopped as soon as reload is requested rather than when the page
                // finishes; load progress is shown by the bar from setPregress instead.
                swipeLayout.setRefreshing(false);

            }
        });
    }

    //加载进度
    private void setPregress() {
        // A horizontal bar, full width and 10 pixels high, placed inside the WebView as a child
        // view.
        progressbar = new ProgressBar(
                mContext, null,
                android.R.attr.progressBarStyleHorizontal);
        progressbar.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 10));
        Drawable drawable = getResources().getDrawable(
                R.drawable.webview_progress_bar_statesl);
        progressbar.setProgressDrawable(drawable);
        webview.addView(progressbar);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden only at exactly 100; any lower value, such as 0 at the start
                // of a reload, shows it again.
                progressbar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
                progressbar.setProgress(newProgress);
            }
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

    }

    @Override
    public void loadDataError(Throwable e, String requestTag) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (webview != null) {
            // Loading a blank page first stops the current page before the WebView is destroyed;
            // the null check covers a fragment destroyed before setViews ran.
            webview.loadUrl("about:blank");
            webview.destroy();
        }
    }
}
