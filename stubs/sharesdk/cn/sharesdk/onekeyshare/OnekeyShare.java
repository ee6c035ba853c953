// Stand-in for ShareSDK (no registry serves it), a social sign-in and sharing service: what this app calls.
package cn.sharesdk.onekeyshare;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import java.util.HashMap;

/**
 * One-tap sharing. show() reports to the callback the outcome and the platform that a run or a test
 * chose with chooseOutcome; with none chosen the user cancels. A completed share hands the callback
 * what was shared.
 */
public class OnekeyShare {
    public static final int COMPLETE = 1;
    public static final int ERROR = 2;
    public static final int CANCEL = 3;
    private static String chosenPlatform;
    private static int chosenOutcome = CANCEL;
    private final HashMap<String, Object> params = new HashMap<>();
    private PlatformActionListener callback;

    /** A run or a test says where the user shares and how it ends. */
    public static void chooseOutcome(String platformName, int outcome) {
        chosenPlatform = platformName;
        chosenOutcome = outcome;
    }

    public void disableSSOWhenAuthorize() {
        params.put("sso", false);
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        Platform platform = ShareSDK.getPlatform(chosenPlatform == null ? "" : chosenPlatform);
        if (chosenOutcome == COMPLETE) {
            callback.onComplete(platform, 9, params);
        } else if (chosenOutcome == ERROR) {
            callback.onError(platform, 9, new RuntimeException(platform.getName() + ": share failed"));
        } else {
            callback.onCancel(platform, 9);
        }
    }
}
