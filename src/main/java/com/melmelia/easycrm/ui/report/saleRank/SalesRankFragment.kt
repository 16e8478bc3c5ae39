/*
 * Hosts a three-tab sales ranking screen in which each page is a SalesRankChildFragment for one
 * rank type code from tabs. The date range and ETypeID come from this fragment's arguments and go
 * unchanged to every child, so all three rankings share one filter. setupWithViewPager makes the
 * tab strip take its titles from the pager adapter's getPageTitle.
 */
package com.melmelia.easycrm.ui.report.saleRank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.melmelia.easycrm.R
import com.melmelia.easycrm.ui.base.BaseFragment
import com.melmelia.modulebase.utils.ColorUtils

/**
 * 销售排行：按商品、客户、职员三个标签页展示排行，每页是一个 SalesRankChildFragment。
 */
class SalesRankFragment : BaseFragment() {

    /** Tab titles and the type code each child fragment ranks by ("p", "b", "e"). */
    private val tabs = listOf("商品" to "p", "客户" to "b", "职员" to "e")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_sales_rank, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBarLight(false, ColorUtils.getColor(R.color.swipe_color))
        view.findViewById<TextView>(R.id.tv_back).setOnClickListener { requireActivity().finish() }

        // Missing arguments become empty strings, and getItem captures these same three values for
        // every page.
        val beginDate = arguments?.getString("BeginDate") ?: ""
        val endDate = arguments?.getString("EndDate") ?: ""
        val eTypeID = arguments?.getString("ETypeID") ?: ""

        val pager = view.findViewById<ViewPager>(R.id.view_pager)
        // Only the visible page is resumed, so each child loads on its first display (lazyInit).
        pager.adapter = object : FragmentPagerAdapter(
            childFragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = tabs.size

            override fun getItem(position: Int): Fragment =
                SalesRankChildFragment.newInstance(tabs[position].second, beginDate, endDate, eTypeID)

            override fun getPageTitle(position: Int): CharSequence = tabs[position].first
        }
        // The limit equals the tab count, so every page stays within range of the current one. All
        // three children are kept alive rather than being destroyed and rebuilt during swiping.
        pager.offscreenPageLimit = tabs.size
        view.findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(pager)
    }
}
