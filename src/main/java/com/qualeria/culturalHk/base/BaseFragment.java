/*
 * Abstract fragment base that keeps a title string and public references to the shared toolbar
 * widgets. Subclasses fill those references from their inflated root view through setToolbarView.
 */
package com.qualeria.culturalHk.base;

import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.customView.CustomRippleView;

public abstract class  BaseFragment extends Fragment implements IBaseView {

    public TextView titleTv;
    public ImageView backIv;
    public ImageView commitIv;
    public CustomRippleView backRv;
    public CustomRippleView commitRv;
    public TextView backTv;
    public TextView commitTv;
    /**
     * Starts as an empty string, so getTitle returns a usable value before setTitle is first
     * called.
     */
    public String title="";
    public Toolbar toolbar;



    public void setTitle(String title) {
        this.title = title;
    }
    public String  getTitle(){return title;}

    /**
     * Looks up each toolbar widget by id inside rootView; call it after inflating a layout that
     * includes the toolbar, or the fields stay null.
     */
    public void setToolbarView(View rootView) {
        toolbar=rootView.findViewById(R.id.toolbar);
        titleTv= rootView.findViewById(R.id.toolbar_title_tv);
        backRv=rootView.findViewById(R.id.toolbar_back_rv);
        commitRv=rootView.findViewById(R.id.toolbar_commit_rv);
        backIv=rootView.findViewById(R.id.toolbar_back_iv);
        commitIv=rootView.findViewById(R.id.toolbar_commit_iv);
        backTv=rootView.findViewById(R.id.toolbar_back_tv);
        commitTv=rootView.findViewById(R.id.toolbar_commit_tv);
    }
}
