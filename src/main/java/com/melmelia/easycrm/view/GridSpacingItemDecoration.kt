package com.melmelia.easycrm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Grid spacing: leaves a gap of the drawable's intrinsic width to the right of every cell and of
 * its intrinsic height below it, and paints the drawable into those gaps. Without a drawable (or
 * one without a size) the gap is 1 dp of light grey.
 */
class GridSpacingItemDecoration(context: Context?, drawable: Drawable?) : RecyclerView.ItemDecoration() {

    private val divider: Drawable = drawable ?: ColorDrawable(Color.parseColor("#E0E0E0"))

    private val fallbackPx: Int = context?.let {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, it.resources.displayMetrics).toInt()
    }?.coerceAtLeast(1) ?: 1

    private val gapWidth: Int
        get() = divider.intrinsicWidth.takeIf { it > 0 } ?: fallbackPx

    private val gapHeight: Int
        get() = divider.intrinsicHeight.takeIf { it > 0 } ?: fallbackPx

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(0, 0, gapWidth, gapHeight)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val lp = child.layoutParams as RecyclerView.LayoutParams
            // Below the cell, including the corner under the right gap.
            val left = child.left - lp.leftMargin
            val right = child.right + lp.rightMargin + gapWidth
            val top = child.bottom + lp.bottomMargin
            divider.setBounds(left, top, right, top + gapHeight)
            divider.draw(c)
            // Right of the cell.
            val gapLeft = child.right + lp.rightMargin
            divider.setBounds(gapLeft, child.top - lp.topMargin, gapLeft + gapWidth, child.bottom + lp.bottomMargin)
            divider.draw(c)
        }
    }
}
