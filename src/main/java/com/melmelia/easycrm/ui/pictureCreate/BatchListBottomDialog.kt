/*
 * Shows a bottom sheet listing the batches of one product under the title pTypeName, with an
 * optional confirm button. The caller fills batchList, selectMap and the three callbacks before
 * the view is created. The lazy adapter is built from batchList and shares selectMap by reference.
 * Row taps are mapped back to batchList by position and passed to onClickItem or onAddItem.
 * Confirm runs onSure and then closes the sheet.
 */
package com.melmelia.easycrm.ui.pictureCreate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.databinding.DialogBatchListBinding
import com.melmelia.easycrm.ui.commodity.CommodityBatchListAdapter
import com.melmelia.easycrm.util.SimpleItemDecoration
import com.melmelia.modulebase.utils.ColorUtils

/**
 * The no-argument form exists only so the system can recreate the fragment; a sheet recreated
 * that way has lost its batches and callbacks and closes itself.
 */
class BatchListBottomDialog(val isShowSure: Boolean = false) : BottomSheetDialogFragment() {
    /**
     * Assigned only in onCreateView, so calling getRootView earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var baseBind: DialogBatchListBinding
    var pTypeName = ""
    var onClickItem:(pType:PType)->Unit={}
    var onAddItem:(pType:PType)->Unit={}
    var onSure:()->Unit={}
    /**
     * The adapter captures this list when it is first created, so assigning a new list after that
     * does not change what is shown.
     */
    var batchList= emptyList<PType>()
    /**
     * Handed to the adapter by reference, so changes the caller makes appear after
     * notifyDataSetChanged.
     */
    var selectMap=HashMap<String,PType>()

    fun getRootView():View{
        return baseBind.root
    }

    private val adapter by lazy { CommodityBatchListAdapter(batchList,true) }

    /**
     * If the view has not been built yet, this call creates the adapter from the current
     * batchList.
     */
    fun notifyDataSetChanged(){
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.AppBottomSheetDialog
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window background so only the inflated layout draws one.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        baseBind= DialogBatchListBinding.inflate(inflater,container,false)
        return baseBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before any wiring, so a restored sheet never binds its empty list or default
        // callbacks.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        baseBind.tvName.text=pTypeName
        val decoration = SimpleItemDecoration()
        decoration.setDividerHeight(1f)
        decoration.setColor(ColorUtils.parseColor("#E5E5E5"))
        baseBind.rv.layoutManager= LinearLayoutManager(requireContext())
        baseBind.rv.addItemDecoration(decoration)
        baseBind.rv.adapter=adapter
        // Index i is used on batchList, which is the list the adapter was built from, so positions
        // match unless batchList is reassigned.
        adapter.onClickAdd = { _, i ->
            onAddItem(batchList[i])
        }
        adapter.onClickItem = { _, i ->
            onClickItem(batchList[i])
        }
        adapter.map = selectMap
        baseBind.tvSure.isVisible=isShowSure
        baseBind.tvSure.setOnClickListener {
            // onSure runs before the dismiss, while the sheet is still attached.
            onSure()
            dismissAllowingStateLoss()
        }
    }

}
