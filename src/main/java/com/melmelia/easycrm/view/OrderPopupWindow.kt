/*
 * Shows a small wrap-content popup menu: each string in menu becomes one centered, padded text row
 * in a RecyclerView, wrapped in a BubbleLinearLayout that serves as the content view. The init
 * block sets the window properties and then builds the view, handing the rows a wrapped callback.
 * A tapped row reports its index to the caller's onClick and then closes the popup, so one menu
 * serves one selection.
 */
package com.melmelia.easycrm.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.modulebase.utils.SizeUtils

class OrderPopupWindow(
    context: Context,
    menu: List<String>,
    onClick: (Int) -> Unit
) : PopupWindow() {
    private fun createView(
        context: Context,
        menu: List<String>,
        onClick: (Int) -> Unit
    ): View {
        // Vertical container that centers the list inside the bubble, and the outer view the popup
        // shows.
        val bubbleRecyclerView = BubbleLinearLayout(context)
        bubbleRecyclerView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        bubbleRecyclerView.orientation = LinearLayout.VERTICAL
        bubbleRecyclerView.gravity = Gravity.CENTER

        val recyclerView = RecyclerView(context)
        recyclerView.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        recyclerView.layoutManager = LinearLayoutManager(context)
        val adapter = Adapter(menu, onClick)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(VerticalItemDecoration(context, null))
        bubbleRecyclerView.addView(recyclerView)
        return bubbleRecyclerView
    }

    /**
     * Turns each menu string into a row and reports taps by index; the list is never changed after
     * construction.
     */
    private class Adapter(
        val list: List<String>,
        val onClick: (Int) -> Unit
    ) :
        RecyclerView.Adapter<Adapter.VH>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val tv = TextView(parent.context)
            tv.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tv.gravity = Gravity.CENTER
            // Padding is 10dp above and below and 15dp left and right, converted to pixels.
            val tbPadding = SizeUtils.dp2px(10f)
            val lrPadding = SizeUtils.dp2px(15f)
            tv.setPadding(lrPadding, tbPadding, lrPadding, tbPadding)
            return VH(tv)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: VH, position: Int) {
            holder.tv.text = list[position]
            holder.tv.setOnClickListener {
                // The position captured at bind time equals the menu index because the list is
                // fixed; with menu ["A", "B"], tapping "B" calls onClick(1).
                onClick.invoke(position)
            }
        }

        class VH(val tv: TextView) : RecyclerView.ViewHolder(tv)
    }

    init {
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        isOutsideTouchable = true
        // A focusable popup takes input focus, so the back key can close it along with outside
        // touches.
        isFocusable = true
        // A transparent background leaves only the bubble layout visible.
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // The wrapper runs the caller's callback first and then dismisses, so every selection
        // closes the menu.
        contentView = createView(context, menu, onClick = {
            onClick.invoke(it)
            dismiss()
        })
    }
}
