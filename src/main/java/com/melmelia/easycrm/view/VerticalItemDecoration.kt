package com.melmelia.easycrm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R

/**
 * A divider between the rows of a vertical list (none after the last row). The drawable's
 * intrinsic height is the divider's thickness; with a null drawable it is a 1 px line in the app's
 * line colour (R.color.line).
 * The line runs between the list's left and right padding.
 */
class VerticalItemDecoration(context: Context?, drawable: Drawable?) : RecyclerView.ItemDecoration() {

    private val divider: Drawable = drawable ?: ColorDrawable(
        context?.let { ContextCompat.getColor(it, R.color.line) } ?: Color.parseColor("#E0E0E0")
    )

    private val thickness: Int
        get() = divider.intrinsicHeight.takeIf { it > 0 } ?: 1

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val last = state.itemCount - 1
        if (position == RecyclerView.NO_POSITION || position < last) {
            outRect.set(0, 0, 0, thickness)
        } else {
            outRect.set(0, 0, 0, 0)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val last = state.itemCount - 1
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val position = parent.getChildAdapterPosition(child)
            if (position == RecyclerView.NO_POSITION || position >= last) continue
            val lp = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + lp.bottomMargin + child.translationY.toInt()
            divider.setBounds(left, top, right, top + thickness)
            divider.draw(c)
        }
    }
}
