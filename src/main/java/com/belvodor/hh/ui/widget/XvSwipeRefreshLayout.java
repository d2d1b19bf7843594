/*
 * Refresh layout that leaves horizontal drags to its children. onInterceptTouchEvent records where
 * each gesture starts, and once a move is farther than the touch slop and more horizontal than
 * vertical it stops intercepting for the rest of that gesture. In every other case the decision
 * falls to SwipeRefreshLayout.
 */
package com.belvodor.hh.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that leaves horizontal drags (banners, pagers) to its children.
 */
public class XvSwipeRefreshLayout extends SwipeRefreshLayout {
    /**
     * Platform minimum distance in pixels before a movement counts as a drag.
     */
    private final int mTouchSlop;
    private float mStartX;
    private float mStartY;
    private boolean mDraggingX;

    public XvSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public XvSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartX = ev.getX();
                mStartY = ev.getY();
                mDraggingX = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is judged horizontal, every later move skips the parent logic
                // until the next down, up or cancel resets the flag.
                if (mDraggingX) return false;
                float dx = Math.abs(ev.getX() - mStartX);
                // Both tests measure from the down point, e.g. with a slop of 8, moving 20 px
                // right and 5 px down marks the gesture horizontal, while 20 right and 30 down
                // does not.
                if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mStartY)) {
                    mDraggingX = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDraggingX = false;
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
