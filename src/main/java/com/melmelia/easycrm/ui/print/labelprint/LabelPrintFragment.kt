/*
 * Keeps a running list of commodities picked for label printing and shows it as a grid. The add
 * button opens a selection screen for a result, and onActivityResult converts the returned PType
 * list, drops unusable or already chosen items, appends the rest and redraws through showData.
 * Tapping a data row in the grid asks for confirmation, then removes that row from both the grid
 * and the list. The print button posts the list as a sticky EventBus event tagged with the preview
 * fragment's class name and then opens that preview.
 */
package com.melmelia.easycrm.ui.print.labelprint

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.LabelPrintPType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.ui.base.BaseFragment
import com.melmelia.easycrm.ui.print.labelprint.labelcommodity.LabelPrintSelectCommodityFragment
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.util.transLabelPrintData
import com.melmelia.easycrm.view.excelView.ExcelView
import org.greenrobot.eventbus.EventBus

class LabelPrintFragment : BaseFragment() {

    /**
     * The one selection shared by every step: onActivityResult appends to it, showData receives
     * this same instance and deletes from it, and the print button posts it.
     */
    private var listSelectCommodity: MutableList<LabelPrintPType> = mutableListOf()


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_label_print, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()

    }

    /**
     * Wires the three buttons and needs the view to exist, so it runs from onViewCreated.
     */
    private fun initEvent(){
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            requireActivity().finish()
        }
        requireView().findViewById<TextView>(R.id.tv_add_commodity).setOnClickListener {
            startFragmentResult(LabelPrintSelectCommodityFragment::class,REQUEST_COMMODITY)
        }
        requireView().findViewById<TextView>(R.id.tv_print).setOnClickListener {
            // The event is sticky, so EventBus keeps it and can still deliver it when the preview
            // subscribes after it starts; the class name tags it for that screen.
            EventBus.getDefault().postSticky(EventData(
                LabelPrintPreviewFragment::class.java.name,listSelectCommodity))
            startFragment(LabelPrintPreviewFragment::class)
        }
    }

    /**
     * An empty list hides the grid and the count bar and shows the empty view; otherwise the grid
     * is rebuilt from the whole list.
     */
    private fun showData(list: MutableList<LabelPrintPType>){
        if (list.isNotEmpty()){
            requireView().findViewById<View>(R.id.empty_view).visibility = View.GONE
            requireView().findViewById<ExcelView>(R.id.excel).visibility = View.VISIBLE
            requireView().findViewById<RelativeLayout>(R.id.rl_bottom_count).visibility = View.VISIBLE

            // 形成表格
            val mData = ArrayList<ArrayList<String>>()
            // The header is row 0 of the grid, so data row n matches list index n - 1; the
            // deletion code relies on this offset.
            val headerList = ArrayList<String>()
            headerList.add("商品名称")
            headerList.add("商品编号")
            headerList.add("单位")
            headerList.add("单位关系")
            headerList.add("条码")
            headerList.add("零售价")
            headerList.add("预设售价1")
            headerList.add("预设售价2")
            headerList.add("预设售价3")
            headerList.add("最近折后进价")
            headerList.add("最低售价")
            mData.add(headerList)

            list.forEach {
                val item = ArrayList<String>()
                item.add(it.pTypeName)
                item.add(it.pUserCode)
                item.add(it.uname)
                // uRate goes through format to become a String, while the other columns are added
                // as they are.
                item.add(String.format("%s",it.uRate))
                item.add(it.barCode)
                item.add(it.lsj)
                item.add(it.ysj1)
                item.add(it.ysj2)
                item.add(it.ysj3)
                item.add(it.zhj)
                item.add(it.zdsj)
                mData.add(item)
            }

            // The callback gets the grid row index; row 0 is the header and does nothing.
            requireView().findViewById<ExcelView>(R.id.excel).setOnItemOnClick{
                if(it ==0){
                    // 标题

                }else{
                    AlertDialog.Builder(requireActivity())
                        .setTitle("是否删除该商品")
                        .setPositiveButton("是") { _, _ ->
                            // 删除当前
                            requireView().findViewById<ExcelView>(R.id.excel).removeItem(it)
                            // Grid and list are trimmed together so they stay aligned; tapping row
                            // 3, for example, removes grid row 3 and list index 2.
                            list.removeAt(it - 1)
                            requireView().findViewById<TextView>(R.id.tv_count_size).text = list.size.toString()
                            // Deleting the last item switches back to the same empty state as the
                            // else branch below.
                            if (list.isEmpty()) {
                                requireView().findViewById<View>(R.id.empty_view).visibility = View.VISIBLE
                                requireView().findViewById<ExcelView>(R.id.excel).visibility = View.GONE
                                requireView().findViewById<RelativeLayout>(R.id.rl_bottom_count).visibility = View.GONE
                            }
                        }.setNegativeButton("否") { dialog, _ ->
                            dialog.dismiss()
                        }.show()

                }
            }
            // The click listener is registered before the data is set, and both are set again on
            // every call.
            requireView().findViewById<ExcelView>(R.id.excel).setAdapter(mData)

            requireView().findViewById<TextView>(R.id.tv_count_size).text = list.size.toString()
        }else{
            requireView().findViewById<View>(R.id.empty_view).visibility = View.VISIBLE
            requireView().findViewById<ExcelView>(R.id.excel).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rl_bottom_count).visibility = View.GONE
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent stops here, so nothing is added.
        data ?: return

        when(requestCode){
            REQUEST_COMMODITY ->{
                // Unchecked cast of the serialized extra; the suppression above covers it.
                val listData = data.getSerializableExtra("PRODUCT_DATA")as ArrayList<PType>
                val listPType = transLabelPrintData(listData)
                var isFilter =false
                // 过滤无条码及已选中重复条码的商品
                val filters = listPType.filter { item ->
                    val recordNormal = item.barCode.isNotEmpty() && listSelectCommodity.find { it.pTypeID == item.pTypeID&&it.barCode == item.barCode } == null
                    if (!recordNormal) {
                        isFilter = true
                    }
                    recordNormal
                }
                // The toast shows once per result, however many items were dropped.
                if (isFilter){
                    toast("已自动删除无条码和条码重复的商品")
                }
                listSelectCommodity.addAll(filters)
                showData(listSelectCommodity)
            }
        }
    }

    companion object{
        /**
         * Request code that matches the selection screen's result to the branch in
         * onActivityResult.
         */
        const val REQUEST_COMMODITY =10001
    }


}
