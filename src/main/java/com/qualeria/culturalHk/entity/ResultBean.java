/*
 * Reply with untyped data; NativeWebViewActivity reads only its msg and its status, which it
 * compares with "200".
 */
package com.qualeria.culturalHk.entity;

import com.qualeria.culturalHk.base.BaseBean;

public class ResultBean extends BaseBean {

    private String msg;
    private String status;
    Object data;

    public String getMsg() {
        return msg;
    }

    public String getStatus() {
        return status;
    }

    public Object getData() {
        return data;
    }
}
