/*
 * Reply whose data carries only a userId. Unlike UserBean's, that field has no initializer and
 * stays null when unset.
 */
package com.qualeria.culturalHk.entity;

import com.qualeria.culturalHk.base.BaseBean;

public class UserIdBean extends BaseBean {

    private String msg;
    private String status;
    Datainfo data;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public Datainfo getData() {
        return data;
    }

    public class Datainfo {
        private String userId;

        public String getUserId() {
            return userId;
        }
    }
}
