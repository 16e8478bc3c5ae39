package com.melmelia.easycrm.view.excelView;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider below and to the right of every cell, using the theme's list divider (the same
 * drawable DividerItemDecoration uses, so the rows line up with lists decorated by it). Falls back
 * to a 1 px light grey line.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        Drawable divider = a.getDrawable(0);
        a.recycle();
        if (divider == null) divider = new ColorDrawable(Color.parseColor("#E0E0E0"));
        mDivider = divider;
    }

    private int dividerHeight() {
        int h = mDivider.getIntrinsicHeight();
        return h > 0 ? h : 1;
    }

    private int dividerWidth() {
        int w = mDivider.getIntrinsicWidth();
        return w > 0 ? w : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, dividerWidth(), dividerHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Bottom line, spanning the cell and the vertical line's corner.
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin + dividerWidth();
            int top = child.getBottom() + lp.bottomMargin;
            mDivider.setBounds(left, top, right, top + dividerHeight());
            mDivider.draw(c);
            // Right line.
            int vTop = child.getTop() - lp.topMargin;
            int vBottom = child.getBottom() + lp.bottomMargin;
            int vLeft = child.getRight() + lp.rightMargin;
            mDivider.setBounds(vLeft, vTop, vLeft + dividerWidth(), vBottom);
            mDivider.draw(c);
        }
    }
}
