/*
 * Shows a paged, searchable list of organization units (BTypeEntity) that can be browsed level by
 * level, and either returns a chosen unit to the caller or opens its detail page. Arguments read
 * in initData set the mode flags that decide row rendering, click handling and the viewModel's
 * fetch type. The list lives in viewModel.data; the adapter renders it directly, and LiveData
 * observers redraw it when data changes or when a long-press action patches a row's isStop or
 * allowShopOrder. Long-press actions, filter choices and returns from child screens all go through
 * viewModel and then refresh or move the current level.
 */
package com.melmelia.easycrm.ui.organization

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.databinding.FragmentOrganizationListBinding
import com.melmelia.easycrm.ui.base.BaseViewHolder
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.addDelayTextChangedListener
import com.melmelia.easycrm.util.keepAmountDecimal
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.view.BottomMenuSheetDialog
import com.melmelia.easycrm.view.FilterPopupWindow
import com.melmelia.easycrm.view.SearchEditText

class OrganizationListFragment : VBBaseFragment<FragmentOrganizationListBinding>() {

    val viewModel by viewModels<OrganizationListViewModel>()

    private var vchType: Int? = 0

    private lateinit var adapter: RVBaseAdapter<BTypeEntity>

    /**
     * When true, tapping a leaf row or its select icon ends this screen with the unit as the
     * result instead of opening the detail page.
     */
    var select = false

    /**
     * Only matters together with select: it lets the select icon appear on rows that have
     * children, not just on leaf rows.
     */
    var selectParent = false

    /**
     * Set on long press and read both by the menu callback and by the 1001 result in
     * onActivityResult, which clears it after use.
     */
    private var longClickBType: BTypeEntity? = null //用于记录长按选择的单位

    private val LONG_CLICK_DIALOG_TAG = "longClickDialogTag"

    /**
     * The menu labels double as match keys in showLongClickDialog's when, so each label must stay
     * unique.
     */
    private val LONG_CLICK_ADD_UNIT = "新增下级" //新增下级单位

    private val LONG_CLICK_CANCEL = "取消" //取消操作

    private val LONG_CLICK_ENABLE = "启用"    //启用

    private val LONG_CLICK_DISENABLE = "停用"   //停用

    private val LONG_CLICK_SHOP_ENABLE = "开通订货"   //开通订货

    private val LONG_CLICK_SHOP_DISENABLE = "取消订货"   //取消订货


    override fun getLayoutId() = R.layout.fragment_organization_list

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initData()
        initEvent()
    }

    private fun initData() {
        // Only a true value can be overwritten, so once add is false in the shared viewModel it
        // stays false on later inits; a missing argument keeps it true.
        if (viewModel.add.value == true) {
            viewModel.add.value = arguments?.getBoolean("Add", true) ?: true
        }
        vchType = arguments?.getInt("VchType")
        select = arguments?.getBoolean("Select") ?: false
        selectParent = arguments?.getBoolean("SelectParent") ?: false
        //为true时显示应收、应付余额
        val createOrder = arguments?.getBoolean("CreateOrder")

        val etSearch = requireView().findViewById<SearchEditText>(R.id.et_search)

        etSearch.setHint("名称、编号、电话、拼音")

        // The adapter wraps viewModel.data itself, so changes made to that list show up after
        // notifyDataSetChanged without copying.
        adapter =
            object : RVBaseAdapter<BTypeEntity>(R.layout.item_organization_list_layout, viewModel.data) {
                override fun convert(holder: BaseViewHolder, t: BTypeEntity, position: Int) {
                    //设置单位名称
                    holder.setText(R.id.tv_unit_name, t.bFullName)
                    //设置编号
                    holder.setText(R.id.tv_uid, t.bUserCode)
                    // Phone and area groups are hidden whole when their text is null or empty, so
                    // a recycled row never shows stale text.
                    if (t.telAndAddress.isNullOrEmpty()) {
                        holder.getView<View>(R.id.gp_phone).visibility = View.GONE
                    } else {
                        holder.getView<View>(R.id.gp_phone).visibility = View.VISIBLE
                        holder.setText(R.id.tv_phone, t.telAndAddress)
                    }
                    if (t.area.isNullOrEmpty()) {
                        holder.getView<View>(R.id.gp_address).visibility = View.GONE
                    } else {
                        holder.getView<View>(R.id.gp_address).visibility = View.VISIBLE
                        holder.setText(R.id.tv_address, t.area)
                    }
                    val disableIv = holder.getView<ImageView>(R.id.iv_disable)
                    if (t.isStop == 1) {
                        disableIv.visibility = View.VISIBLE
                    } else {
                        disableIv.visibility = View.GONE
                    }
                    //选择
                    val selectIv = holder.getView<ImageView>(R.id.iv_unit_select)
                    // Example: with select true and selectParent false, a row with bSonNum 2 hides
                    // the icon and a row with bSonNum 0 shows it; with both flags true every row
                    // shows it.
                    selectIv.visibility =
                        if ((select && selectParent) || (select && t.bSonNum == 0)) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    //选择操作
                    selectIv.setOnClickListener {
                        // The chosen unit goes back under key "BType" with result code 1000, the
                        // same shape the item click uses.
                        Bundle().apply {
                            putParcelable("BType", t)
                        }.run {
                            setResultAndFinish(1000, this)
                        }
                    }
                    // The final visibility of both balance views comes from the createOrder and
                    // viewModel.auth check below.
                    val tvReceive = holder.getView<TextView>(R.id.tv_receive)
                    tvReceive.visibility = View.VISIBLE
                    holder.getView<TextView>(R.id.tv_pay).visibility = View.VISIBLE
                    //新增下订货才显示
                    if (createOrder == true && viewModel.auth) {
                        holder.setVisible(R.id.tv_receive, true)
                        holder.setVisible(R.id.tv_pay, true)
                    } else {
                        holder.setVisible(R.id.tv_receive, false)
                        holder.setVisible(R.id.tv_pay, false)
                    }
                    // Both balances are formatted through keepAmountDecimal before the label is
                    // prefixed.
                    holder.setText(R.id.tv_receive, "应收余额：${t.arTotal.keepAmountDecimal()}")
                    holder.setText(R.id.tv_pay, "应付余额：${t.apTotal.keepAmountDecimal()}")
                }
            }
        requireView().findViewById<RecyclerView>(R.id.rv).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = this@OrganizationListFragment.adapter
            //设置间隔线
            addItemDecoration(
                DividerItemDecoration(
                    activity,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
        observe()
        //设置下拉刷新颜色
        mBinding.resId = R.color.swipe_color
        // Selection mode fetches with type 1 and normal browsing with type 0; the type is set
        // before the first fetchData so that request uses it.
        viewModel.type = if (select) 1 else 0
        viewModel.fetchData()
    }

    private fun observe() {
        viewModel.dataChange.observe(this) {
            adapter.notifyDataSetChanged()
        }
        viewModel.haveNext.observe(this) {
            loadMoreEnabled(it)
        }
        // The pair's first value says the viewModel's check passed and the second is the parent
        // unit; operateType 2 and request code 1001 tie the form to the 1001 branch of
        // onActivityResult.
        viewModel.addNextLevelUnit.observe(viewLifecycleOwner) {
            //条件校验成功，开始新增下级单位
            if (it.first) {
                Bundle()
                    .apply {
                        putParcelable("BType", it.second)
                        putInt("operateType", 2)
                    }.run {
                        startFragmentResult(OrganizationNewAndUpdateFragment::class, 1001, this)
                    }
            }
        }
        //停用、启用后更新对应位置
        viewModel.stopPosUpdate.observe(viewLifecycleOwner) {
            // getOrNull ignores a position that is no longer in the list, for example after a
            // refresh shrank it between the long press and the reply.
            viewModel.data.getOrNull(it.first)?.let { value ->
                value.isStop = it.second
                adapter.notifyDataSetChanged()
            }
        }
        //启用、停用使用订货
        viewModel.useShopPosUpdate.observe(viewLifecycleOwner) {
            viewModel.data.getOrNull(it.first)?.let { value ->
                value.allowShopOrder = it.second
                adapter.notifyDataSetChanged()
            }
        }
        viewModel.tips.observe(viewLifecycleOwner) {
            toast(it)
        }
    }

    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }
        //上级单位
        requireView().findViewById<TextView>(R.id.tv_upper).setOnClickListener {
            // upLevel and nextLevel move the list one level up or down; this screen only reacts
            // through the data observers.
            viewModel.upLevel()
        }
        //添加按钮
        requireView().findViewById<ImageView>(R.id.iv_add).setOnClickListener {
            // Request code 1000 makes onActivityResult refresh the list when the form returns.
            startFragmentResult(OrganizationNewAndUpdateFragment::class, 1000)
        }
        //加载更多
        val rv = requireView().findViewById<RecyclerView>(R.id.rv)

        // fetchMoreData wires the scroll to viewModel.fetchMore, and the haveNext observer toggles
        // loadMoreEnabled with what fetchMore reports.
        fetchMoreData(rv, adapter) {
            viewModel.fetchMore()
        }

        val etSearch = requireView().findViewById<SearchEditText>(R.id.et_search)

        // Search runs both on the keyboard action and through the text listener given 1200L, so
        // one query may be sent twice.
        etSearch.addOnEditorActionListener { viewModel.search(etSearch.text) }

        etSearch.editText.addDelayTextChangedListener(1200L) {
            viewModel.search(it)
        }
        //过滤
        requireView().findViewById<TextView>(R.id.tvFilter).setOnClickListener(ThrottleOnClickListener {
            showFilterDialog()
        })
        //单位列表点击
        adapter.itemClick = object : RVBaseAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                // Leaf units (bSonNum 0) are picked or opened; any other unit drills into its
                // children through nextLevel.
                val bType = adapter.getItemByPos(position)
                if (bType.bSonNum == 0) {
                    val bundle = Bundle().apply {
                        putParcelable("BType", bType)
                        //是否开启订货功能
                        putInt("UseShopAuth", viewModel.useShopAuth)
                    }

                    //是否是选择弹窗，否则进入详情弹窗
                    if (select) {
                        setResultAndFinish(1000, bundle)
                    } else {
                        startFragmentResult(OrganizationDetailFragment::class, 1000, bundle)
                    }
                } else {
                    //进入下一级
                    viewModel.nextLevel(bType.bTypeID)
                }
            }
        }

        adapter.viewLongClick = object : RVBaseAdapter.ItemLongClick {
            override fun onItemLongClick(v: View, position: Int) {
                val bType = adapter.getItemByPos(position)
                // Long press opens the menu only when adding is allowed and the unit is a leaf,
                // and it records the unit for the menu callback.
                if (viewModel.add.value == true && bType.bSonNum <= 0) {
                    this@OrganizationListFragment.longClickBType = bType
                    //只有最底部显示，点击了，选择
                    showLongClickDialog(position)
                }
            }
        }
    }

    private fun showLongClickDialog(pos: Int) {
        // Example: a stopped unit (isStop 1) gets only enable and cancel; an active unit with
        // useShopAuth 1, shopIsValid true and allowShopOrder 0 gets add-child, disable,
        // open-ordering and cancel; otherwise add-child, disable and cancel.
        val menus = when {
            longClickBType?.isStop == 1 -> {
                listOf(LONG_CLICK_ENABLE, LONG_CLICK_CANCEL)
            }

            viewModel.useShopAuth == 1 && viewModel.shopIsValid -> {
                listOf(
                    LONG_CLICK_ADD_UNIT, LONG_CLICK_DISENABLE,
                    if (longClickBType?.allowShopOrder == 0) LONG_CLICK_SHOP_ENABLE else LONG_CLICK_SHOP_DISENABLE, LONG_CLICK_CANCEL
                )

            }

            else -> {
                listOf(LONG_CLICK_ADD_UNIT, LONG_CLICK_DISENABLE, LONG_CLICK_CANCEL)
            }
        }

        // The callback maps the tapped index back to its label, and does nothing if longClickBType
        // is null.
        BottomMenuSheetDialog(menus) { index ->
            longClickBType?.let {
                when (menus[index]) {
                    //新增下级
                    LONG_CLICK_ADD_UNIT -> {
                        viewModel.canAddNextLevelUnit(it)
                    }

                    //启用
                    LONG_CLICK_ENABLE -> {
                        // Enable sends 0 and disable sends 1, which matches the row rule that
                        // isStop 1 shows the disabled icon; pos lets stopPosUpdate patch that same
                        // row.
                        viewModel.enableBType(it.bTypeID ?: "", 0, pos)
                    }

                    //停用
                    LONG_CLICK_DISENABLE -> {
                        viewModel.enableBType(it.bTypeID ?: "", 1, pos)
                    }

                    //开通订货
                    LONG_CLICK_SHOP_ENABLE -> {
                        // Open-ordering sends 1 and cancel-ordering sends 0, and useShopPosUpdate
                        // writes the reply into allowShopOrder at pos.
                        viewModel.enableBTypeUseShop(it.bTypeID ?: "", 1, pos)
                    }

                    LONG_CLICK_SHOP_DISENABLE -> {
                        viewModel.enableBTypeUseShop(it.bTypeID ?: "", 0, pos)
                    }

                    //取消
                    LONG_CLICK_CANCEL -> {

                    }
                }
            }
        }.show(childFragmentManager, LONG_CLICK_DIALOG_TAG)
    }

    /**
     * 显示筛选弹窗
     */
    private fun showFilterDialog() {
        // The tapped title index maps to filterType as 0 to -1, 1 to 0 and 2 to 1; selectIndex is
        // stored so the next popup is built with the current choice.
        val titles = listOf("全部单位", "启用单位", "停用单位")
        val filterMenu = FilterPopupWindow(requireContext(), viewModel.selectIndex).apply {
            submitList(titles)
        }

        filterMenu.onSelectedItem = { index, _ ->
            viewModel.selectIndex = index
            when (index) {
                0 -> viewModel.filterType = -1

                1 -> viewModel.filterType = 0

                2 -> viewModel.filterType = 1
            }
            viewModel.onRefresh()
        }

        filterMenu.showPopupWindow(requireView().findViewById<TextView>(R.id.tvFilter))
    }

    /**
     * Code 1000 comes from add, detail and selection launches, and it only triggers a refresh.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            1000 -> {
                viewModel.onRefresh()
            }

            1001 -> {
                // When the add-child form reports success, the list moves into the parent unit's
                // level so the new child is visible, and the long-press record is cleared.
                val addNextResult = data?.getBooleanExtra("addNextLevelResultKey", false) ?: false
                if (longClickBType != null && addNextResult) {
                    viewModel.nextLevel(longClickBType?.bTypeID)
                    longClickBType = null
                }
            }
        }
    }
}
