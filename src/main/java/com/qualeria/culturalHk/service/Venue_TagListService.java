/*
 * Retrofit endpoint that posts to venueTagList.do with no fields and emits a VenueTagBean.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.VenueTagBean;

import io.reactivex.Flowable;
import retrofit2.http.POST;

public interface Venue_TagListService {
    @POST("appVenue/venueTagList.do")
    Flowable<VenueTagBean> getBeforeNews();
}
