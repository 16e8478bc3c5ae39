/*
 * Shows a report of income and expense category trees with their totals, a profit card and a
 * title, all driven by LiveData from BusinessConditionsListVM. init sets up the month/total tab
 * switch and the two header clicks, registers the observers, then asks the view model for data.
 * Each income or expense emission clears its container and rebuilds the rows: adapter asks the
 * view model for the entries at one level under a parent ID, appends a row for each, then descends
 * one level using that entry's ID. Tapping a header or a row opens
 * BusinessConditionsDetailFragment with a name and ID. The tab switch only sets viewModel.type,
 * which adapter reads when it builds each row.
 */
package com.melmelia.easycrm.ui.report.situation

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.AtypeInfoEntity
import com.melmelia.easycrm.databinding.FragmentBusinessConditionsListBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.formatDouble
import com.melmelia.easycrm.util.keepDecimalWithRound
import com.melmelia.easycrm.view.SwitchMultiButton
import com.melmelia.modulebase.utils.ColorUtils
import com.melmelia.modulebase.utils.SizeUtils

class BusinessConditionsListFragment :
    VBBaseFragment<FragmentBusinessConditionsListBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_business_conditions_list
    }

    /**
     * Scoped to this fragment by viewModels(), so the tab listener and the row builders share the
     * same type and data.
     */
    private val viewModel: BusinessConditionsListVM by viewModels()

    /**
     * Views and observers are set up before getData so the loading dialog and first results have
     * somewhere to go.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        initView()
        observe()
        viewModel.getData()
    }

    private fun initView() {
        val tabList = arrayListOf(
            BusinessConditionsListFragment.TableType.MONTH.value,
            BusinessConditionsListFragment.TableType.TOTAL.value
        )
        // Index 1 is TOTAL in tabList's order, so the report opens on accumulated amounts.
        requireView().findViewById<SwitchMultiButton>(R.id.smb).setSelectedTab(1)
        requireView().findViewById<SwitchMultiButton>(R.id.smb).setText(tabList)
        // position indexes tabList, so the list given to setText and this lookup must keep the
        // same order; the label is then matched back to its TableType.
        requireView().findViewById<SwitchMultiButton>(R.id.smb).setOnSwitchListener { position, _ ->
            when (tabList[position]) {
                BusinessConditionsListFragment.TableType.MONTH.value -> {
                    viewModel.type = BusinessConditionsListFragment.TableType.MONTH
                }
                BusinessConditionsListFragment.TableType.TOTAL.value -> {
                    viewModel.type = BusinessConditionsListFragment.TableType.TOTAL
                }
            }
        }
        // The header rows open the detail screen for the same root IDs ("00003" income, "00004"
        // expense) that the observers use as the tree roots.
        requireView().findViewById<RelativeLayout>(R.id.rl_income)
            .setOnClickListener {
                startFragment(
                    BusinessConditionsDetailFragment::class, bundleOf(
                        "ATypeName" to "收入类",
                        "ATypeID" to "00003"
                    )
                )
            }
        requireView().findViewById<RelativeLayout>(R.id.rl_expense)
            .setOnClickListener {
                startFragment(
                    BusinessConditionsDetailFragment::class, bundleOf(
                        "ATypeName" to "支出类",
                        "ATypeID" to "00004"
                    )
                )
            }
    }

    private fun observe() {
        // true shows the loading dialog and false dismisses it.
        viewModel.refreshing.observe(this) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
        // removeAllViews runs before the rebuild so rows from an earlier emission do not pile up
        // under the new ones.
        viewModel.income.observe(this) {
            requireView().findViewById<TextView>(R.id.tv_income_total).text =
                "￥${viewModel.getRootTotal(it, "00003")}"
            requireView().findViewById<LinearLayout>(R.id.ll_income_content).removeAllViews()
            adapter(
                level = FirstLevel,
                parentATypeID = "00003",
                sourceList = it,
                container = requireView().findViewById(R.id.ll_income_content)
            )
        }
        viewModel.expense.observe(this) {
            requireView().findViewById<TextView>(R.id.tv_expense_total).text =
                "￥${viewModel.getRootTotal(it, "00004")}"
            requireView().findViewById<LinearLayout>(R.id.ll_expense_content).removeAllViews()
            adapter(
                level = FirstLevel,
                parentATypeID = "00004",
                sourceList = it,
                container = requireView().findViewById(R.id.ll_expense_content)
            )
        }
        // An empty value hides the profit card entirely instead of showing a bare currency sign.
        viewModel.profile.observe(this) {
            if (it.isNotEmpty()) {
                requireView().findViewById<CardView>(R.id.cv_profile).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_profile_total).text = "￥${it}"
            } else {
                requireView().findViewById<CardView>(R.id.cv_profile).visibility = View.GONE
            }
        }
        // The title follows the same rule: hidden when empty, shown with the text otherwise.
        viewModel.profitTitle.observe(this) {
            if (it.isNotEmpty()) {
                requireView().findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
                requireView().findViewById<TextView>(R.id.tv_title).text = it
            } else {
                requireView().findViewById<TextView>(R.id.tv_title).visibility = View.GONE
            }
        }
    }

    // Adds each entry of this level, followed recursively by its children.
    private fun adapter(
        level: Int,
        parentATypeID: String,
        sourceList: List<AtypeInfoEntity>,
        container: LinearLayout
    ) {
        // Returns the entries of sourceList at this level whose parent is parentATypeID.
        val list = viewModel.getListByATypeIDAndLevel(
            level = level,
            aTypeID = parentATypeID,
            data = sourceList
        )
        // An empty result is what stops the recursion below.
        if (list.isEmpty()) return
        list.forEach {
            val name = it.aname
            // The amount column follows the current tab: accumulated total or this month's figure,
            // rounded to two decimals and then formatted.
            val total = when (viewModel.type) {
                TableType.TOTAL -> {
                    formatDouble(
                        keepDecimalWithRound(
                            it.total.toDouble(),
                            2
                        )
                    )
                }
                TableType.MONTH -> {
                    formatDouble(
                        keepDecimalWithRound(
                            it.months.toDouble(),
                            2
                        )
                    )
                }
            }
            addItemToContainer(
                container = container,
                level = level,
                name = name,
                total = total,
                aTypeID = it.aTypeID
            )
            // Recursion is depth-first on the same sourceList, so each entry's children are added
            // right after it. For example, root "00003" at level 2 gives child rows at level 3,
            // then their children at level 4, each directly under its parent.
            adapter(
                level = level + 1,
                parentATypeID = it.aTypeID,
                sourceList = sourceList,
                container = container
            )
        }
    }

    private fun addItemToContainer(
        container: LinearLayout,
        level: Int,
        name: String,
        total: String,
        aTypeID: String
    ) {
        // Inflated with no parent, so the item's own root layout attributes are not applied and
        // addView gives it default parameters.
        val item = LayoutInflater.from(requireContext())
            .inflate(R.layout.item_business_condition, null, false)
        // Each row opens the detail screen for its own entry, just as the income and expense
        // headers do for the roots.
        item.setOnClickListener {
            startFragment(
                BusinessConditionsDetailFragment::class, bundleOf(
                    "ATypeName" to name,
                    "ATypeID" to aTypeID
                )
            )
        }
        // Level picks the style. Level 2 is black 15sp with top padding, 3 is 13sp indented 15dp,
        // 4 is grey 12sp indented 30dp, and 5 is grey 11sp indented 40dp. Any other level returns
        // before addView, so that row is not shown, though adapter still recurses below it.
        when (level) {
            FirstLevel -> {
                item.findViewById<TextView>(R.id.tv_name).text = name
                item.findViewById<TextView>(R.id.tv_name).textSize = 15f
                item.findViewById<TextView>(R.id.tv_name).setTextColor(Color.BLACK)
                item.findViewById<TextView>(R.id.tv_total).text = "￥${total}"
                item.findViewById<TextView>(R.id.tv_total).textSize = 15f
                item.findViewById<TextView>(R.id.tv_name).setPadding(0, SizeUtils.dp2px(10f), 0, 0)
                item.findViewById<TextView>(R.id.tv_total).setPadding(0, SizeUtils.dp2px(10f), 0, 0)
            }
            SecondLevel -> {
                item.findViewById<TextView>(R.id.tv_name).text = name
                item.findViewById<TextView>(R.id.tv_name).textSize = 13f
                item.findViewById<TextView>(R.id.tv_total).text = "￥${total}"
                item.findViewById<TextView>(R.id.tv_total).textSize = 13f
                val param = item.findViewById<TextView>(R.id.tv_name).layoutParams
                // The indent is only set when the name view sits in a RelativeLayout. The params
                // object is changed in place and takes effect when the item is laid out.
                if (param is RelativeLayout.LayoutParams) {
                    param.leftMargin = SizeUtils.dp2px(15f)
                }
            }
            ThirdLevel -> {
                item.findViewById<TextView>(R.id.tv_name).text = name
                item.findViewById<TextView>(R.id.tv_name).setTextColor(ColorUtils.string2Int("#999999"))
                item.findViewById<TextView>(R.id.tv_name).textSize = 12f
                item.findViewById<TextView>(R.id.tv_total).text = "￥${total}"
                item.findViewById<TextView>(R.id.tv_total).textSize = 12f
                item.findViewById<TextView>(R.id.tv_total).setTextColor(ColorUtils.string2Int("#999999"))
                val param = item.findViewById<TextView>(R.id.tv_name).layoutParams
                if (param is RelativeLayout.LayoutParams) {
                    param.leftMargin = SizeUtils.dp2px(30f)
                }
            }
            FourLevel -> {
                item.findViewById<TextView>(R.id.tv_name).text = name
                item.findViewById<TextView>(R.id.tv_name).textSize = 11f
                item.findViewById<TextView>(R.id.tv_name).setTextColor(ColorUtils.string2Int("#999999"))
                item.findViewById<TextView>(R.id.tv_total).text = "￥${total}"
                item.findViewById<TextView>(R.id.tv_total).textSize = 11f
                item.findViewById<TextView>(R.id.tv_total).setTextColor(ColorUtils.string2Int("#999999"))
                val param = item.findViewById<TextView>(R.id.tv_name).layoutParams
                if (param is RelativeLayout.LayoutParams) {
                    param.leftMargin = SizeUtils.dp2px(40f)
                }
            }
            else -> return
        }
        // Reached only for the four styled levels.
        container.addView(item)
    }

    /**
     * value is the tab label. The switch listener matches on it, so the two labels must stay
     * distinct.
     */
    enum class TableType(val value: String) {
        MONTH("本月发生"),
        TOTAL("累计金额")
    }

    /**
     * These are the level numbers passed to getListByATypeIDAndLevel. The observers start each
     * tree at FirstLevel = 2, and each recursion step adds one.
     */
    companion object {
        const val FirstLevel = 2
        const val SecondLevel = 3
        const val ThirdLevel = 4
        const val FourLevel = 5
    }
}
