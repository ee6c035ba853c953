package com.qualeria.culturalHk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.andexert.library.RippleView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.shadows.ShadowToast;

import stubserver.ApiServer;

/** Helpers that the screen tests share. */
public class TestUtil {

    /** Starts the stand-in API server on a free port and points the app at it. */
    public static ApiServer startServer() throws IOException {
        ApiServer server = new ApiServer(0);
        System.setProperty("culturalHk.server", server.url());
        return server;
    }

    /** Text of the latest toast that ContentUtil.makeToast showed. */
    public static String toast() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(R.id.text)).getText().toString();
    }

    /** Ends a tap on a RippleView: its listener fires when the ripple has been drawn to the end. */
    public static void tap(RippleView view) throws Exception {
        Field field = RippleView.class.getDeclaredField("onCompletionListener");
        field.setAccessible(true);
        ((RippleView.OnRippleCompleteListener) field.get(view)).onComplete(view);
    }

    /** Runs the main looper until the condition holds: answers come from the io threads. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
    }
}
