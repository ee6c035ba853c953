/*
 * Reply to the version check, whose data carries the newest version number, its description and
 * the download URL.
 */
package com.qualeria.culturalHk.entity;

import com.qualeria.culturalHk.base.BaseBean;

public class AppVersionBean extends BaseBean {

    private String msg;
    private String status;
    Datainfo data;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    /**
     * FirstPageActivity reads a null result here as no newer version and goes straight home.
     */
    public Datainfo getData() {
        return data;
    }

    public class Datainfo {
        private String versionNo;
        private String updateDescription;
        private String updateUrl;

        public String getVersionNo() {
            return versionNo;
        }

        public String getUpdateDescription() {
            return updateDescription;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }
    }
}
