/*
 * Shows a list of named field switches and saves which of them are on, under a storage key taken
 * from the fragment arguments. assemblyData builds the label list for that key and decodes the
 * stored CommodityFiled. It then copies each matching flag into a PrintView and hands the list to
 * the adapter. On save, showAndSaveData runs the other way over the adapter's data, and encode
 * writes the same object back under the same key. Because key and filedSetting are lateinit and
 * are set in initData and assemblyData, initData has to run before save can be reached.
 */
package com.melmelia.easycrm.ui.commodity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CommodityFiled
import com.melmelia.easycrm.data.model.PrintView
import com.melmelia.easycrm.ui.base.BaseFragment
import com.melmelia.easycrm.util.decodeClassNotEmpty
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.util.toast
import kotlinx.android.synthetic.main.fragment_hhcommodity_filed_setting.*

class CommodityFiledSettingFragment : BaseFragment() {
    companion object {
        /**
         * Argument name. When it is true, the warehouse label list leaves out 辅助数量.
         */
        const val is_HIDE_FZSL: String = "isHideFzsl"
        /**
         * Default value of the KEY argument, and also the storage key passed to
         * decodeClassNotEmpty and encode.
         */
        const val CommodityWareHouse: String = "CommodityFiled"
        /**
         * The other KEY value, with its own label list and its own stored entry.
         */
        const val StockInfo: String = "StockInfo"
        /**
         * Argument name that holds the storage key.
         */
        const val KEY = "KEY"
    }

    // This instance is replaced in initData, so the adapter attached to rv is the one created
    // there.
    private var adapter: CommodityFiledSettingAdapter = CommodityFiledSettingAdapter()
    // Filled once in assemblyData and handed to the adapter through refresh.
    private val printViews: ArrayList<PrintView> = arrayListOf()
    private lateinit var key: String
    private var isHideFzsl = false
    // Set in assemblyData and reused by save, so the object that was read is the one edited and
    // written back.
    private lateinit var filedSetting: CommodityFiled


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_hhcommodity_filed_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initEvent()
    }

    private fun initData() {
        // getString with a default returns CommodityWareHouse when the entry is absent. If
        // arguments itself is null, the !! throws.
        key = arguments?.getString(KEY, CommodityWareHouse)!!
        isHideFzsl = arguments?.getBoolean(is_HIDE_FZSL) ?: false
        adapter = CommodityFiledSettingAdapter()
        // The layout manager and adapter are attached before assemblyData, so refresh already has
        // a list to fill.
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        rv.adapter = adapter
        assemblyData()
    }

    private fun initEvent() {
        tv_back.setOnClickListener {
            activity?.finish()
        }
        tv_save.setOnClickListener {
            save()
        }
    }

    // The flags are read from adapter.allData rather than from printViews, so whatever the adapter
    // currently holds is what gets saved.
    private fun save() {
        showAndSaveData(adapter.allData, false, filedSetting)
        // Written under the key the settings were read from, so the next time the screen opens it
        // shows the saved state.
        encode(key, filedSetting)
        "保存成功".toast()
        setResultAndFinish(Bundle())
    }

    private fun assemblyData() {
        // A label is loaded or saved only if it exactly matches a branch in showAndSaveData. The
        // order of this list is the order shown on screen.
        val printList: List<String> = when (key) {
            StockInfo -> {
                listOf(
                    "规格", "型号", "条码", "成本单价", "金额", "辅助单位", "辅助数量", "产地", "零售价", "预设售价1", "预设售价2", "预设售价3"
                )
            }
            CommodityWareHouse -> {
                // Hiding only drops 辅助数量 from the list. With that view absent, save leaves aNum as
                // it was decoded.
                if (isHideFzsl) {
                    listOf(
                        "规格",
                        "型号",
                        "条码",
                        "基本单位",
                        "辅助单位",
                        "产地",
                        "成本单价",
                        "显示0库存商品",
                        "零售价",
                        "预设售价1",
                        "预设售价2",
                        "预设售价3"
                    )
                } else {
                    listOf(
                        "规格",
                        "型号",
                        "条码",
                        "基本单位",
                        "辅助单位",
                        "产地",
                        "辅助数量",
                        "成本单价",
                        "显示0库存商品",
                        "零售价",
                        "预设售价1",
                        "预设售价2",
                        "预设售价3"
                    )
                }
            }
            else -> {
                // Any other key gives no rows, and save then writes the decoded object back
                // unchanged.
                arrayListOf()
            }
        }

        printList.forEach {
            val view = PrintView()
            view.name = it
            printViews.add(view)
        }
        // Decoding runs after the views exist, so one call to showAndSaveData can fill all of
        // them.
        filedSetting = decodeClassNotEmpty(key, CommodityFiled::class.java)
        showAndSaveData(printViews, true, filedSetting)
        adapter.refresh(printViews)
    }

    // When show is true, each flag is copied from CommodityFiled into view.show. When show is
    // false, view.show is copied back into CommodityFiled. Dispatch uses the exact label text, and
    // a view whose name has no branch is skipped in both directions. For example, a view named 零售价
    // reads or writes retailPrice, and a label missing from the when is never stored.
    private fun showAndSaveData(
        printViews: List<PrintView>, show: Boolean, filedSetting: CommodityFiled
    ) {
        for (view in printViews) {
            when (view.name) {
                "规格" -> {
                    if (show) {
                        view.show = filedSetting.standard
                    } else {
                        filedSetting.standard = view.show
                    }
                }
                "型号" -> {
                    if (show) {
                        view.show = filedSetting.type
                    } else {
                        filedSetting.type = view.show
                    }
                }
                "批号" -> {
                    if (show) {
                        view.show = filedSetting.jobNum
                    } else {
                        filedSetting.jobNum = view.show
                    }
                }
                "条码" -> {
                    if (show) {
                        view.show = filedSetting.barcode
                    } else {
                        filedSetting.barcode = view.show
                    }
                }
                "产地" -> {
                    if (show) {
                        view.show = filedSetting.loc
                    } else {
                        filedSetting.loc = view.show
                    }
                }
                "金额" -> {
                    if (show) {
                        view.show = filedSetting.total
                    } else {
                        filedSetting.total = view.show
                    }
                }
                "成本单价" -> {
                    if (show) {
                        view.show = filedSetting.price
                    } else {
                        filedSetting.price = view.show
                    }
                }
                "零售价" -> {
                    if (show) {
                        view.show = filedSetting.retailPrice
                    } else {
                        filedSetting.retailPrice = view.show
                    }
                }
                "副单位数量" -> {
                    if (show) {
                        view.show = filedSetting.fNum
                    } else {
                        filedSetting.fNum = view.show
                    }
                }
                "副单位" -> {
                    if (show) {
                        view.show = filedSetting.fUnit
                    } else {
                        filedSetting.fUnit = view.show
                    }
                }
                "基本单位" -> {
                    if (show) {
                        view.show = filedSetting.baseUnit
                    } else {
                        filedSetting.baseUnit = view.show
                    }
                }
                "实物库存" -> {
                    if (show) {
                        view.show = filedSetting.physicalQty
                    } else {
                        filedSetting.physicalQty = view.show
                    }
                }
                "辅助数量" -> {
                    if (show) {
                        view.show = filedSetting.aNum
                    } else {
                        filedSetting.aNum = view.show
                    }
                }
                "辅助单位" -> {
                    if (show) {
                        view.show = filedSetting.aUnit
                    } else {
                        filedSetting.aUnit = view.show
                    }
                }
                "预设售价1" -> {
                    if (show) {
                        view.show = filedSetting.preSetPrice1
                    } else {
                        filedSetting.preSetPrice1 = view.show
                    }
                }
                "预设售价2" -> {
                    if (show) {
                        view.show = filedSetting.preSetPrice2
                    } else {
                        filedSetting.preSetPrice2 = view.show
                    }
                }
                "预设售价3" -> {
                    if (show) {
                        view.show = filedSetting.preSetPrice3
                    } else {
                        filedSetting.preSetPrice3 = view.show
                    }
                }
                "显示0库存商品" -> {
                    if (show) {
                        view.show = filedSetting.showZeroStockPType
                    } else {
                        filedSetting.showZeroStockPType = view.show
                    }
                }

            }
        }
    }
}
