/*
 * Drives the home screen: a card of period totals, a menu grid and a one-time pop-up listing
 * batches near expiry. HomeVM supplies the data and the permission flags, and HomeAuth decides
 * which menus are shown and which page each menu opens. showReportFields rebuilds the totals card
 * from homeReportFieldList, using the HomeInfoModel for the chosen period, and it runs after any
 * change to data, period, visibility or field settings. onResume and the results from the settings
 * and More screens refresh the menus and totals. The warning dialog is created once per data
 * emission and fed from warningPTypeList while it stays open.
 */
package com.melmelia.easycrm.ui.home

import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.HomeInfoModel
import com.melmelia.easycrm.data.model.MenuData
import com.melmelia.easycrm.databinding.DialogWarningPtypeBinding
import com.melmelia.easycrm.databinding.FragmentHomeBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.home.more.HomeMoreFragment
import com.melmelia.easycrm.ui.home.reportfield.HomeReportFieldAuth
import com.melmelia.easycrm.ui.home.reportfield.HomeReportFieldSettingFragment
import com.melmelia.easycrm.ui.my.warning.PTypeWarningAdapter
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeInt
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.util.keepAmountDecimalToString
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.toast
import com.melmelia.modulebase.utils.BarUtils

/**
 * 首页：总额卡片（今日/本月，最多4项，可设置）、功能菜单（按登录返回的菜单权限生成，可在更多功能中调整）、
 * 批次到期预警弹窗。
 */
class HomeFragment : VBBaseFragment<FragmentHomeBinding>() {

    /**
     * The request codes let onActivityResult tell a return from field settings apart from a return
     * from the More screen.
     */
    companion object {
        private const val REQUEST_REPORT_FIELD = 2001
        private const val REQUEST_MORE = 2002

        // HomeInfoModel.type：0 今日，1 本月
        private const val TYPE_TODAY = 0
        private const val TYPE_MONTH = 1
    }

    private val viewModel by viewModels<HomeVM>()
    private lateinit var menuAdapter: HomeAdapter
    /**
     * Chooses which HomeInfoModel.type the totals card shows. The today and month tabs switch it.
     */
    private var infoType = TYPE_TODAY
    private var warningDialog: AlertDialog? = null
    private var warningBinding: DialogWarningPtypeBinding? = null
    private var warningAdapter: PTypeWarningAdapter? = null
    /**
     * Set on the first lazyInit, so the batch warning query runs at most once per fragment
     * instance.
     */
    private var warningChecked = false

    override fun getLayoutId(): Int = R.layout.fragment_home

    /**
     * updatePeriod and showReportFields run after observe is set up, so the card is drawn at once
     * from whatever the view model already holds.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.rlTitle)
        initMenu()
        initEvent()
        observe()
        updatePeriod()
        showReportFields()
    }

    override fun lazyInit() {
        super.lazyInit()
        // The warning check is left to lazyInit, so it runs only when the home page is first
        // actually shown.
        checkWarning()
    }

    override fun onResume() {
        super.onResume()
        // 从其它页面返回时刷新菜单与总额（权限、显示设置、单据可能已变化）
        refreshMenus()
        // Totals are requested on every resume, and homeInfoState then redraws the card.
        showReportFields()
        viewModel.fetchHomeInfo()
    }

    private fun initMenu() {
        // Menus come from HomeAuth's stored show list, in a 4-column grid.
        menuAdapter = HomeAdapter(viewModel.homeAuth.getHomeShowMenus())
        // The adapter reports a position, and getOrNull ignores a stale position after a refresh.
        menuAdapter.itemClick = { position ->
            menuAdapter.mData.getOrNull(position)?.let { onMenuClick(it) }
        }
        mBinding.rvMenu.layoutManager = GridLayoutManager(requireContext(), 4)
        mBinding.rvMenu.adapter = menuAdapter
    }

    private fun refreshMenus() {
        // Returns when init has not built the adapter yet, because onResume calls this too.
        if (!::menuAdapter.isInitialized) return
        menuAdapter.refresh(viewModel.homeAuth.getHomeShowMenus())
    }

    private fun onMenuClick(menu: MenuData) {
        // The More entry opens HomeMoreFragment for a result, so the grid reloads when the user
        // comes back.
        if (menu.id == HomeAuth.More) {
            startFragmentResult(HomeMoreFragment::class, REQUEST_MORE)
            return
        }
        // 开单类菜单需要新增权限
        if (menu.type == MenuData.Create && menu.addAuth != 1) {
            // Document-creating menus need addAuth equal to 1 before they open.
            toast("您没有${menu.name}的新增权限")
            return
        }
        // Menus with no entry in JumpList only show a toast.
        val page = HomeAuth.JumpList[menu.id]
        if (page == null) {
            toast("该功能暂未开放")
            return
        }
        // Passes a copy of the page's stored bundle, so the opened page cannot change the shared
        // default arguments.
        startFragment(page.fragment, Bundle(page.bundle))
    }

    private fun initEvent() {
        // The home page only refreshes and has no paging.
        mBinding.srl.setEnableLoadMore(false)
        mBinding.srl.setOnRefreshListener {
            viewModel.onRefresh()
        }
        mBinding.tvToday.setOnClickListener {
            infoType = TYPE_TODAY
            updatePeriod()
            showReportFields()
        }
        mBinding.tvMonth.setOnClickListener {
            infoType = TYPE_MONTH
            updatePeriod()
            showReportFields()
        }
        mBinding.tvVisible.setOnClickListener {
            // 显示/隐藏金额，保存到Home_Num
            encode("Home_Num", !viewModel.homeInfoVisible)
            // showReportFields reads viewModel.homeInfoVisible again, so the button text and
            // masking follow the value just stored.
            showReportFields()
        }
        mBinding.tvFieldSetting.setOnClickListener {
            HomeReportFieldSettingFragment.startFragment(this, REQUEST_REPORT_FIELD)
        }
    }

    private fun observe() {
        viewModel.homeInfoState.observe(viewLifecycleOwner) {
            showReportFields()
        }
        viewModel.loading.observe(viewLifecycleOwner) {
            // Compared with false so that a null value leaves the refresh spinner alone.
            if (it == false) mBinding.srl.finishRefresh()
        }
        viewModel.warningPTypeDialogShow.observe(viewLifecycleOwner) {
            showWarningDialog()
        }
        viewModel.warningPTypeState.observe(viewLifecycleOwner) {
            // Both calls are null-safe and act only while the warning dialog is open. A copy of
            // the list is passed to the adapter.
            warningAdapter?.submitList(ArrayList(viewModel.warningPTypeList))
            warningBinding?.refreshLayout?.finishLoadMore()
        }
        viewModel.warningPTypeHasNext.observe(viewLifecycleOwner) {
            // When there are no more pages, load-more is turned off and any load in progress is
            // finished.
            warningBinding?.refreshLayout?.setEnableLoadMore(it)
            if (!it) warningBinding?.refreshLayout?.finishLoadMore()
        }
    }

    private fun updatePeriod() {
        // The selected tab gets swipe_color text on a white background. The other tab gets white
        // text on a transparent background, since colour 0 has zero alpha.
        val selectedColor = resources.getColor(R.color.swipe_color)
        val normalColor = resources.getColor(R.color.white)
        mBinding.tvToday.setTextColor(if (infoType == TYPE_TODAY) selectedColor else normalColor)
        mBinding.tvToday.setBackgroundColor(if (infoType == TYPE_TODAY) normalColor else 0)
        mBinding.tvMonth.setTextColor(if (infoType == TYPE_MONTH) selectedColor else normalColor)
        mBinding.tvMonth.setBackgroundColor(if (infoType == TYPE_MONTH) normalColor else 0)
    }

    /**
     * 按设置的报表字段（最多4项）显示当前时段的总额
     */
    private fun showReportFields() {
        val visible = viewModel.homeInfoVisible
        mBinding.tvVisible.text = if (visible) "隐藏金额" else "显示金额"
        // Uses the entry whose type matches infoType, falls back to the first entry, and shows
        // "--" in every cell when the list is empty.
        val info = viewModel.homeInfoList.firstOrNull { it.type == infoType }
            ?: viewModel.homeInfoList.firstOrNull()
        val container = mBinding.llReportField
        // The card is rebuilt from scratch on each call, so repeated calls never stack old cells.
        container.removeAllViews()
        // At most 4 fields are shown. Each cell has width 0 and weight 1, so the cells share the
        // row equally.
        viewModel.homeReportFieldList.take(4).forEach { field ->
            val item = LinearLayout(requireContext()).apply {
                orientation = LinearLayout.VERTICAL
                gravity = Gravity.CENTER
            }
            val valueView = TextView(requireContext()).apply {
                gravity = Gravity.CENTER
                setTextColor(resources.getColor(R.color.white))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                text = if (info == null) "--" else fieldValue(field.id, info, visible)
            }
            val nameView = TextView(requireContext()).apply {
                gravity = Gravity.CENTER
                setTextColor(resources.getColor(R.color.white))
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
                text = field.name
            }
            item.addView(valueView)
            item.addView(nameView)
            container.addView(
                item,
                LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
            )
        }
    }

    /**
     * Amounts are masked as "****" when hidden. Sales and purchase quantities are always shown.
     * Profit and margin also need costingAuth, inventory fields need stockAuth, and an unknown id
     * gives an empty cell.
     */
    private fun fieldValue(id: Int, info: HomeInfoModel, visible: Boolean): String {
        val hidden = "****"
        return when (id) {
            HomeReportFieldAuth.SALES_AMOUNT ->
                if (visible) keepAmountDecimalToString(info.salesTotal) else hidden
            HomeReportFieldAuth.SALES -> keepQtyDecimal(info.salesNum)
            HomeReportFieldAuth.AMOUNT_RECEIVED ->
                if (visible) keepAmountDecimalToString(info.huiKuane) else hidden
            HomeReportFieldAuth.ACCUMULATIVE_AMOUNT ->
                if (visible) keepAmountDecimalToString(info.arTotalSum) else hidden
            HomeReportFieldAuth.PURCHASE_QUANTITY -> keepQtyDecimal(info.buyQty)
            HomeReportFieldAuth.PURCHASE_AMOUNT ->
                if (visible) keepAmountDecimalToString(info.buyTotal) else hidden
            HomeReportFieldAuth.GROSS_PROFIT ->
                if (!viewModel.costingAuth || !visible) hidden
                else keepAmountDecimalToString(info.maori)
            // The margin uses the amount formatter plus a percent sign. A maoriRate of 12.5, for
            // example, is shown as 12.5 followed by %.
            HomeReportFieldAuth.GROSS_MARGIN ->
                if (!viewModel.costingAuth || !visible) hidden
                else "${keepAmountDecimalToString(info.maoriRate)}%"
            // The inventory quantity depends only on stockAuth, not on the visibility toggle.
            HomeReportFieldAuth.INVENTORY_QUANTITY ->
                if (!viewModel.stockAuth) hidden else keepQtyDecimal(info.stockQty)
            HomeReportFieldAuth.INVENTORY_AMOUNT ->
                if (!viewModel.stockAuth || !visible) hidden
                else keepAmountDecimalToString(info.stockTotal)
            else -> ""
        }
    }

    /**
     * 开启批次预警时，首次进入首页查询即将到期的批次，有数据则弹窗提示
     */
    private fun checkWarning() {
        if (warningChecked) return
        warningChecked = true
        // Only the setting "EnableBatchInfoWarning" triggers the query. The dialog's load-more
        // asks for further pages with true.
        if (decodeBool("EnableBatchInfoWarning")) {
            viewModel.fetchWarningPTypeList(false)
        }
    }

    private fun showWarningDialog() {
        // Returns when there is nothing to list or a dialog is already showing, so repeated
        // emissions never stack dialogs.
        if (viewModel.warningPTypeList.isEmpty() || warningDialog?.isShowing == true) return
        val binding = DialogWarningPtypeBinding.inflate(layoutInflater)
        val adapter = PTypeWarningAdapter()
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.addItemDecoration(
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
        )
        binding.rv.adapter = adapter
        binding.refreshLayout.setEnableRefresh(false)
        // Load-more starts enabled only when the view model already reports another page.
        binding.refreshLayout.setEnableLoadMore(viewModel.warningPTypeHasNext.value == true)
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.fetchWarningPTypeList(true)
        }
        adapter.submitList(ArrayList(viewModel.warningPTypeList))

        val container = FrameLayout(requireContext())
        // The list gets a fixed 320dp height. At density 3 that is 960px, so the dialog stays
        // bounded and the inner list scrolls.
        val height = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 320f, resources.displayMetrics
        ).toInt()
        container.addView(
            binding.root,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        )
        // Kept in fields so the warningPTypeState and warningPTypeHasNext observers can update the
        // open dialog.
        warningBinding = binding
        warningAdapter = adapter
        warningDialog = AlertDialog.Builder(requireContext())
            .setTitle("以下商品批次将在${decodeInt("BatchInfoDays", 10)}天内到期")
            .setView(container)
            .setPositiveButton("知道了", null)
            .setOnDismissListener {
                // Clearing the fields on dismiss stops later emissions from touching the views of
                // a closed dialog.
                warningBinding = null
                warningAdapter = null
            }
            .show()
    }

    /**
     * Both branches act whatever the resultCode is, so backing out without saving also redraws.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_REPORT_FIELD -> {
                // 报表字段变化后重新查询
                showReportFields()
                // Totals are requested again because the set of fields to show may have changed.
                viewModel.fetchHomeInfo()
            }
            // The More screen can change the home menus, so the grid reloads from HomeAuth.
            REQUEST_MORE -> refreshMenus()
        }
    }

    /**
     * The dialog is dismissed before the view goes, so it does not outlive the view it belongs to.
     */
    override fun onDestroyView() {
        warningDialog?.dismiss()
        warningDialog = null
        super.onDestroyView()
    }
}
