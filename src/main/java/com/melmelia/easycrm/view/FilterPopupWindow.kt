/*
 * Shows a popup holding a vertical list of text options, with the option at selectedIndex drawn in
 * a highlight colour. The constructor inflates the layout and finds the RecyclerView, and
 * onViewCreated makes the background transparent and wires in the adapter, a linear layout manager
 * and a divider decoration. Callers feed options through submitList, and a tap passes the row's
 * position and text to onSelectedItem and then dismisses the popup. Show and dismiss both use a
 * 100 ms scale animation centred on the popup.
 */
package com.melmelia.easycrm.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ResourceUtils
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.ItemPopupWindFilterBinding

import kotlin.math.roundToInt

import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class FilterPopupWindow (context: Context, private var selectedIndex: Int = -1) : BasePopupWindow(context) {

    private val rv: RecyclerView
    /**
     * Created only in initRecyclerView, which runs from onViewCreated, so submitList must not be
     * called before that.
     */
    private lateinit var adapter: MenuAdapter

    /**
     * Read at tap time through the adapter's lambda, so assigning it after construction still
     * takes effect.
     */
    var onSelectedItem: (Int, String) -> Unit = {_, _ -> }

    init {
        val view = createPopupById(R.layout.popup_window_filter)
        rv = view.findViewById(R.id.rv)
        setContentView(view)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        setBackgroundColor(Color.TRANSPARENT)
        initRecyclerView()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER.duration(100))
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER.duration(100))
            .toShow()
    }

    fun submitList(menu: List<String>) {
        adapter.submitList(menu)
    }

    private fun initRecyclerView() {
        adapter = MenuAdapter(selectedIndex) { index, item ->
            onSelectedItem(index, item)
            // Closes the popup after every pick, once the callback has run.
            dismiss()
        }
        rv.adapter = adapter
        rv.layoutManager = LinearLayoutManager(context)
        rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            private val dividerVertical = ResourceUtils.getDrawable(R.drawable.vertical_divider)
            private val bounds = Rect()
            override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                drawVertical(c, parent)
            }

            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Every item, the last included, gets space below it as tall as the divider, and
                // drawVertical paints into that space.
                outRect.bottom = dividerVertical.intrinsicHeight
            }

            private fun drawVertical(canvas: Canvas, parent: RecyclerView) {
                canvas.save()
                val left: Int
                val right: Int
                // When the list clips to its padding, dividers span only the padded width and are
                // clipped to the padded area; otherwise they run the full width.
                if (parent.clipToPadding) {
                    left = parent.paddingLeft
                    right = parent.width - parent.paddingRight
                    canvas.clipRect(
                        left, parent.paddingTop, right,
                        parent.height - parent.paddingBottom
                    )
                } else {
                    left = 0
                    right = parent.width
                }
                val childCount = parent.childCount
                // no divider after the last item
                for (i in 0 until childCount - 1) {
                    val child = parent.getChildAt(i)
                    parent.getDecoratedBoundsWithMargins(child, bounds)
                    // Adding translationY keeps the divider attached to a child that is
                    // mid-animation.
                    val bottom = bounds.bottom + child.translationY.roundToInt()
                    val top = bottom - dividerVertical.intrinsicHeight
                    dividerVertical.setBounds(left, top, right, bottom)
                    dividerVertical.draw(canvas)
                }
                canvas.restore()
            }

        })
    }

    /**
     * Each item is a plain string; selectedIndex is fixed when the adapter is built and handed to
     * every holder.
     */
    class MenuAdapter(private val selectedIndex: Int, private val action: (Int, String) -> Unit) : ListAdapter<String, MenuAdapter.ViewHolder>(
        DIFF_CALLBACK
    ) {

        companion object {
            /**
             * Identity and content both compare the text itself, so a changed label counts as a
             * removal plus an insertion, and equal strings count as the same item.
             */
            private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<String>() {
                override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
                    return oldItem == newItem
                }

                override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
                    return oldItem == newItem
                }
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ViewHolder {
            val binding = ItemPopupWindFilterBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false)
            return ViewHolder(binding, selectedIndex)
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            holder.bind(getItem(position), action)
        }

        class ViewHolder(private val bind: ItemPopupWindFilterBinding, private val selectedIndex: Int) : RecyclerView.ViewHolder(bind.root) {

            fun bind(text: String, action: (Int, String) -> Unit) {
                bind.tv.text = text
                // Highlights the row whose current adapter position equals selectedIndex; with the
                // default of -1 no row matches.
                bind.tv.setTextColor(if (selectedIndex == bindingAdapterPosition) {
                    ColorUtils.getColor(R.color.main_text_color)
                } else {
                    ColorUtils.getColor(R.color.black3)
                })
                bind.ll.setOnClickListener {
                    // The position is read when the tap happens, not when the row is bound, so it
                    // reflects any later shifts in the list.
                    action(bindingAdapterPosition, text)
                }
            }
        }


    }
}
