package com.melmelia.easycrm.view.easyNavigation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's bottom navigation. It owns the area above the bar as a fragment container and
 * shows one fragment per tab, switching with show/hide so each tab keeps its state.
 *
 * <p>Configure it with the fluent setters, then call {@link #build()}:
 * titles, normal and selected icons and the fragment list are matched by index; with a
 * {@link #mode} other than {@link #MODE_NORMAL} and a view given to {@link #addCustomView}, that
 * view sits in the middle of the bar between the two halves of the tabs and has no fragment.
 *
 * <p>Tab indexes (for {@link #selectTab(int)}) count only the tabs. The positions given to
 * {@link OnTabClickListener#onTabClickEvent} count every slot of the bar from the left, the centre
 * view included: with four tabs and a centre view they are 0, 1, (2 = centre), 3, 4.
 */
public class EasyNavigationBar extends FrameLayout {
    /** Tabs only; a custom view is ignored. */
    public static final int MODE_NORMAL = 0;
    /** Tabs with the custom view in the middle of the bar. */
    public static final int MODE_ADD = 1;
    /** Same as MODE_ADD: tabs with the custom view in the middle of the bar. */
    public static final int MODE_ADD_VIEW = 2;

    /**
     * The centre view is centred in a box addLayoutHeight dp tall standing on the bottom edge of
     * the bar, so a box taller than the bar makes the view rise above it.
     */
    public static final int RULE_CENTER = 0;
    /** The centre view keeps its own size and sits on the bottom edge of the bar. */
    public static final int RULE_BOTTOM = 1;

    private static final String FRAGMENT_TAG_PREFIX = "EasyNavigationBar:";

    private String[] titleItems = new String[0];
    private int[] normalIconItems = new int[0];
    private int[] selectIconItems = new int[0];
    private final List<Fragment> fragmentList = new ArrayList<>();
    private int normalTextColor = Color.parseColor("#666666");
    private int selectTextColor = Color.parseColor("#1E6FE8");
    private int mode = MODE_NORMAL;
    private int layoutRule = RULE_CENTER;
    private int layoutHeightDp = 0;
    private int tabBarHeightDp = 50;
    private float tabTextSizeSp = 11f;
    private int iconSizeDp = 24;
    private View customView;
    private FragmentManager fragmentManager;
    private OnTabClickListener onTabClickListener;

    private FrameLayout container;
    private LinearLayout tabBar;
    private final List<View> tabViews = new ArrayList<>();
    private final List<ImageView> tabIcons = new ArrayList<>();
    private final List<TextView> tabTexts = new ArrayList<>();
    /** Slot index of the centre view in the bar, or -1 without one. */
    private int centerSlot = -1;
    private int currentTab = 0;
    private boolean built = false;

    public EasyNavigationBar(Context context) {
        super(context);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyNavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    // ---- fluent configuration ----

    public EasyNavigationBar titleItems(String[] titles) {
        titleItems = titles != null ? titles : new String[0];
        return this;
    }

    public EasyNavigationBar normalIconItems(int[] icons) {
        normalIconItems = icons != null ? icons : new int[0];
        return this;
    }

    public EasyNavigationBar selectIconItems(int[] icons) {
        selectIconItems = icons != null ? icons : new int[0];
        return this;
    }

    public EasyNavigationBar fragmentList(List<? extends Fragment> fragments) {
        fragmentList.clear();
        if (fragments != null) fragmentList.addAll(fragments);
        return this;
    }

    public EasyNavigationBar normalTextColor(int color) {
        normalTextColor = color;
        return this;
    }

    public EasyNavigationBar selectTextColor(int color) {
        selectTextColor = color;
        return this;
    }

    /** {@link #MODE_NORMAL}, {@link #MODE_ADD} or {@link #MODE_ADD_VIEW}. */
    public EasyNavigationBar mode(int mode) {
        this.mode = mode;
        return this;
    }

    /** {@link #RULE_CENTER} or {@link #RULE_BOTTOM}: how the centre view is placed. */
    public EasyNavigationBar addLayoutRule(int rule) {
        layoutRule = rule;
        return this;
    }

    /** Height in dp of the centre view's box (see {@link #RULE_CENTER}). */
    public EasyNavigationBar addLayoutHeight(int heightDp) {
        layoutHeightDp = heightDp;
        return this;
    }

    public EasyNavigationBar addCustomView(View view) {
        customView = view;
        return this;
    }

    public EasyNavigationBar fragmentManager(FragmentManager manager) {
        fragmentManager = manager;
        return this;
    }

    /** Height of the bar in dp (default 50). */
    public EasyNavigationBar navigationHeight(int heightDp) {
        tabBarHeightDp = heightDp;
        return this;
    }

    public EasyNavigationBar tabTextSize(float sp) {
        tabTextSizeSp = sp;
        return this;
    }

    public EasyNavigationBar iconSize(int sizeDp) {
        iconSizeDp = sizeDp;
        return this;
    }

    public EasyNavigationBar onTabClickListener(OnTabClickListener listener) {
        onTabClickListener = listener;
        return this;
    }

    // ---- building ----

    /**
     * Creates the container, the tabs and the centre view, adds every fragment to the container
     * (hidden, except the selected tab's), and selects tab 0 unless selectTab was called before.
     * Calling it again rebuilds everything.
     */
    public EasyNavigationBar build() {
        removeAllViews();
        tabViews.clear();
        tabIcons.clear();
        tabTexts.clear();
        // The bar holds the fragment container, so it fills its parent even if the layout asked
        // for wrap_content.
        ViewGroup.LayoutParams ownLp = getLayoutParams();
        if (ownLp != null && ownLp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            ownLp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(ownLp);
        }
        setClipChildren(false);

        int barHeight = dp(tabBarHeightDp);
        int lineHeight = Math.max(1, dp(0.5f));

        container = new FrameLayout(getContext());
        container.setId(View.generateViewId());
        LayoutParams containerLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        containerLp.bottomMargin = barHeight + lineHeight;
        addView(container, containerLp);

        View line = new View(getContext());
        line.setBackgroundColor(Color.parseColor("#E0E0E0"));
        LayoutParams lineLp = new LayoutParams(LayoutParams.MATCH_PARENT, lineHeight, Gravity.BOTTOM);
        lineLp.bottomMargin = barHeight;
        addView(line, lineLp);

        tabBar = new LinearLayout(getContext());
        tabBar.setOrientation(LinearLayout.HORIZONTAL);
        tabBar.setBackgroundColor(Color.WHITE);
        tabBar.setClipChildren(false);
        addView(tabBar, new LayoutParams(LayoutParams.MATCH_PARENT, barHeight, Gravity.BOTTOM));

        int tabCount = tabCount();
        boolean hasCenter = mode != MODE_NORMAL && customView != null;
        centerSlot = hasCenter ? tabCount / 2 : -1;

        for (int i = 0; i < tabCount; i++) {
            if (i == centerSlot) addCenterPlaceholder();
            addTab(i);
        }
        if (hasCenter && centerSlot == tabCount) addCenterPlaceholder();
        if (hasCenter) addCenterView(barHeight);

        attachFragments();
        built = true;
        applySelection(currentTab < tabCount ? currentTab : 0, true);
        return this;
    }

    private int tabCount() {
        int count = titleItems.length;
        count = Math.max(count, normalIconItems.length);
        return Math.max(count, fragmentList.size());
    }

    /** Bar slot of tab index: tabs right of the centre view are one slot further. */
    private int slotOfTab(int tabIndex) {
        return centerSlot >= 0 && tabIndex >= centerSlot ? tabIndex + 1 : tabIndex;
    }

    private void addTab(final int index) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);

        ImageView icon = new ImageView(getContext());
        icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
        tab.addView(icon, new LinearLayout.LayoutParams(dp(iconSizeDp), dp(iconSizeDp)));

        TextView text = new TextView(getContext());
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, tabTextSizeSp);
        text.setSingleLine(true);
        text.setGravity(Gravity.CENTER);
        if (index < titleItems.length && titleItems[index] != null) {
            text.setText(titleItems[index]);
        } else {
            text.setVisibility(GONE);
        }
        LinearLayout.LayoutParams textLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textLp.topMargin = dp(2);
        tab.addView(text, textLp);

        tab.setOnClickListener(v -> onTabClicked(v, index));
        tabBar.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        tabViews.add(tab);
        tabIcons.add(icon);
        tabTexts.add(text);
    }

    private void addCenterPlaceholder() {
        View slot = new View(getContext());
        slot.setOnClickListener(v -> onCenterClicked(customView));
        tabBar.addView(slot, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
    }

    private void addCenterView(int barHeight) {
        View view = customView;
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view instanceof ImageView) ((ImageView) view).setAdjustViewBounds(true);
        view.setOnClickListener(v -> onCenterClicked(v));
        if (layoutRule == RULE_BOTTOM || layoutHeightDp <= 0) {
            addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        } else {
            FrameLayout box = new FrameLayout(getContext());
            box.setClipChildren(false);
            int boxHeight = Math.max(dp(layoutHeightDp), barHeight);
            box.addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER));
            addView(box, new LayoutParams(LayoutParams.WRAP_CONTENT, boxHeight,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        }
    }

    private void attachFragments() {
        if (fragmentManager == null || fragmentList.isEmpty()) return;
        FragmentTransaction removeOld = null;
        // Fragments the manager restored from a previous instance, or added by an earlier build,
        // belong to a container that is no longer shown; drop them before adding the new ones.
        for (Fragment f : fragmentManager.getFragments()) {
            String tag = f.getTag();
            if (tag != null && tag.startsWith(FRAGMENT_TAG_PREFIX)
                    && (!fragmentList.contains(f) || f.getId() != container.getId())) {
                if (removeOld == null) removeOld = fragmentManager.beginTransaction();
                removeOld.remove(f);
            }
        }
        if (removeOld != null) removeOld.commitNowAllowingStateLoss();

        FragmentTransaction tx = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment f = fragmentList.get(i);
            if (f.isAdded()) continue;
            tx.add(container.getId(), f, FRAGMENT_TAG_PREFIX + i);
            tx.hide(f);
        }
        tx.commitNowAllowingStateLoss();
    }

    // ---- selection ----

    private void onTabClicked(View view, int tabIndex) {
        if (onTabClickListener != null
                && onTabClickListener.onTabClickEvent(view, slotOfTab(tabIndex))) {
            return;
        }
        selectTab(tabIndex);
    }

    private void onCenterClicked(View view) {
        if (onTabClickListener != null) onTabClickListener.onTabClickEvent(view, centerSlot);
    }

    /**
     * Shows tab index (counting tabs only) and its fragment. Does not call the click listener.
     * Before build() the index is remembered and applied by build().
     */
    public void selectTab(int index) {
        if (!built) {
            currentTab = index;
            return;
        }
        if (index < 0 || index >= tabViews.size()) return;
        applySelection(index, false);
    }

    public int getCurrentTab() {
        return currentTab;
    }

    public FrameLayout getContainer() {
        return container;
    }

    public View getCustomView() {
        return customView;
    }

    private void applySelection(int index, boolean force) {
        if (!force && index == currentTab && isFragmentShown(index)) {
            updateTabStyles(index);
            return;
        }
        currentTab = index;
        updateTabStyles(index);
        if (fragmentManager == null || fragmentList.isEmpty()) return;
        FragmentTransaction tx = fragmentManager.beginTransaction();
        for (int i = 0; i < fragmentList.size(); i++) {
            Fragment f = fragmentList.get(i);
            if (i == index) {
                if (!f.isAdded() && fragmentManager.findFragmentByTag(FRAGMENT_TAG_PREFIX + i) == null) {
                    tx.add(container.getId(), f, FRAGMENT_TAG_PREFIX + i);
                }
                tx.show(f);
            } else if (f.isAdded()) {
                tx.hide(f);
            }
        }
        tx.commitAllowingStateLoss();
    }

    private boolean isFragmentShown(int index) {
        if (index < 0 || index >= fragmentList.size()) return true;
        Fragment f = fragmentList.get(index);
        return f.isAdded() && !f.isHidden();
    }

    private void updateTabStyles(int selected) {
        for (int i = 0; i < tabViews.size(); i++) {
            boolean isSelected = i == selected;
            tabViews.get(i).setSelected(isSelected);
            int[] icons = isSelected && i < selectIconItems.length ? selectIconItems : normalIconItems;
            if (i < icons.length) {
                tabIcons.get(i).setImageResource(icons[i]);
            }
            tabTexts.get(i).setTextColor(isSelected ? selectTextColor : normalTextColor);
        }
    }

    /**
     * Tab and centre-view clicks. position counts the bar's slots from the left, centre view
     * included. Return true to consume the click: the tab is then not switched.
     */
    public interface OnTabClickListener {
        boolean onTabClickEvent(View view, int position);
    }
}
