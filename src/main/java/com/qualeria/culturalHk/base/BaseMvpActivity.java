/*
 * Base of the app's MVP screens. Subclasses give the layout id, the presenter and three setup
 * hooks. In return they inherit toolbar lookup, animated open and close, a default error toast and
 * forwarding of each lifecycle step to the presenter.
 */
package com.qualeria.culturalHk.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.customView.CustomRippleView;
import com.qualeria.culturalHk.util.ContentUtil;

/**
 * Base screen: onCreate sets the layout, creates and attaches the presenter, then runs setupViews,
 * initialized and setListeners in that order. The lifecycle goes on to the presenter.
 */
public abstract class BaseMvpActivity<V extends IBaseView, T extends BasePresenter<V>> extends AppCompatActivity implements IBaseView {

    public T presenter;
    public TextView titleTv;
    public ImageView backIv;
    public ImageView commitIv;
    public CustomRippleView backRv;
    public CustomRippleView commitRv;
    public TextView backTv;
    public TextView commitTv;
    public Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Created before the hooks run, so setupViews, initialized and setListeners may already
        // call the presenter. A null presenter is allowed, and every forward below checks for it.
        presenter = initPresenter();
        if (presenter != null) {
            // Unchecked cast: V erases to IBaseView, which this class implements, so it cannot
            // fail here; each subclass names itself as V.
            presenter.attach((V) this);
        }
        // Views found in setupViews are used by initialized, so this order must hold.
        setupViews(savedInstanceState);
        initialized();
        setListeners();
    }

    protected abstract int getLayoutId();

    protected abstract void setupViews(Bundle savedInstanceState);

    protected abstract void initialized();

    protected abstract void setListeners();

    public abstract T initPresenter();

    /**
     * findViewById returns null for any id the layout lacks, so a layout may leave out parts of the
     * toolbar.
     */
    public void setToolbarView() {
        // Call only after setContentView, as subclasses do from setupViews.
        toolbar = findViewById(R.id.toolbar);
        titleTv = findViewById(R.id.toolbar_title_tv);
        backRv = findViewById(R.id.toolbar_back_rv);
        commitRv = findViewById(R.id.toolbar_commit_rv);
        backIv = findViewById(R.id.toolbar_back_iv);
        commitIv = findViewById(R.id.toolbar_commit_iv);
        backTv = findViewById(R.id.toolbar_back_tv);
        commitTv = findViewById(R.id.toolbar_commit_tv);
    }

    public void finishHasAnim() {
        finish();
        // Must follow finish so the custom animation applies to this close.
        overridePendingTransition(R.anim.login_ani_enter, R.anim.login_ani_exist);
    }

    public void startActivityHasAnim(Intent intent) {
        startActivity(intent);
        overridePendingTransition(R.anim.login_ani_enter, R.anim.login_ani_exist);
    }

    @Override
    public void loadDataError(Throwable throwable, String code) {
        // Ignores the throwable and code; screens that need other handling override it.
        ContentUtil.makeToast(this, "请求失败，请检查网络");
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) presenter.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) presenter.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) presenter.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (presenter != null) presenter.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // onDestroy runs before dettach so the presenter gets its last callback while still
            // attached.
            presenter.onDestroy();
            presenter.dettach();
        }
    }
}
