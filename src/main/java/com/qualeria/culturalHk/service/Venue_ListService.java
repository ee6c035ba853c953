/*
 * Retrofit endpoint that form-posts paging fields, a tag id and a venue name to venueList.do and
 * emits a VenueListBean; Retrofit leaves null fields out of the form.
 */
package com.qualeria.culturalHk.service;

import com.qualeria.culturalHk.entity.VenueListBean;

import io.reactivex.Flowable;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface Venue_ListService {
    @FormUrlEncoded
    @POST("appVenue/venueList.do")
    Flowable<VenueListBean> getBeforeNews(@Field("pageIndex") String pageIndex, @Field("pageNum") String pageNum, @Field("tagId") String tagId, @Field("venueName") String venueName);
}
