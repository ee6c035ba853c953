package com.qualeria.culturalHk.entity;

import com.qualeria.culturalHk.base.BaseBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Datainfo travels in an Intent, so it is Serializable. status "1" marks a tag the user chose, "2" one not chosen.
 */
public class ActTagBean extends BaseBean {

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

    public class Datainfo implements Serializable {
        private String tagId;
        private String tagName;
        private String status;

        public String getTagId() {
            return tagId;
        }

        public String getTagName() {
            return tagName;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
