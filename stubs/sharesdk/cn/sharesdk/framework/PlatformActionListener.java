// Stand-in for ShareSDK (no registry serves it), a social sign-in and sharing service: what this app calls.
package cn.sharesdk.framework;

import java.util.HashMap;

/** The outcome of a sign-in or a share on a platform. */
public interface PlatformActionListener {
    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
