// Stand-in for ShareSDK (no registry serves it), a social sign-in and sharing service: what this app calls.
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * A social platform. The sign-in answers with the account that a run or a test gave
 * ShareSDK.giveAccount for this platform; with none given it reports an error.
 */
public class Platform {
    public static final int ACTION_USER_INFOR = 8;
    private final String name;
    private PlatformDb db;
    private PlatformActionListener listener;

    Platform(String name, PlatformDb db) {
        this.name = name;
        this.db = db;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /** Signs in and asks for the account; user null means the signed-in one. */
    public void showUser(String user) {
        if (db == null) {
            listener.onError(this, ACTION_USER_INFOR, new IllegalStateException(name + ": no account signed in"));
        } else {
            listener.onComplete(this, ACTION_USER_INFOR, new HashMap<String, Object>());
        }
    }
}
