/*
 * Tests custom views inside a plain Robolectric activity: CustomSwipeLoadLayout with a
 * CustomRefreshView header over a ListView, CustomToast given a container, and the sliding
 * CustomFrameLayoutWithDelbutton row. The swipe tests rebuild the layout, count listener calls in
 * calls and follow the header text through its states. The looper is idled so that posted layout
 * and animation work has run before each check.
 */
package com.qualeria.culturalHk.customView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.qualeria.culturalHk.R;
import com.qualeria.culturalHk.TestUtil;
import com.qualeria.culturalHk.customView.pullToRefresh.CustomRefreshView;
import com.qualeria.culturalHk.customView.pullToRefresh.CustomSwipeLoadLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Index 0 counts refresh callbacks and index 1 counts load-more callbacks.
     */
    private final int[] calls = new int[2];
    private CustomSwipeLoadLayout layout;
    private TextView headerText;

    /**
     * The looper is idled after setContentView so layout has happened before any touch arrives.
     */
    private void buildSwipeLayout() {
        layout = new CustomSwipeLoadLayout(activity, Robolectric.buildAttributeSet().build());
        CustomRefreshView header = new CustomRefreshView(activity);
        layout.addView(header);
        layout.addView(new ListView(activity));
        headerText = header.findViewById(R.id.refresh_tv);
        layout.setOnRefreshListener(() -> calls[0]++);
        layout.setOnLoadMoreListener(() -> calls[1]++);
        activity.setContentView(layout);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Sends a down at y 10, a move a quarter of the way, a move the full way, then an up, all at
     * one timestamp; a negative toY drags upward, and drag(80) moves to 30 then 90.
     */
    private void drag(float toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 10 + toY / 4, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, 10 + toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, 10 + toY, 0));
    }

    @Test
    public void swipeLayoutRefreshesAndLoadsMore() {
        buildSwipeLayout();
        // Setting either state to true from code fires its listener once, as the counts of 1 below
        // show.
        layout.setRefreshing(true);
        assertEquals("正在刷新", headerText.getText().toString());
        assertTrue(layout.isRefreshing());
        layout.setRefreshing(false);
        assertEquals("完成", headerText.getText().toString());
        // "完成" becomes "重置" only after the looper runs for 300 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("重置", headerText.getText().toString());

        layout.setLoadingMore(true);
        assertTrue(layout.isLoadingMore());
        layout.setLoadingMore(false);
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);

        // While disabled, both setters leave the state unchanged and fire nothing.
        layout.setRefreshEnabled(false);
        layout.setLoadMoreEnabled(false);
        layout.setRefreshing(true);
        layout.setLoadingMore(true);
        assertFalse(layout.isRefreshing() || layout.isLoadingMore());
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);
    }

    @Test
    public void pullRefreshesOnlyPastTheTrigger() {
        buildSwipeLayout();
        // An 80-pixel pull stays below the refresh trigger; 400 pixels passes it and refreshes
        // once; a 200-pixel upward drag loads more.
        drag(80);
        assertFalse(layout.isRefreshing());
        assertEquals("重置", headerText.getText().toString());
        drag(400);
        assertTrue(layout.isRefreshing());
        assertEquals(1, calls[0]);
        layout.setRefreshing(false);
        drag(-200);
        assertTrue(layout.isLoadingMore());
        assertEquals(1, calls[1]);
    }

    @Test
    public void toastOnAContainerLeavesItAlone() {
        FrameLayout container = new FrameLayout(activity);
        // Given a container, the toast adds no child to it but still shows the text, which
        // TestUtil.toast reads back.
        CustomToast.createToastConfig().ToastShow(activity, container, "已取消");
        assertEquals(0, container.getChildCount());
        assertEquals("已取消", TestUtil.toast());
    }

    @Test
    public void deleteRowOpensAndCloses() {
        CustomFrameLayoutWithDelbutton row = new CustomFrameLayoutWithDelbutton(activity);
        View detail = new View(activity);
        // The row acts on the child with this id, here 300 pixels wide.
        detail.setId(R.id.myfavorite_detail);
        row.addView(detail, new FrameLayout.LayoutParams(300, 60));
        activity.setContentView(row);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) detail.getLayoutParams();

        // A move of -120 opens the row once the animation ends: margins of -120 and 120 shift the
        // child 120 pixels left, and the delete button counts as shown.
        row.moveCoverView(-120);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(row.isShowDeleteButton);
        assertEquals(-120, params.leftMargin);
        assertEquals(120, params.rightMargin);

        row.moveCoverView(120);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        assertFalse(row.isShowDeleteButton);
        assertEquals(0, params.leftMargin);

        row.moveCoverView(-120);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(400));
        // restoreView closes an open row without a move.
        row.restoreView();
        assertFalse(row.isShowDeleteButton);
        assertEquals(0, params.leftMargin);
    }
}
