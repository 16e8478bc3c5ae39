package com.melmelia.easycrm.view.easyNavigation;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;

import androidx.recyclerview.widget.RecyclerView;

/** Small view helpers: dp conversion and a slide-in animation for a list's rows. */
public final class NavigationUtil {
    private NavigationUtil() {
    }

    /** Converts dp to whole pixels, rounding to the nearest pixel. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Plays a slide-in-from-the-right, fade-in animation on the list's rows the next time it lays
     * them out, one row after another. itemCount sets the spacing between rows: the whole run
     * takes about 600 ms however many rows there are (at most 50 ms per row).
     */
    public static void startAnimation(RecyclerView recyclerView, int itemCount) {
        if (recyclerView == null) return;
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation slide = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        AlphaAnimation fade = new AlphaAnimation(0f, 1f);
        set.addAnimation(slide);
        set.addAnimation(fade);
        set.setDuration(300);
        // The delay is a fraction of one row's duration.
        float perRowMs = itemCount > 0 ? Math.min(50f, 300f / itemCount) : 50f;
        LayoutAnimationController controller = new LayoutAnimationController(set, perRowMs / 300f);
        controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.scheduleLayoutAnimation();
    }
}
