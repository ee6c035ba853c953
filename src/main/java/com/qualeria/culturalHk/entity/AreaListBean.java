/*
 * Area list reply of msg, status and id/name pairs; ActOrVenueAreaBean extends it unchanged to
 * reuse the same shape.
 */
package com.qualeria.culturalHk.entity;

import com.qualeria.culturalHk.base.BaseBean;

import java.util.ArrayList;

public class AreaListBean extends BaseBean {

    private String msg;
    private String status;
    ArrayList<Datainfo> data;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public ArrayList<Datainfo> getData() {
        return data;
    }

    /**
     * Non-static inner class: creating one in code needs an AreaListBean instance.
     */
    public class Datainfo {
        private String areaId;
        private String areaName;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }
    }
}
