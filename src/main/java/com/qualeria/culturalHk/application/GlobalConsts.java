/*
 * Holds the base address of the live-streaming interface as a constant.
 */
package com.qualeria.culturalHk.application;

public class GlobalConsts {
    //直播接口地址
    public static final String SH_IP = "http://api-live.example/";
}
