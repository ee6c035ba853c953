/*
 * Venue tag list reply of msg, status and tag id/name pairs, shaped like TeamTagBean.
 */
package com.qualeria.culturalHk.entity;

import com.qualeria.culturalHk.base.BaseBean;

import java.util.ArrayList;

public class VenueTagBean extends BaseBean {

    private String msg;
    private String status;
    /**
     * Package-private, no setter; getData returns this list itself.
     */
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
     * Non-static inner class, tied to a VenueTagBean instance.
     */
    public class Datainfo {
        private String tagId;
        private String tagName;

        public String getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }
    }
}
