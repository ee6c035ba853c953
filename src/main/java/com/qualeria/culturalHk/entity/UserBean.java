/*
 * Reply with one user's id, name, sex, phone and avatar URL; MyApplication saves its Datainfo to
 * the preferences as JSON.
 */
package com.qualeria.culturalHk.entity;

import com.qualeria.culturalHk.base.BaseBean;

public class UserBean extends BaseBean {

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
        /**
         * Every field starts as "", so a Datainfo built with new reads as not logged in through
         * MyApplication.islogin.
         */
        private String userId = "";
        private String userName = "";
        private String userSex = "";
        private String userTelephone = "";
        private String userHeadImgUrl = "";

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserSex() {
            return userSex;
        }

        /**
         * Only sex and name have setters; the other fields change only when a new Datainfo is
         * parsed or built.
         */
        public void setUserSex(String userSex) {
            this.userSex = userSex;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserTelephone() {
            return userTelephone;
        }

        public String getUserHeadImgUrl() {
            return userHeadImgUrl;
        }
    }
}
