/*
 * Shows the given printers in a bottom sheet, one row per printer with its device type and status,
 * and passes the tapped printer to onClickItem before closing. The list and callback come in
 * through the constructor. The lazily built adapter is filled in onViewCreated, and after the
 * first layout pass the list height is capped when there are more than four printers.
 */
package com.melmelia.easycrm.ui.orderDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.YunPrinterModel
import com.melmelia.easycrm.databinding.DialogSelectPrinterBinding
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter

/**
 * description:选择打印机
 *
 * The no-argument form exists only so the system can recreate the fragment; a sheet recreated
 * that way has no printers and closes itself.
 */
class SelectPrinterDialog(
    val data: List<YunPrinterModel> = emptyList(),
    val onClickItem: (YunPrinterModel) -> Unit = {}
) : BottomSheetDialogFragment() {
    private lateinit var baseBind: DialogSelectPrinterBinding

    // The adapter starts with an empty list and receives its rows through refresh in
    // onViewCreated. Each bound row gets a click listener that captures that row's printer.
    private val adapter: RVBaseAdapter<YunPrinterModel> by lazy {
        object : RVBaseAdapter<YunPrinterModel>(R.layout.item_select_printer, ArrayList()) {
            override fun convert(holder: BaseViewHolder, t: YunPrinterModel, position: Int) {
                holder.setText(
                    com.melmelia.modulebase.R.id.tv_title,
                    "${t.diviceType}(${t.statusStr})"
                )
                holder.itemView.setOnClickListener {
                    onClickItem(t)
                    // The callback runs first and the sheet closes afterwards, so a tap both
                    // selects and dismisses.
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window background so only the inflated layout's own background is drawn.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        baseBind = DialogSelectPrinterBinding.inflate(inflater, container, false)
        return baseBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        baseBind.rv.layoutManager = LinearLayoutManager(requireContext())
        baseBind.rv.adapter = adapter
        // Copies data into a new ArrayList before handing it to the adapter, so the adapter is not
        // given the caller's list object.
        adapter.refresh(ArrayList(data))
        // limit the list to four visible rows
        baseBind.rv.post {
            // Rows must be laid out before a row height can be read, which is why this runs in
            // post. With four or fewer printers the list keeps its natural height.
            if(data.size <= 4) return@post
            // The height comes from the first visible row. For example, six printers with 50px
            // rows give 200px, so four rows show and the rest scroll.
            var height = baseBind.rv.getChildAt(0).height * 4
            var layoutParams = baseBind.rv.layoutParams
            layoutParams.height = height
            baseBind.rv.layoutParams = layoutParams
        }
    }
}
