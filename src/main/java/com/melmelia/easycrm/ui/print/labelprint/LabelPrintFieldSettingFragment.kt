/*
 * Lets the user set which label-print fields are shown, in what order and under what display name,
 * plus the barcode height and encoding. Two settings holders are used: ps supplies the field list
 * that the drag-sortable RecyclerView shows and saves, and ps2 holds each field's show flag and
 * display name. Tapping a row opens one of two full-screen popups. Save hands the adapter's
 * current list to ps. Reset clears both holders, rebuilds them and rebinds the adapter.
 */
package com.melmelia.easycrm.ui.print.labelprint

import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckBox
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.ui.base.BaseFragment
import com.melmelia.easycrm.ui.print.printer.PrintUtil
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.rvdrag.OnStartDragListener
import com.melmelia.easycrm.view.rvdrag.SimpleItemTouchHelperCallback

/**
 * The fragment is passed to the adapter as its second argument, and onStartDrag forwards drag
 * starts to the ItemTouchHelper.
 */
class LabelPrintFieldSettingFragment : BaseFragment(), OnStartDragListener {

    /**
     * The click handlers read this list by row position, and the reset handler replaces the
     * instance.
     */
    private lateinit var ps: LabelPrintInit
    /**
     * Read by row position when the name dialog opens, and written by field id on commit.
     */
    private lateinit var ps2: LabelPrintInit2
    private lateinit var adapter: LabelPrintFieldSettingAdapter
    /**
     * Each tap creates a new popup and overwrites this reference, so the dialog's own buttons
     * dismiss the latest one.
     */
    private var popupWindow_setting_barcode: PopupWindow? = null
    private var popupWindow: PopupWindow? = null
    private var et_pop_name: EditText? = null
    private var et_pop_show_name: EditText? = null
    private var ck_not_show: CheckBox? = null

    private var spinner_height: Spinner? = null
    private var spinner_encode: Spinner? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_label_print_field_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first, because initEvent registers a listener on the lateinit adapter
        // that initData creates.
        initData()
        initEvent()
    }

    private fun initEvent() {
        view!!.findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }
        view!!.findViewById<TextView>(R.id.tv_save).setOnClickListener {
            // Stores adapter.mData rather than a fresh ps.getSetting(), so the order produced by
            // dragging is what gets saved.
            ps.saveSetting(adapter.mData)
            toast("保存成功")
            setResultAndFinish(Bundle())
        }
        view!!.findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            // Each holder is reset and then replaced by a new instance, and the adapter gets the
            // new ps's list. notifyDataSetChanged is needed because the whole list object changed,
            // not single rows.
            ps2.resetSetting()
            ps2 = LabelPrintInit2()
            ps.resetSetting()
            ps = LabelPrintInit()
            adapter.mData = ps.getSetting()
            adapter.notifyDataSetChanged()
            toast("重置成功")
        }

        // The barcode field opens its own settings dialog; every other field opens the name dialog
        adapter.setOnItemClickListener(object : LabelPrintFieldSettingAdapter.OnItemClickListener{
            override fun onItemClick(v: View, position: Int) {
                // Matches the exact title string; any other title opens the name dialog for that
                // position.
                if(ps.getSetting()[position].title == "条码") {
                    showBarCodeSetting()
                }else {
                    showPop(position)
                }
            }
        })

    }

    private fun showBarCodeSetting() {
        val heightArray = arrayOf("1倍", "1.5倍", "2倍")
        val encodeArray = arrayOf("CODE128", "EAN8", "UPCA", "ITF14", "CODE39", "EAN13")

        val rootView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_label_setting_barcode, null)
        popupWindow_setting_barcode = PopupWindow(
            rootView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        popupWindow_setting_barcode?.isFocusable = true
        popupWindow_setting_barcode?.isTouchable = true
        // A background is set alongside isOutsideTouchable so the window responds to touches
        // outside it.
        popupWindow_setting_barcode?.setBackgroundDrawable(BitmapDrawable())
        // 设置点击事件不在其他区域
        popupWindow_setting_barcode?.isOutsideTouchable = true
        spinner_height = rootView.findViewById(R.id.spinner_height)
        spinner_encode = rootView.findViewById(R.id.spinner_encode)
        val adapterHeight = ArrayAdapter<String>(requireContext(),
            android.R.layout.simple_spinner_item, heightArray)
        val adapter2 = ArrayAdapter<String>(requireContext(),
            android.R.layout.simple_spinner_item, encodeArray)
        spinner_height!!.adapter = adapterHeight
        spinner_encode!!.adapter = adapter2
        adapterHeight.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        adapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // Maps the stored height to a spinner index: 40 to 0, 60 to 1, 80 to 2. Any other value
        // leaves the default first entry selected. The encoding spinner is never preselected, so
        // it always opens on CODE128.
        if(PrintUtil.getBarCodeHeight() == 40) {
            spinner_height!!.setSelection(0)
        }
        else if(PrintUtil.getBarCodeHeight() == 60) {
            spinner_height!!.setSelection(1)
        }
        else if(PrintUtil.getBarCodeHeight() == 80) {
            spinner_height!!.setSelection(2)
        }
        rootView.findViewById<TextView>(R.id.tv_dialog_commit).setOnClickListener {
            // Reverse mapping: picking "1.5倍" (index 1) stores 60.
            when(spinner_height!!.selectedItemPosition) {
                0 -> {
                    PrintUtil.setBarcodeHeight(requireContext(), 40)
                }
                1 -> {
                    PrintUtil.setBarcodeHeight(requireContext(), 60)
                }
                2 -> {
                    PrintUtil.setBarcodeHeight(requireContext(), 80)
                }
            }
            // The encoding is stored as the item's display text, for example "EAN13".
            PrintUtil.setBarcodeEncode(requireContext(), spinner_encode!!.selectedItem.toString())
            popupWindow_setting_barcode!!.dismiss()
        }
        rootView.findViewById<TextView>(R.id.tv_dialog_cancel).setOnClickListener {
            popupWindow_setting_barcode!!.dismiss()
        }
        popupWindow_setting_barcode?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }

    private fun showPop(position: Int) {
        val rootView =
            LayoutInflater.from(activity)
                .inflate(R.layout.dialog_label_print_field_setting, null)
        popupWindow = PopupWindow(
            rootView,
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            true
        )
        popupWindow?.isFocusable = true
        popupWindow?.isTouchable = true
        popupWindow?.setBackgroundDrawable(BitmapDrawable())
        // 设置点击事件不在其他区域
        popupWindow?.isOutsideTouchable = true
        et_pop_name = rootView.findViewById(R.id.et_pop_name)
        et_pop_show_name = rootView.findViewById(R.id.et_show_name)
        ck_not_show = rootView.findViewById(R.id.ck_not_show)
        // The original title goes into the hint, not the text, and commit reads it back from the
        // hint as the fallback name.
        et_pop_name?.hint = ps.getSetting()[position].title
        // The checkbox means "not shown", so it is the inverse of the stored show flag. Commit
        // inverts it again before writing.
        ck_not_show!!.isChecked = !ps2.getSetting()[position].show
        et_pop_show_name!!.setText(ps2.getSetting()[position].showName)
        rootView.findViewById<View>(R.id.tv_dialog_commit).setOnClickListener {
            // An empty display name falls back to the field's original title
            if(et_pop_show_name!!.text.isEmpty()) {
                // Example: with the show-name field cleared, the field is renamed back to its
                // title taken from the hint.
                ps2.changeName(
                    ps.getSetting()[position].id,
                    !ck_not_show!!.isChecked,
                    et_pop_name!!.hint.toString()
                )
            }else {
                ps2.changeName(
                    ps.getSetting()[position].id,
                    !ck_not_show!!.isChecked,
                    et_pop_show_name!!.text.toString()
                )
            }
            popupWindow?.dismiss()
        }
        rootView.findViewById<TextView>(R.id.tv_dialog_cancel).setOnClickListener {
            popupWindow?.dismiss()
        }
        // Tapping this view closes the dialog without writing anything, the same as cancel.
        rootView.findViewById<RelativeLayout>(R.id.rl_out_side).setOnClickListener {
            popupWindow?.dismiss()
        }
        // Centered over the fragment's root view. Nothing is stored until commit is pressed.
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }


    private fun initData() {
        ps = LabelPrintInit()
        ps2 = LabelPrintInit2()
        adapter = LabelPrintFieldSettingAdapter(ps.getSetting(), this)
        view!!.findViewById<RecyclerView>(R.id.rv).layoutManager = LinearLayoutManager(requireContext())
        view!!.findViewById<RecyclerView>(R.id.rv).adapter = adapter
        // The touch helper is built over the adapter and attached to the same RecyclerView;
        // onStartDrag relies on it.
        val callback = SimpleItemTouchHelperCallback(adapter)
        mItemTouchHelper = ItemTouchHelper(callback)
        mItemTouchHelper.attachToRecyclerView(view!!.findViewById(R.id.rv))
    }

    /**
     * Assigned only in initData, so a drag request before onViewCreated would fail on access.
     */
    private lateinit var mItemTouchHelper: ItemTouchHelper

    override fun onStartDrag(viewHolder: RecyclerView.ViewHolder) {
        // Called by the adapter through OnStartDragListener to begin a manual drag of that row.
        mItemTouchHelper.startDrag(viewHolder)
    }
}
