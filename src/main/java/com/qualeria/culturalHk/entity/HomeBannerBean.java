/*
 * Carries a banner response made of a message, a status and a list of Datainfo entries, each with
 * image, link, link-type, URL and sort strings. Every value is kept as a String and returned
 * exactly as its setter stored it, with no parsing or checks.
 */
package com.qualeria.culturalHk.entity;

import com.qualeria.culturalHk.base.BaseBean;

import java.util.ArrayList;

public class HomeBannerBean extends BaseBean {

    private String msg;
    private String status;
    /**
     * Package-private and null until setData runs; getData returns this same list object, so
     * changes made through it change the bean.
     */
    ArrayList<Datainfo> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ArrayList<Datainfo> getData() {
        return data;
    }

    public void setData(ArrayList<Datainfo> data) {
        this.data = data;
    }

    /**
     * Inner (non-static) class, so in Java code a Datainfo can only be created through an
     * enclosing HomeBannerBean instance.
     */
    public class Datainfo {
        private String advertImgUrl;
        private String advertLink;
        private String advertLinkType;

        public String getAdvertLink() {
            return advertLink;
        }

        public void setAdvertLink(String advertLink) {
            this.advertLink = advertLink;
        }

        public String getAdvertLinkType() {
            return advertLinkType;
        }

        public void setAdvertLinkType(String advertLinkType) {
            this.advertLinkType = advertLinkType;
        }

        public String getAdvertUrl() {
            return advertUrl;
        }

        public void setAdvertUrl(String advertUrl) {
            this.advertUrl = advertUrl;
        }

        private String advertUrl;
        private String advertSort;

        public String getAdvertSort() {
            return advertSort;
        }

        public void setAdvertSort(String advertSort) {
            this.advertSort = advertSort;
        }

        public String getAdvertImgUrl() {
            return advertImgUrl;
        }

        public void setAdvertImgUrl(String advertImgUrl) {
            this.advertImgUrl = advertImgUrl;
        }
    }
}
