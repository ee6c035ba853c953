/*
 * Holds a list response of status, message and Datainfo entries that give an id, name, host unit,
 * start time and cover URL, all as Strings. The two toString overrides nest, so printing the outer
 * bean prints the fields of every entry.
 */
package com.qualeria.culturalHk.entity;

import com.qualeria.culturalHk.base.BaseBean;

import java.util.ArrayList;

public class WenderfulListBean extends BaseBean {

    private String msg;
    private String status;
    /**
     * Package-private and null until setData runs; getData returns this same list, not a copy.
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
     * Prints status before msg, unlike the field order, and data goes through ArrayList.toString,
     * which calls Datainfo.toString on each entry. Example: status "1", msg "ok" and one entry
     * with reviewId "7" give WenderfulListBean{status='1', msg='ok', data=[Datainfo{reviewId='7',
     * ...}]}, while a null list prints data=null.
     */
    @Override
    public String toString() {
        return "WenderfulListBean{" +
                "status='" + status + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Inner (non-static) class, so each instance needs an enclosing WenderfulListBean.
     */
    public class Datainfo {
        private String reviewId;
        private String reviewName;
        private String reviewHostUnit;
        private String reviewStartTime;
        private String reviewCoverUrl;

        public String getReviewId() {
            return reviewId;
        }

        public void setReviewId(String reviewId) {
            this.reviewId = reviewId;
        }

        public String getReviewName() {
            return reviewName;
        }

        public void setReviewName(String reviewName) {
            this.reviewName = reviewName;
        }

        public String getReviewHostUnit() {
            return reviewHostUnit;
        }

        public void setReviewHostUnit(String reviewHostUnit) {
            this.reviewHostUnit = reviewHostUnit;
        }

        public String getReviewStartTime() {
            return reviewStartTime;
        }

        public void setReviewStartTime(String reviewStartTime) {
            this.reviewStartTime = reviewStartTime;
        }

        public String getReviewCoverUrl() {
            return reviewCoverUrl;
        }

        public void setReviewCoverUrl(String reviewCoverUrl) {
            this.reviewCoverUrl = reviewCoverUrl;
        }

        /**
         * Null fields print as null inside the quotes, so a missing value looks the same as the
         * literal text null.
         */
        @Override
        public String toString() {
            return "Datainfo{" +
                    "reviewId='" + reviewId + '\'' +
                    ", reviewName='" + reviewName + '\'' +
                    ", reviewHostUnit='" + reviewHostUnit + '\'' +
                    ", reviewStartTime='" + reviewStartTime + '\'' +
                    ", reviewCoverUrl='" + reviewCoverUrl + '\'' +
                    '}';
        }
    }
}
