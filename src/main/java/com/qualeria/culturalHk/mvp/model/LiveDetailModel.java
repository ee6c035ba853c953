/*
 * Sends a live activity id as a JSON request body rather than as separate parameters. The base URL
 * comes from GlobalConsts.SH_IP instead of a literal.
 */
package com.qualeria.culturalHk.mvp.model;

import com.google.gson.Gson;
import com.qualeria.culturalHk.application.GlobalConsts;
import com.qualeria.culturalHk.base.BaseModel;
import com.qualeria.culturalHk.entity.ResultBean;
import com.qualeria.culturalHk.service.LiveDetailService;
import com.qualeria.culturalHk.util.ContentUtil;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LiveDetailModel extends BaseModel {
    LiveDetailService service = networkManager.getRetrofit(GlobalConsts.SH_IP).create(LiveDetailService.class);

    public Flowable<ResultBean> post(String liveActivityId) {

        // The single-entry map is serialized by Gson, so liveActivityId "12" becomes
        // {"liveActivityId":"12"}; the JSON is logged before it is sent.
        Map<String, String> map = new HashMap<>();
        map.put("liveActivityId", liveActivityId);

        Gson g = new Gson();
        String jsonStr = g.toJson(map);
        ContentUtil.makeLog("参数json", jsonStr);

        // Declaring the body as JSON with UTF-8 lets the server read it as a JSON object rather
        // than as form fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonStr);

        return service.getBeforeNews(body);
    }
}
