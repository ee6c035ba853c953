/*
 * Serves HomeActivity by starting one network request per public method: banners, the home
 * activity list, venue, activity, team and review lists, tags, areas, brand and user info. Every
 * method follows the same pattern. It calls post on a model held in a final field and passes the
 * resulting Flowable to addSubscription, together with the subscriber returned by requestInterFace
 * for the caller's request code. The presenter keeps no other state, so the caller chooses the
 * code that identifies each request.
 */
package com.qualeria.culturalHk.mvp.presenter.App;

import com.qualeria.culturalHk.base.BasePresenter;
import com.qualeria.culturalHk.mvp.model.ActTagModel;
import com.qualeria.culturalHk.mvp.model.ActivityListModel;
import com.qualeria.culturalHk.mvp.model.Activity_Venue_AreaListModel;
import com.qualeria.culturalHk.mvp.model.AreaListModel;
import com.qualeria.culturalHk.mvp.model.HomeActListModel;
import com.qualeria.culturalHk.mvp.model.HomeBannerModel;
import com.qualeria.culturalHk.mvp.model.HomeBrandModel;
import com.qualeria.culturalHk.mvp.model.TeamListModel;
import com.qualeria.culturalHk.mvp.model.UserInfoModel;
import com.qualeria.culturalHk.mvp.model.VenueListModel;
import com.qualeria.culturalHk.mvp.model.VenueTagModel;
import com.qualeria.culturalHk.mvp.model.WenderfulListModel;
import com.qualeria.culturalHk.mvp.view.App.HomeActivity;

public class HomePresenter extends BasePresenter<HomeActivity> {

    /**
     * Each model is created along with the presenter and reused for every call of the method that
     * uses it.
     */
    private final HomeBannerModel homebannerModel = new HomeBannerModel();
    private final HomeActListModel homeActListModel = new HomeActListModel();
    private final VenueListModel venueListModel = new VenueListModel();
    private final ActivityListModel activityListModel = new ActivityListModel();
    private final TeamListModel teamListModel = new TeamListModel();
    private final WenderfulListModel wenderfulModel = new WenderfulListModel();
    private final ActTagModel actVenueTagModel = new ActTagModel();
    private final VenueTagModel venueTagModel = new VenueTagModel();
    private final AreaListModel areaModel = new AreaListModel();
    private final Activity_Venue_AreaListModel activityOrVenueAreaModel = new Activity_Venue_AreaListModel();
    private final HomeBrandModel homeBrandModel = new HomeBrandModel();
    private final UserInfoModel userInfoModel=new UserInfoModel();
    @Override
    public void onStart() {

    }

    @Override
    public void onPause() {

    }

    public void getHomeBanner(String advertPostion, String advertType, String code) {
        // The banner position and type go to the model unchanged.
        addSubscription(homebannerModel.post(advertPostion, advertType), requestInterFace(code));
    }

    public void getHomeActList(String code) {
        addSubscription(homeActListModel.post(), requestInterFace(code));
    }

    public void getVenueList(String code, String pageIndex, String pageNum, String tagId){
        // An empty venue name is passed, so from this screen only the paging and tag arguments
        // vary; SearchPresenter supplies a real name through the same model.
        addSubscription(venueListModel.post(pageIndex, pageNum, tagId, ""), requestInterFace(code));
    }
    public void getActivityList(String code, String pageIndex, String pageNum, String tagId, String sortType, String activityIsReservation){
        // Uses the five-argument post of ActivityListModel, which adds sort type and reservation
        // flag to paging and tag; SearchPresenter uses the three-argument form.
        addSubscription(activityListModel.post(pageIndex, pageNum, tagId,sortType, activityIsReservation), requestInterFace(code));
    }
    public void getTeamList(String code, String pageIndex, String pageNum, String userId, String clubType, String activityAreaName, String orderBy) {
        // The six arguments after code reach the model unchanged and in the same order.
        addSubscription(teamListModel.post(pageIndex, pageNum, userId, clubType, activityAreaName, orderBy), requestInterFace(code));
    }
    public void getwenderfulList(String code, String pageIndex, String pageNum, String reviewTypeId, String activityAreaId) {
        addSubscription(wenderfulModel.post(pageIndex, pageNum, reviewTypeId, activityAreaId), requestInterFace(code));
    }
    public void getActVenueTag(String code, String type, String userId) {
        addSubscription(actVenueTagModel.post(), requestInterFace(code));
    }
    public void getActVenueTag(String code) {
        addSubscription(actVenueTagModel.post(), requestInterFace(code));
    }

    public void getAreaList(String code,String type){
        // type passes straight to the model, as in getActOrVenueAreaList, but the two methods use
        // different model classes.
        addSubscription(areaModel.post(type), requestInterFace(code));
    }
    public void getActOrVenueAreaList(String code,String type){
        addSubscription(activityOrVenueAreaModel.post(type), requestInterFace(code));
    }

    public void getVenueTagList(String code){
        addSubscription(venueTagModel.post(), requestInterFace(code));
    }
    /**
     * The parameter is named reqcode here, but it plays the same role as code in the other
     * methods.
     */
    public void getHGmeBrand(String reqcode){
        addSubscription(homeBrandModel.post(), requestInterFace(reqcode));
    }

    public void getUserInfo(String code,String userId){
        addSubscription(userInfoModel.post(userId), requestInterFace(code));
    }


}
