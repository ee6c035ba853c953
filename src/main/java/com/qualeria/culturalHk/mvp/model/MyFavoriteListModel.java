/*
 * Requests one page of a user's favorites of one collectType from Me_MyFavoriteListService, with
 * paging passed as Strings and all four values forwarded unchanged.
 */
package com.qualeria.culturalHk.mvp.model;

import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.MyFavoriteListBean;
import com.qualeria.culturalHk.service.Me_MyFavoriteListService;

import io.reactivex.Flowable;

public class MyFavoriteListModel extends BaseModel {
    Me_MyFavoriteListService service = networkManager.getRetrofit("http://api-main.example/").create(Me_MyFavoriteListService.class);

    public Flowable<MyFavoriteListBean> post(String pageIndex, String pageNum, String userId, String collectType) {
        return service.getBeforeNews(pageIndex, pageNum, userId, collectType);
    }
}
