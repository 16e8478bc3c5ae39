/*
 * Builds a screen of report shortcuts as a four-column grid grouped under section headers,
 * filtered through HomeAuth. onViewCreated goes through four sections in a fixed order. It adds a
 * section's header only when checkAuth finds one of that section's auth values granted, then adds
 * one tile per granted value, each with an id constant, an icon and the fragment class to open.
 * The finished list goes to ReportAdapter. A tap looks up the same list by position and starts
 * that entry's fragment. When nothing is granted, the ll_auth view is shown instead.
 */
package com.melmelia.easycrm.ui.report

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.ReportSettingData
import com.melmelia.easycrm.ui.base.BaseFragment
import com.melmelia.easycrm.ui.home.HomeAuth
import com.melmelia.easycrm.ui.report.bank.BankFragment
import com.melmelia.easycrm.ui.report.boss.BossOneReportFragment
import com.melmelia.easycrm.ui.report.gift.ProductGiftStatisticsFragment
import com.melmelia.easycrm.ui.report.productReturn.ProductReturnStatisticsFragment
import com.melmelia.easycrm.ui.report.purchase.UnitPurchaseFragment
import com.melmelia.easycrm.ui.report.receive.OrganizationReceiveAndPayFragment
import com.melmelia.easycrm.ui.report.saleRank.SalesRankFragment
import com.melmelia.easycrm.ui.report.salecost.CommoditySalesCostListFragment
import com.melmelia.easycrm.ui.report.serial.SerialNumberStockQueryFragment
import com.melmelia.easycrm.ui.report.serial.SerialNumberTrackingQueryFragment
import com.melmelia.easycrm.ui.report.situation.BusinessConditionsContainerFragment
import com.melmelia.easycrm.ui.report.wldz.WldzFragment
import com.melmelia.easycrm.view.GridSpacingItemDecoration
import com.melmelia.modulebase.utils.BarUtils

class ReportFragment : BaseFragment() {
    /**
     * These must equal ReportAdapter's contentType and titleType, because the adapter compares the
     * stored type against its own values. A tile marked with any other value would be drawn as a
     * header.
     */
    private val contentType = 0

    private val titleType = 1

    /**
     * Each constant is passed as the third argument of exactly one tile below, and all twelve
     * values are distinct.
     */
    companion object {
        // Ids of the report entries
        const val XSPH = 1
        const val XJYH = 2
        const val YSYF = 3
        const val JYQKB = 4
        const val DWJHTJ = 5
        const val SPZSTJ = 6
        const val LBYZB = 7
        const val XLHKC = 8
        const val XSCBB = 9
        const val XLHGZ = 10
        const val WLDZ = 11
        const val SPTHTJ = 12
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_report, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BarUtils.addMarginTopEqualStatusBarHeight(requireView().findViewById<RelativeLayout>(R.id.rl_title))
        // Rows are appended in display order, so an entry's list index is also its adapter
        // position and the value itemClick later receives.
        val data = arrayListOf<ReportSettingData>()
        val homeAuth = HomeAuth()

        //销售报表
        if (checkAuth(homeAuth, 104, 110, 121)) {
            data.add(ReportSettingData("销售报表", titleType))
            if (homeAuth.getCheckAuth(104)) {
                data.add(
                    ReportSettingData(
                        "销售排行",
                        contentType,
                        XSPH,
                        R.drawable.invoicing_salesranking,
                        SalesRankFragment::class
                    )
                )
            }
            if (homeAuth.getCheckAuth(110)) {
                data.add(
                    ReportSettingData(
                        "商品赠送统计",
                        contentType,
                        SPZSTJ,
                        R.drawable.invoicing_commodity_send3,
                        ProductGiftStatisticsFragment::class
                    )
                )
            }
            if (homeAuth.getCheckAuth(121)) {
                data.add(
                    ReportSettingData(
                        "商品退货统计",
                        contentType,
                        SPTHTJ,
                        R.drawable.return_commodity3,
                        ProductReturnStatisticsFragment::class
                    )
                )
            }
        }

        //进货报表
        if (checkAuth(homeAuth, 118)) {
            // This section has a single id, so the outer check and the inner check ask the same
            // question.
            data.add(ReportSettingData("进货报表", titleType))
            if (homeAuth.getCheckAuth(118)) {
                data.add(
                    ReportSettingData(
                        "单位进货统计",
                        contentType,
                        DWJHTJ,
                        R.drawable.invoicing_commodity_quantity,
                        UnitPurchaseFragment::class
                    )
                )
            }
        }

        //财务报表
        if (checkAuth(
                homeAuth,
                103,
                117,
                100,
                258
            )
        ) {
            data.add(ReportSettingData("财务报表", titleType))

            if (homeAuth.getCheckAuth(103)) {
                data.add(
                    ReportSettingData(
                        "现金银行",
                        contentType,
                        XJYH,
                        R.drawable.invoicing_cash,
                        BankFragment::class
                    )
                )
            }

            if (homeAuth.getCheckAuth(117)) {
                data.add(
                    ReportSettingData(
                        "经营情况",
                        contentType,
                        JYQKB,
                        R.drawable.invoicing_courseforms2,
                        BusinessConditionsContainerFragment::class
                    )
                )
            }

            if (homeAuth.getCheckAuth(100)) {
                data.add(
                    ReportSettingData(
                        "老板一张表",
                        contentType,
                        LBYZB,
                        R.drawable.invoicing_bossform,
                        BossOneReportFragment::class
                    )
                )
            }

            if (homeAuth.getCheckAuth(258)) {
                data.add(
                    ReportSettingData(
                        "销售成本表",
                        contentType,
                        XSCBB,
                        R.drawable.icons_xiaoshouchengben,
                        CommoditySalesCostListFragment::class
                    )
                )
            }
        }

        //往来报表
        if (checkAuth(
                homeAuth,
                102,
                119,
                120,
                261
            )
        ) {
            data.add(ReportSettingData("往来报表", titleType))
            if (homeAuth.getCheckAuth(102)) {
                data.add(
                    ReportSettingData(
                        "应收应付",
                        contentType,
                        YSYF,
                        R.drawable.invoicing_accounts,
                        OrganizationReceiveAndPayFragment::class
                    )
                )
            }
            if (homeAuth.getCheckAuth(119)) {
                data.add(
                    ReportSettingData(
                        "序列号库存",
                        contentType,
                        XLHKC,
                        R.drawable.icon_xuliehaokucun,
                        SerialNumberStockQueryFragment::class
                    )
                )
            }
            if (homeAuth.getCheckAuth(120)) {
                data.add(
                    ReportSettingData(
                        "序列号跟踪",
                        contentType,
                        XLHGZ,
                        R.drawable.icon_xuliehaogenzong,
                        SerialNumberTrackingQueryFragment::class
                    )
                )
            }
            if (homeAuth.getCheckAuth(261)) {
                data.add(
                    ReportSettingData(
                        "往来对账",
                        contentType,
                        WLDZ,
                        R.drawable.home_icon_wldz,
                        WldzFragment::class
                    )
                )
            }
        }
        // The adapter keeps this list by reference, so data here and the adapter's rows stay
        // index-aligned for the click handler below.
        val adapter = ReportAdapter()
        adapter.refresh(data)
        // The GridLayoutManager has to be set before the adapter is assigned further down.
        // ReportAdapter casts the layout manager when it is attached and reads its span count of 4
        // at that moment.
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
            GridLayoutManager(requireContext(), 4)
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.hh_index_item_divider)
        requireView().findViewById<RecyclerView>(R.id.rv)
            .addItemDecoration(GridSpacingItemDecoration(activity as Context?, drawable))
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter

        // Only tile rows get a click listener, and every tile built above carries a fragment
        // class, so the non-null assertion holds for the positions that reach here.
        adapter.itemClick = {
            startFragment(data[it].fragment!!)
        }

        // With no granted ids the grid has zero rows, and the ll_auth view is made visible in its
        // place.
        if (data.isEmpty()) {
            requireView().findViewById<View>(R.id.ll_auth).visibility = View.VISIBLE
        }
    }

    /**
     * Returns true at the first id for which homeAuth.getCheckAuth is true and stops there. It
     * returns false when no ids are passed or none is granted. Example: with ids 103, 117, 100,
     * 258 and only 100 granted, it checks 103 and 117, returns true at 100, and never asks about
     * 258.
     */
    private fun checkAuth(homeAuth: HomeAuth, vararg auth: Int): Boolean {
        if (auth.isEmpty()) {
            return false
        }
        auth.forEach {
            if (homeAuth.getCheckAuth(it)) {
                return true
            }
        }
        return false
    }
}
