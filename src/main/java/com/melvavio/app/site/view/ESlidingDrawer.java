/*
 * Extends SlidingDrawer with a rightward swipe that drags the handle and content together.
 * Releasing far enough slides them off and closes the drawer; otherwise they slide back.
 * Interception records the down position and claims the gesture once horizontal movement wins.
 * onTouchEvent moves the views with the finger and, on release, starts a Scroller. computeScroll
 * then lays the views out at each scroller position and finishes a pending close.
 */
package com.melvavio.app.site.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;
import android.widget.SlidingDrawer;

import com.melvavio.app.lib.utils.Logger;

public class ESlidingDrawer extends SlidingDrawer {

    /**
     * Raw screen coordinates of the last ACTION_DOWN; both touch methods measure each gesture's
     * deltas from them.
     */
    private int downX;
    private int downY;

    /**
     * Created lazily on the first release and null until then, which every user of it checks.
     */
    private Scroller scroller;
    private int touchSlop;

    /**
     * Set when a release starts the off-screen scroll; cleared when computeScroll closes the
     * drawer after that scroll ends.
     */
    private boolean pendingClose;

    private View contentView;
    private View handleView;

    public ESlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public ESlidingDrawer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        ViewConfiguration conf = ViewConfiguration.get(getContext());
        touchSlop = conf.getScaledTouchSlop();
    }

    @Override
    public void animateOpen() {
        super.animateOpen();
    }

    @Override
    public void computeScroll() {
        // Each frame puts the handle at the scroller's x and the content right after it.
        // postInvalidate schedules the next frame until the scroll finishes.
        if (scroller != null && scroller.computeScrollOffset()) {
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();

            int handleLeft = x;
            int contentLeft = x + handleView.getMeasuredWidth();

            Logger.debug("oylog", "x:" + x + " y:" + y);
            handleView.layout(handleLeft, 0, handleLeft + handleView.getMeasuredWidth(), getMeasuredHeight());
            contentView.layout(contentLeft, 0, contentLeft + contentView.getMeasuredWidth(), contentView.getMeasuredHeight());

            postInvalidate();
        }

        // Once the off-screen scroll has ended, both views are laid back at x=0 before close(), so
        // the closed drawer is not left shifted.
        if (pendingClose && scroller != null && scroller.isFinished()) {
            pendingClose = false;
            handleView.layout(0, 0, handleView.getMeasuredWidth(), getMeasuredHeight());
            contentView.layout(handleView.getMeasuredWidth(), 0, handleView.getMeasuredWidth() + contentView.getMeasuredWidth(), contentView.getMeasuredHeight());
            close();
        }

        super.computeScroll();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Fetched after inflation, when the handle and content children exist; computeScroll and
        // onTouchEvent rely on them.
        contentView = getContent();
        handleView = getHandle();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Requested on every event, so ancestors cannot take the gesture away from the drawer.
        getParent().requestDisallowInterceptTouchEvent(true);

        boolean result = false;

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();

                // A new touch stops any running slide so the views stay where the finger found
                // them.
                if (scroller != null) {
                    scroller.abortAnimation();
                    scroller.forceFinished(true);
                }
                result = super.onInterceptTouchEvent(event);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                int deltaY = (int) event.getRawY() - downY;
                int deltaX = (int) event.getRawX() - downX;

                // Horizontal movement beyond the touch slop and larger than the vertical movement
                // claims the gesture. With a slop of 16, dx 30 and dy 12 intercept. With dx 30 and
                // dy 40, more than 10 raw pixels of vertical movement leaves it to the children.
                // Smaller moves fall back to the base drawer.
                if (Math.abs(deltaX) > touchSlop && Math.abs(deltaX) > Math.abs(deltaY)) {
                    result = true;
                } else if (Math.abs(deltaY) > 10) {
                    result = false;
                } else {
                    result = super.onInterceptTouchEvent(event);
                }
                break;
            default:
                result = super.onInterceptTouchEvent(event);
                break;
        }
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Measured from the down position saved in onInterceptTouchEvent, which sees each
        // ACTION_DOWN before any child does.
        int deltaX = (int) event.getRawX() - downX;
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // Only rightward drags move the views; a leftward delta pins both at rest with the
                // handle at x=0.
                if (contentView.getLeft() >= 0 && deltaX >= 0) {
                    contentView.layout(handleView.getMeasuredWidth() + deltaX, 0, handleView.getMeasuredWidth() + contentView.getMeasuredWidth() + deltaX, getMeasuredHeight());
                    handleView.layout(deltaX, 0, handleView.getMeasuredWidth() + deltaX, getMeasuredHeight());
                } else {
                    contentView.layout(handleView.getMeasuredWidth() + 0, 0, handleView.getMeasuredWidth() + contentView.getMeasuredWidth() + 0, getMeasuredHeight());
                    handleView.layout(0, 0, handleView.getMeasuredWidth() + 0, getMeasuredHeight());
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // A release past one sixth of the width (e.g. 180 px on a 1080 px view) slides the
                // handle from its current left to the right edge over 300 ms and marks a pending
                // close. A shorter one slides it back to 0.
                if ((int) event.getRawX() - downX >= getMeasuredWidth() / 6) {
                    if (scroller == null) scroller = new Scroller(getContext());
                    scroller.startScroll(handleView.getLeft(), 0, getWidth() - handleView.getLeft(), 0, 300);
                    invalidate();
                    pendingClose = true;
                } else {
                    if (scroller == null) scroller = new Scroller(getContext());
                    scroller.startScroll(handleView.getLeft(), 0, 0 - handleView.getLeft(), 0, 300);
                    invalidate();
                }
                break;
        }
        // Always consumes the event so the rest of the drag keeps arriving here.
        return true;
    }
}
