/*
 * Runs searches from SearchActivity against the same venue and activity list models that
 * HomePresenter uses, here filtering by name.
 */
package com.qualeria.culturalHk.mvp.presenter.App;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.model.ActivityListModel;
import com.qualeria.culturalHk.mvp.model.VenueListModel;
import com.qualeria.culturalHk.mvp.view.App.SearchActivity;

public class SearchPresenter extends BasePresenter<SearchActivity> {

    private final ActivityListModel activityListModel = new ActivityListModel();
    private final VenueListModel venueListModel = new VenueListModel();
    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }
    public void getVenueList(String code, String pageIndex, String pageNum, String tagId, String venueName){
        // Unlike HomePresenter, this passes the caller's venueName through instead of an empty
        // one.
        addSubscription(venueListModel.post(pageIndex, pageNum, tagId, venueName), requestInterFace(code));
    }
    public void getActivityList(String code, String pageIndex, String pageNum,String activityName){
        // Uses the three-argument post of ActivityListModel, with the activity name in place of
        // HomePresenter's tag, sort and reservation filters.
        addSubscription(activityListModel.post(pageIndex, pageNum, activityName), requestInterFace(code));
    }
}
