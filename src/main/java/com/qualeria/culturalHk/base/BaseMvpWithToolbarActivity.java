/*
 * Activity base that wires in a toolbar. setupViews calls setToolbarView and shows the back icon,
 * and setListeners makes that icon finish the activity with its animation. setTitleText writes the
 * title. The layout id, presenter and view callbacks are left as zero, null or empty for
 * subclasses to override.
 */
package com.qualeria.culturalHk.base;

import android.os.Bundle;
import android.view.View;

public class BaseMvpWithToolbarActivity<
        V extends IBaseView, T extends BasePresenter<V>>
        extends BaseMvpActivity{


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initialized() {

    }

    @Override
    protected void setupViews(Bundle savedInstanceState) {
        setToolbarView();
        // Requires the layout to provide the back icon, since backIv is used here without a null
        // check.
        backIv.setVisibility(View.VISIBLE);
    }

    protected void setTitleText(String title){
        // Looks up the widgets on demand, so the title can be set even before setupViews runs; the
        // second check skips the write when the layout has no title view.
        if(titleTv==null) {
            setToolbarView();
        }
        if(titleTv!=null){
            titleTv.setText(title);

        }

    }
    @Override
    protected void setListeners() {

        // Uses the same on-demand lookup as setTitleText, so listeners can be attached whatever
        // the call order.
        if(backIv==null) {
            setToolbarView();
        }
        if(backIv!=null){
            backIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The qualified this reaches the activity from inside the anonymous listener.
                    BaseMvpWithToolbarActivity.this.finishHasAnim();
                }
            });

        }

    }

    @Override
    public BasePresenter initPresenter() {

        return null;
    }

    @Override
    public void showProgress(String code) {

    }

    @Override
    public void hideProgress(String code) {

    }

    @Override
    public void loadDataSuccess(Object callBack, String code) {

    }

}
