// Stand-in for com.aspsine.swipetoloadlayout (no registry serves it): only what this app calls.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pull-to-refresh and pull-to-load-more container. Its children are a header (the child that is a
 * SwipeRefreshTrigger) above the target (the other child). Pulling the target down past the refresh
 * trigger offset refreshes, pulling it up past the load-more trigger offset loads more; so do
 * setRefreshing(true) and setLoadingMore(true). Either one drives the header and calls its listener,
 * unless it is disabled. Moves are not animated.
 */
public class SwipeToLoadLayout extends ViewGroup {
    private View header;
    private View target;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true;
    private boolean loadMoreEnabled = true;
    private boolean refreshing;
    private boolean loadingMore;
    private int refreshTriggerOffset;
    private int refreshFinalDragOffset;
    private int loadMoreTriggerOffset;
    private int loadMoreFinalDragOffset;
    private int refreshCompleteDelayDuration;
    private int loadMoreCompleteDelayDuration;
    /** How far the target is pulled: down when positive, up when negative. */
    private int offset;
    private float downY;

    private final Runnable reset = new Runnable() {
        @Override
        public void run() {
            offset = 0;
            if (header instanceof SwipeTrigger) {
                ((SwipeTrigger) header).onReset();
            }
            requestLayout();
        }
    };

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Header and target are told apart by type here, and the target is the first other child. The
     * real library instead finds its header, target and footer by the view ids
     * swipe_refresh_header, swipe_target and swipe_load_more_footer.
     */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof SwipeRefreshTrigger) {
            header = child;
        } else if (target == null) {
            target = child;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int w = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        if (target != null) {
            target.measure(w, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        }
        if (header != null) {
            header.measure(w, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (target != null) {
            target.layout(0, offset, r - l, offset + b - t);
        }
        if (header != null) {
            header.layout(0, offset - header.getMeasuredHeight(), r - l, offset);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        float dy = ev.getY() - downY;
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loadingMore && target != null
                && ((dy > 0 && refreshEnabled && !target.canScrollVertically(-1))
                || (dy < 0 && loadMoreEnabled && !target.canScrollVertically(1)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (refreshing || loadingMore) {
                    return true;
                }
                float dy = ev.getY() - downY;
                if (dy > 0 && refreshEnabled) {
                    if (offset <= 0 && header instanceof SwipeTrigger) {
                        ((SwipeTrigger) header).onPrepare();
                    }
                    // The finger's travel is used one to one, capped at the final drag offset. The
                    // real layout scales the pull by a drag ratio before applying it.
                    offset = (int) Math.min(dy, refreshFinalDragOffset);
                    if (header instanceof SwipeTrigger) {
                        ((SwipeTrigger) header).onMove(offset, false, false);
                    }
                } else if (dy < 0 && loadMoreEnabled) {
                    offset = (int) Math.max(dy, -loadMoreFinalDragOffset);
                } else {
                    offset = 0;
                }
                requestLayout();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (refreshing || loadingMore) {
                    return true;
                }
                if (offset >= refreshTriggerOffset && offset > 0) {
                    setRefreshing(true);
                } else if (-offset >= loadMoreTriggerOffset && offset < 0) {
                    setLoadingMore(true);
                } else if (offset != 0) {
                    reset.run();
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    public void setRefreshing(boolean refreshing) {
        if (refreshing == this.refreshing || (refreshing && (!refreshEnabled || loadingMore))) {
            return;
        }
        this.refreshing = refreshing;
        if (refreshing) {
            removeCallbacks(reset);
            offset = refreshTriggerOffset;
            if (header instanceof SwipeTrigger) {
                ((SwipeTrigger) header).onPrepare();
                ((SwipeTrigger) header).onRelease();
            }
            if (header != null) {
                ((SwipeRefreshTrigger) header).onRefresh();
            }
            requestLayout();
            if (refreshListener != null) {
                refreshListener.onRefresh();
            }
        } else {
            if (header instanceof SwipeTrigger) {
                ((SwipeTrigger) header).onComplete();
            }
            postDelayed(reset, refreshCompleteDelayDuration);
        }
    }

    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore == this.loadingMore || (loadingMore && (!loadMoreEnabled || refreshing))) {
            return;
        }
        this.loadingMore = loadingMore;
        if (loadingMore) {
            removeCallbacks(reset);
            // This stub has no footer, so loading more only shifts the target up and calls the
            // listener. The real layout also lays out a load-more footer below the target and
            // drives it through the trigger callbacks.
            offset = -loadMoreTriggerOffset;
            requestLayout();
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        } else {
            postDelayed(reset, loadMoreCompleteDelayDuration);
        }
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setRefreshEnabled(boolean enabled) {
        refreshEnabled = enabled;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setRefreshTriggerOffset(int offset) {
        refreshTriggerOffset = offset;
    }

    public void setRefreshFinalDragOffset(int offset) {
        refreshFinalDragOffset = offset;
    }

    public void setLoadMoreTriggerOffset(int offset) {
        loadMoreTriggerOffset = offset;
    }

    public void setLoadMoreFinalDragOffset(int offset) {
        loadMoreFinalDragOffset = offset;
    }

    public void setRefreshCompleteDelayDuration(int duration) {
        refreshCompleteDelayDuration = duration;
    }

    public void setLoadMoreCompleteDelayDuration(int duration) {
        loadMoreCompleteDelayDuration = duration;
    }

    /** Moves are not animated here, so the duration is not used. */
    public void setLoadMoreCompleteToDefaultScrollingDuration(int duration) {
    }

    /** One style only: the header above the target. */
    public void setSwipeStyle(int style) {
    }
}
