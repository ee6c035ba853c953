// Stand-in for ShareSDK (no registry serves it), a social sign-in and sharing service: what this app calls.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {
    private static final Map<String, PlatformDb> accounts = new HashMap<>();

    /** A run or a test says which account signs in on the platform; null for none. */
    public static void giveAccount(String platformName, PlatformDb account) {
        accounts.put(platformName, account);
    }

    public static Platform getPlatform(String name) {
        return new Platform(name, accounts.get(name));
    }
}
