/*
 * getItemOffsets reserves ceil(dividerHeight) pixels after each item, and onDraw paints a
 * dividerHeight rectangle into that space. The rectangle sits past the child's margin and moves
 * with its translation. Both methods rely on isVertical and isLast, so offsets and painting agree
 * on which items get a divider and on which side. The paint starts as a light grey fill, and
 * setColor returns this so calls can be chained.
 */
package com.melmelia.easycrm.util;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a plain divider of {@link #setDividerHeight(float) dividerHeight} pixels in
 * {@link #setColor(int) color} below every row except the last one (or to the right of each
 * column of a horizontal list).
 */
public class SimpleItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float dividerHeight = 1f;

    public SimpleItemDecoration() {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFE5E5E5);
    }

    public float getDividerHeight() {
        return dividerHeight;
    }

    public void setDividerHeight(float dividerHeight) {
        // Negative heights clamp to 0. A height of 0 still leaves no offset, and onDraw skips
        // drawing.
        this.dividerHeight = Math.max(0f, dividerHeight);
    }

    public int getColor() {
        return paint.getColor();
    }

    public SimpleItemDecoration setColor(int color) {
        paint.setColor(color);
        return this;
    }

    private static boolean isVertical(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager that is not a LinearLayoutManager or a subclass of it is treated as
        // vertical.
        return !(lm instanceof LinearLayoutManager)
                || ((LinearLayoutManager) lm).getOrientation() == RecyclerView.VERTICAL;
    }

    private static boolean isLast(View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, counts as last and gets no
        // divider. The position is compared with the state's item count, so "last" means the last
        // item of the data set, not the last visible child.
        return position == RecyclerView.NO_POSITION || position >= state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Rounding up keeps the painted divider inside the reserved gap. For example, a height of
        // 0.5f reserves 1 pixel.
        int size = (int) Math.ceil(dividerHeight);
        if (isVertical(parent)) {
            outRect.set(0, 0, 0, size);
        } else {
            outRect.set(0, 0, size, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (dividerHeight <= 0f) return;
        boolean vertical = isVertical(parent);
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent, state)) continue;
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (vertical) {
                // Adding the translation keeps the divider attached to its row while item
                // animations move it.
                float top = child.getBottom() + lp.bottomMargin + child.getTranslationY();
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + dividerHeight, paint);
            } else {
                float left = child.getRight() + lp.rightMargin + child.getTranslationX();
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
