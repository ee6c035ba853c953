// Stand-in for ShareSDK (no registry serves it), a social sign-in and sharing service: what this app calls.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
