/*
 * Loads venue pages and venue tags through two models, each request labelled by the caller's code
 * through requestInterFace.
 */
package com.qualeria.culturalHk.mvp.presenter.Me;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.model.VenueListModel;
import com.qualeria.culturalHk.mvp.model.VenueTagModel;
import com.qualeria.culturalHk.mvp.view.Map.MapActivity;

public class MapPresenter extends BasePresenter<MapActivity> {
    private final VenueListModel venueListModel = new VenueListModel();
    private final VenueTagModel venueTagModel = new VenueTagModel();

    @Override
    public void onStart() {


    }

    @Override
    public void onPause() {

    }

    /**
     * The paging values and tagId pass straight through as strings; the model's fourth argument is
     * always an empty string here, so callers cannot set it.
     */
    public void getVenueList(String code, String pageIndex, String pageNum, String tagId) {
        addSubscription(venueListModel.post(pageIndex, pageNum, tagId, ""), requestInterFace(code));
    }

    public void getVenueTagList(String code) {
        addSubscription(venueTagModel.post(), requestInterFace(code));
    }
}
