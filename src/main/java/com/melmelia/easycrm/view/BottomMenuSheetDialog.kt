/*
 * onCreateView inflates the sheet layout. onViewCreated then fills its RecyclerView with a
 * MenuAdapter over the items, handing the adapter a callback that dismisses the sheet before
 * passing the row index on to onClick. Rows read their position only when tapped, so the index
 * matches the row's current place in the list.
 */
package com.melmelia.easycrm.view

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melmelia.easycrm.R

/**
 * A bottom sheet listing [items], one row each. Tapping a row closes the sheet and then calls
 * [onClick] with the row's index in [items].
 *
 * Show it with `show(fragmentManager, tag)`. The no-argument form exists only so the system can
 * recreate the fragment; a sheet recreated that way has no items and closes itself.
 */
class BottomMenuSheetDialog(
    private val items: List<String?> = emptyList(),
    private val onClick: (Int) -> Unit = {}
) : BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_bottom_menu_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (items.isEmpty()) {
            // dismissAllowingStateLoss is used here and on row clicks because plain dismiss throws
            // if the fragment's state has already been saved.
            dismissAllowingStateLoss()
            return
        }
        view.setBackgroundColor(Color.WHITE)
        // A layout without the rv view leaves the sheet open but empty.
        val rv = view.findViewById<RecyclerView>(R.id.rv) ?: return
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // The sheet is told to close first, and then the callback runs with the tapped index.
        rv.adapter = MenuAdapter(items) { position ->
            dismissAllowingStateLoss()
            onClick(position)
        }
    }

    private class MenuAdapter(
        private val items: List<String?>,
        private val onItemClick: (Int) -> Unit
    ) : RecyclerView.Adapter<MenuAdapter.Holder>() {

        class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val name: TextView = itemView.findViewById<View>(R.id.tv_name) as TextView
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bottom_menu, parent, false)
            val holder = Holder(view)
            // Every row is centred, so the gravity is set once per holder rather than on each
            // bind.
            holder.name.gravity = android.view.Gravity.CENTER
            view.setOnClickListener {
                // The position is read at click time rather than captured at bind. A holder with
                // NO_POSITION, such as a row being removed, ignores the tap.
                val position = holder.bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onItemClick(position)
            }
            return holder
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // A null item shows as a blank row but still reports its index when tapped.
            holder.name.text = items[position] ?: ""
        }

        override fun getItemCount(): Int = items.size
    }
}
