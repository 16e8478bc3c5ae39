/*
 * Draws a row of equal-width text tabs inside a white rounded frame outlined in mSelectedColor,
 * and fills the tab at mSelectedTab with that colour. setText copies the labels, and rebuildTabs
 * makes one TextView per label. updateTabStyles repaints every tab from the shared fields
 * mSelectedTab and mSelectedColor, so each setter that changes them ends by calling it. A tap goes
 * through onTabClicked, which stores the index and restyles before notifying the listener.
 */
package com.melmelia.easycrm.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A segmented switch: a row of equal-width tabs of which exactly one is selected.
 *
 * <p>{@link #setSelectedTab(int)} may be called before or after {@link #setText}; it changes the
 * selection without calling the listener. The listener runs when the user taps a tab other than
 * the selected one.
 */
public class SwitchMultiButton extends LinearLayout {
    private static final int DEFAULT_COLOR = Color.parseColor("#1E6FE8");

    /**
     * rebuildTabs makes mTabViews match this list one to one, so both share tab indexes.
     */
    private final List<String> mTabTexts = new ArrayList<>();
    private final List<TextView> mTabViews = new ArrayList<>();
    private int mSelectedTab = 0;
    private int mSelectedColor = DEFAULT_COLOR;
    private OnSwitchListener mOnSwitchListener;

    public SwitchMultiButton(Context context) {
        super(context);
        init();
    }

    public SwitchMultiButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwitchMultiButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        GradientDrawable frame = new GradientDrawable();
        frame.setColor(Color.WHITE);
        frame.setStroke(dp(1), mSelectedColor);
        frame.setCornerRadius(dp(4));
        setBackground(frame);
        setPadding(dp(1), dp(1), dp(1), dp(1));
    }

    /** Replaces the tabs with these labels, one tab per label, in order. */
    public SwitchMultiButton setText(List<String> texts) {
        mTabTexts.clear();
        if (texts != null) mTabTexts.addAll(texts);
        // mSelectedTab is kept across rebuilds, so an index beyond the new tab count leaves every
        // tab unfilled.
        rebuildTabs();
        return this;
    }

    public SwitchMultiButton setText(String... texts) {
        return setText(texts == null ? null : Arrays.asList(texts));
    }

    public List<String> getTabTexts() {
        // A copy, so callers cannot change the labels without going through setText.
        return new ArrayList<>(mTabTexts);
    }

    /** Selects a tab without calling the listener. An index outside the tabs is kept for later. */
    public SwitchMultiButton setSelectedTab(int index) {
        // No range check: with three tabs, setSelectedTab(5) fills nothing until a later setText
        // makes a sixth tab.
        mSelectedTab = index;
        updateTabStyles();
        return this;
    }

    public int getSelectedTab() {
        return mSelectedTab;
    }

    public SwitchMultiButton setSelectedColor(int color) {
        mSelectedColor = color;
        // init builds a new frame drawable so its stroke takes the new colour; it also re-applies
        // orientation, gravity and the 1 dp padding, replacing any padding set since.
        init();
        updateTabStyles();
        return this;
    }

    public SwitchMultiButton setOnSwitchListener(OnSwitchListener listener) {
        mOnSwitchListener = listener;
        return this;
    }

    private void rebuildTabs() {
        removeAllViews();
        mTabViews.clear();
        for (int i = 0; i < mTabTexts.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            tab.setText(mTabTexts.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            tab.setPadding(dp(8), dp(5), dp(8), dp(5));
            // Each lambda keeps its own copy of the index, since the loop variable changes.
            tab.setOnClickListener(v -> onTabClicked(index));
            // Zero width with weight 1 gives every tab an equal share of the row.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
            mTabViews.add(tab);
        }
        updateTabStyles();
    }

    private void onTabClicked(int index) {
        // Tapping the already selected tab does nothing, so the listener only hears real changes.
        if (index == mSelectedTab) return;
        mSelectedTab = index;
        updateTabStyles();
        if (mOnSwitchListener != null) {
            mOnSwitchListener.onSwitch(index, mTabTexts.get(index));
        }
    }

    private void updateTabStyles() {
        // 3 dp, one less than the frame's 4 dp radius, for a fill that sits 1 dp inside the frame.
        float r = dp(3);
        for (int i = 0; i < mTabViews.size(); i++) {
            TextView tab = mTabViews.get(i);
            boolean selected = i == mSelectedTab;
            tab.setSelected(selected);
            tab.setTextColor(selected ? Color.WHITE : mSelectedColor);
            if (selected) {
                GradientDrawable bg = new GradientDrawable();
                bg.setColor(mSelectedColor);
                boolean first = i == 0;
                boolean last = i == mTabViews.size() - 1;
                // Radii come as x,y pairs for top-left, top-right, bottom-right and bottom-left;
                // with three tabs and the last selected the array is {0,0,r,r,r,r,0,0}, and a
                // single tab, being first and last, rounds all four corners.
                bg.setCornerRadii(new float[]{
                        first ? r : 0, first ? r : 0,
                        last ? r : 0, last ? r : 0,
                        last ? r : 0, last ? r : 0,
                        first ? r : 0, first ? r : 0});
                tab.setBackground(bg);
            } else {
                // Unselected tabs draw no background, so the frame's white shows through.
                tab.setBackground(null);
            }
        }
    }

    /** Called with the tapped tab's index and label. */
    public interface OnSwitchListener {
        void onSwitch(int position, String tabText);
    }
}
