/*
 * Presenter bound to MyCommentActivity that issues no requests; both required lifecycle hooks do
 * nothing.
 */
package com.qualeria.culturalHk.mvp.presenter.Me;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.view.Me.MyCommentActivity;

public class MyCommentPresenter extends BasePresenter<MyCommentActivity> {
    @Override
    public void onStart() {

    }


    @Override
    public void onPause() {

    }

}
