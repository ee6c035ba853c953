package com.qualeria.culturalHk.application;

/**
 * Flags that one screen sets and another reads when it comes back to the front.
 */
public class StaticBean {
    //登录状态改变后，网页回到前台时重新加载 WebViewRefreshUrl
    public static boolean UserLoginUpdata = false;
    //用户标签修改后，首页重新加载
    public static boolean UserTagHasUpdata = false;
    public static String WebViewRefreshUrl = "";
}
