/*
 * Stand-in for the SwipeMenuLayout library (com.mcxtzhang.swipemenulib.SwipeMenuLayout); not
 * served by Maven Central.
 *
 * A ViewGroup whose first child is the content, laid out at the full width of this view; the
 * other children are the menu, laid out one after another to the right of the content, each as
 * wide as it measures and as tall as the content. Dragging left reveals the menu by scrolling this
 * view; on release it opens fully when more than half of the menu shows (or on a fast fling
 * left), otherwise it closes. A tap on the content while open closes the menu. smoothClose()
 * scrolls back to the content, smoothExpand() opens the menu. Only left swipes are supported, and
 * the library's XML attributes are not read.
 */
package com.mcxtzhang.swipemenulib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.OverScroller;

/**
 * Each instance acts alone here, and nothing is shared between rows, so opening one row's menu
 * leaves any other open row as it is, whereas the library closes the row it last opened once
 * another row is touched.
 */
public class SwipeMenuLayout extends ViewGroup {
    private static final int ANIMATION_MS = 250;

    private OverScroller scroller;
    private int touchSlop;
    private int minFlingVelocity;
    private VelocityTracker velocityTracker;
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;
    private boolean swipeEnable = true;
    private int menuWidth;

    public SwipeMenuLayout(Context context) {
        super(context);
        init(context);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity() * 4;
        setClickable(true);
    }

    public boolean isSwipeEnable() {
        return swipeEnable;
    }

    public void setSwipeEnable(boolean swipeEnable) {
        this.swipeEnable = swipeEnable;
    }

    /** Whether the menu is (at least partly) revealed. */
    public boolean isMenuOpen() {
        return getScrollX() > 0;
    }

    // Layout.

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getChildCount();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int contentHeight = 0;
        if (count > 0) {
            View content = getChildAt(0);
            MarginLayoutParams lp = (MarginLayoutParams) content.getLayoutParams();
            int contentWidth = Math.max(0, width - getPaddingLeft() - getPaddingRight()
                    - lp.leftMargin - lp.rightMargin);
            int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
                    getPaddingTop() + getPaddingBottom() + lp.topMargin + lp.bottomMargin, lp.height);
            content.measure(MeasureSpec.makeMeasureSpec(contentWidth, MeasureSpec.EXACTLY), childHeightSpec);
            contentHeight = content.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int height;
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            height = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            height = contentHeight + getPaddingTop() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
        }
        int menuHeight = Math.max(0, height - getPaddingTop() - getPaddingBottom());
        int totalMenu = 0;
        for (int i = 1; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int widthSpec;
            if (lp.width >= 0) {
                widthSpec = MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY);
            } else {
                widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            int h = Math.max(0, menuHeight - lp.topMargin - lp.bottomMargin);
            child.measure(widthSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            totalMenu += child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
        }
        menuWidth = totalMenu;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), height);
        if (getScrollX() > menuWidth) {
            scrollTo(menuWidth, 0);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int childLeft = left + lp.leftMargin;
            int childTop = top + lp.topMargin;
            child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(),
                    childTop + child.getMeasuredHeight());
            left = childLeft + child.getMeasuredWidth() + lp.rightMargin;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        if (p instanceof MarginLayoutParams) {
            return new MarginLayoutParams((MarginLayoutParams) p);
        }
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    // Touch handling.

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                trackVelocity(ev, true);
                return false;
            case MotionEvent.ACTION_MOVE:
                trackVelocity(ev, false);
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy) && menuWidth > 0) {
                    startDrag(ev);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_UP:
                // A tap on the content while open closes the menu instead of clicking the content.
                if (isMenuOpen() && ev.getX() + getScrollX() < contentRight()) {
                    smoothClose();
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!swipeEnable) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                trackVelocity(ev, true);
                super.onTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE: {
                trackVelocity(ev, false);
                if (!dragging) {
                    float dx = ev.getX() - downX;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY) && menuWidth > 0) {
                        startDrag(ev);
                    } else {
                        return super.onTouchEvent(ev);
                    }
                }
                float delta = lastX - ev.getX();
                lastX = ev.getX();
                int target = (int) Math.max(0, Math.min(menuWidth, getScrollX() + delta));
                scrollTo(target, 0);
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                boolean wasDragging = dragging;
                dragging = false;
                float velocity = 0f;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    velocityTracker.computeCurrentVelocity(1000);
                    velocity = velocityTracker.getXVelocity();
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                if (wasDragging) {
                    cancelChildPress(ev);
                    if (velocity < -minFlingVelocity) {
                        smoothExpand();
                    } else if (velocity > minFlingVelocity) {
                        smoothClose();
                    } else if (getScrollX() > menuWidth / 2) {
                        smoothExpand();
                    } else {
                        smoothClose();
                    }
                    return true;
                }
                if (isMenuOpen()) {
                    smoothClose();
                    return true;
                }
                return super.onTouchEvent(ev);
            }
            default:
                return super.onTouchEvent(ev);
        }
    }

    private int contentRight() {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        return content != null ? content.getRight() : getWidth();
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getX();
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
        setPressed(false);
    }

    private void cancelChildPress(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.onTouchEvent(cancel);
        cancel.recycle();
    }

    private void trackVelocity(MotionEvent ev, boolean reset) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        } else if (reset) {
            velocityTracker.clear();
        }
        velocityTracker.addMovement(ev);
    }

    // Opening and closing.

    /** Animates back to the content (menu hidden). */
    public void smoothClose() {
        animateTo(0);
    }

    /** Animates the menu fully open. */
    public void smoothExpand() {
        animateTo(menuWidth);
    }

    /** Hides the menu at once, without animation. */
    public void quickClose() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        scrollTo(0, 0);
    }

    private void animateTo(int x) {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
        int start = getScrollX();
        if (start == x) {
            return;
        }
        scroller.startScroll(start, 0, x - start, 0, ANIMATION_MS);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), 0);
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A recycled row must not come back half open.
        quickClose();
        super.onDetachedFromWindow();
    }
}
