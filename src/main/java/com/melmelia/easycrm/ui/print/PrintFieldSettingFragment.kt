/*
 * Settings screen for the print fields of one voucher type: it loads that type's PrintEntity list
 * from PrintField, shows it in a drag-sortable RecyclerView and lets the user save or reset it.
 * The adapter edits the same list in place, so saving hands adapter.mData straight back to
 * PrintField. The touch helper is built in initData and used by onStartDrag, so drags depend on
 * initData having run.
 */
package com.melmelia.easycrm.ui.print

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.ui.base.BaseFragment
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.rvdrag.OnStartDragListener
import com.melmelia.easycrm.view.rvdrag.SimpleItemTouchHelperCallback

class PrintFieldSettingFragment: BaseFragment(), OnStartDragListener {
    private var vchType: Int = 0
    private lateinit var ps: PrintField
    private lateinit var adapter: PrintFieldSettingAdapter
    private lateinit var mItemTouchHelper: ItemTouchHelper


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_print_field_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvent()
    }

    private fun initData() {
        // Throws if the fragment was created without arguments; a bundle lacking VchType yields 0.
        vchType = arguments?.getInt("VchType")!!
        ps = PrintField(vchType)
        adapter = PrintFieldSettingAdapter(ps.getSetting(), this)
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter

        val callback: ItemTouchHelper.Callback = SimpleItemTouchHelperCallback(adapter)
        mItemTouchHelper  = ItemTouchHelper(callback)
        mItemTouchHelper.attachToRecyclerView(requireView().findViewById<RecyclerView>(R.id.rv))
    }




    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // adapter.mData carries the current order, toggles and edited texts, since the adapter
            // changed that list in place.
            ps.saveSetting(adapter.mData)
            toast("保存成功")
            setResultAndFinish(Bundle().apply {  })
        }

        requireView().findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            // After the stored settings are reset, a new PrintField is built for the same type and
            // its list replaces the adapter's, which needs a full refresh because every row may
            // differ.
            ps.resetSetting()
            ps = PrintField(vchType)
            adapter.mData = ps.getSetting()
            adapter.notifyDataSetChanged()

        }
    }

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        mItemTouchHelper.startDrag(viewHolder)
    }
}
