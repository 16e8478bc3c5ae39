/*
 * Draws a thin line under each serial number row, inset from the left, with no line under the last
 * row. getItemOffsets reserves the line's height below each row, and onDraw paints the line into
 * that reserved space; both use isLast so they agree on which rows get one.
 */
package com.melmelia.easycrm.ui.create.select

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R

/**
 * Separates the serial number rows with a 1px line in the divider colour, inset 15dp from the
 * left edge; no line follows the last row.
 */
class SnManCodeItemDecoration : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A row gets no offset if it is last or has no adapter position, for example while being
        // removed.
        if (isLast(view, parent, state)) {
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(0, 0, 0, DIVIDER_HEIGHT)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        paint.color = ContextCompat.getColor(parent.context, R.color.line)
        // The 15dp inset is converted to pixels. At density 3 it becomes 45px past the left
        // padding.
        val left = parent.paddingLeft + INSET_DP * parent.resources.displayMetrics.density
        val right = (parent.width - parent.paddingRight).toFloat()
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (isLast(child, parent, state)) continue
            val params = child.layoutParams as RecyclerView.LayoutParams
            // Adding translationY keeps the line attached to a row while it is animating.
            val top = child.bottom + params.bottomMargin + child.translationY
            c.drawRect(left, top, right, top + DIVIDER_HEIGHT, paint)
        }
    }

    private fun isLast(view: View, parent: RecyclerView, state: RecyclerView.State): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position == RecyclerView.NO_POSITION || position >= state.itemCount - 1
    }

    private companion object {
        const val DIVIDER_HEIGHT = 1
        const val INSET_DP = 15
    }
}
