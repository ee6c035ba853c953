package com.qualeria.culturalHk;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.andexert.library.RippleView;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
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
        if (ShadowToast.getLatestToast() == null) {
            return "";
        }
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(R.id.text)).getText().toString();
    }

    /** Creates, starts and resumes the screen. */
    public static <A extends Activity> A open(Class<A> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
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
