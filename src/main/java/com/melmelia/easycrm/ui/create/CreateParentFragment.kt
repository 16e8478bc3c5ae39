/*
 * Lists one category's order types as a row of text tabs and hosts the order-entry page for the
 * selected type in fl_create_content. newInstance stores the category index, the initial vchType
 * and the entry args. onCreate reads them and builds typeList. onViewCreated then builds the tabs
 * and selects the initial type, unless a restored child page already exists. selectType swaps the
 * child, restyles the tabs and pushes currentVchType to the parent CreateOrderFragment. The same
 * push runs again on unhide and on resume, so the parent follows whichever category is visible.
 */
package com.melmelia.easycrm.ui.create

import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.ui.base.BaseFragment
import com.melmelia.easycrm.ui.create.bsd.CreateReportDamageOrderFragment
import com.melmelia.easycrm.ui.create.byd.CreateOverFlowOrderFragment
import com.melmelia.easycrm.ui.create.disassembly.CreateDisassemblyOrderFragment
import com.melmelia.easycrm.ui.create.newsale.NewCreateSaleOrderFragment
import com.melmelia.easycrm.ui.create.newsalereturngoods.NewCreateSalePurchaseReturnGoodsOrderFragment
import com.melmelia.easycrm.ui.create.pay.CreateCostOrderFragment
import com.melmelia.easycrm.ui.create.pay.CreateOtherIncomeFragment
import com.melmelia.easycrm.ui.create.pay.CreateReceiptAndPayOrderFragment
import com.melmelia.easycrm.ui.create.pdd.CreatePDDFragment
import com.melmelia.easycrm.ui.create.tjdb.CreateTJDBFragment
import com.melmelia.easycrm.util.SuspendOrderUtils

/**
 * 开单页（CreateOrderFragment）中 销售 / 进货 / 其它 三个标签的内容。
 * 顶部列出该分类下的单据类型，点击切换下方的开单页面。
 */
class CreateParentFragment : BaseFragment() {

    companion object {
        const val INDEX = "CreateParentIndex"
        /**
         * This key is also written into each child's arguments by withArgs, where it carries the
         * child's own type.
         */
        private const val VCHTYPE = "VchType"
        private const val ARGS = "CreateParentArgs"

        /**
         * These are the values of INDEX. Any other value reaches the else branch of getTypeList
         * and gets the same list as OTHER.
         */
        const val SALE = 1
        const val PURCHASE = 2
        const val OTHER = 3

        /**
         * @param index 1 销售，2 进货，3 其它
         * @param vchType 进入开单时指定的单据类型，属于本分类时默认选中
         * @param args 开单页的参数（修改、复制、带入商品等），只传给默认选中的单据
         */
        @JvmStatic
        fun newInstance(index: Int, vchType: Int, args: Bundle): Fragment {
            return CreateParentFragment().apply {
                arguments = Bundle().apply {
                    putInt(INDEX, index)
                    putInt(VCHTYPE, vchType)
                    putBundle(ARGS, args)
                }
            }
        }

        /**
         * 各分类下可开的单据类型
         */
        fun getTypeList(index: Int): List<OrderType> = when (index) {
            // List order is tab order, and the first element is the fallback selection in
            // onViewCreated. Every branch is non-empty, so typeList.first() always has an element.
            SALE -> listOf(OrderType.XSD, OrderType.XSTH, OrderType.SKD)
            PURCHASE -> listOf(OrderType.JHD, OrderType.JHTD, OrderType.FKD)
            else -> listOf(
                OrderType.CZD, OrderType.BSD, OrderType.BYD, OrderType.PDD, OrderType.YBFY,
                OrderType.TJDB, OrderType.XJFY, OrderType.QTCKD, OrderType.QTRKD, OrderType.QTSR
            )
        }

        /**
         * 单据类型对应的开单页面
         */
        fun createFragment(vchType: Int, bundle: Bundle): Fragment = when (vchType) {
            // Every vchType not matched below, including 0 and CZD, falls to the else branch and
            // gets CreateDisassemblyOrderFragment.
            OrderType.XSD.id, OrderType.JHD.id ->
                NewCreateSaleOrderFragment.newInstance(vchType, bundle)
            OrderType.XSTH.id, OrderType.JHTD.id ->
                NewCreateSalePurchaseReturnGoodsOrderFragment.newInstance(vchType, bundle)
            OrderType.SKD.id, OrderType.FKD.id ->
                CreateReceiptAndPayOrderFragment.newInstance(vchType, bundle)
            OrderType.YBFY.id, OrderType.XJFY.id ->
                CreateCostOrderFragment.newInstance(vchType, bundle)
            OrderType.QTSR.id -> CreateOtherIncomeFragment.newInstance(vchType, bundle)
            OrderType.TJDB.id -> CreateTJDBFragment.newInstance(vchType, bundle)
            OrderType.QTCKD.id, OrderType.QTRKD.id ->
                CreateOutAndInStockOrderFragment.newInstance(vchType, bundle)
            // These three pages are built by constructor. withArgs copies the caller's bundle and
            // then writes VchType, so the type wins over any VchType key already in the bundle,
            // and the caller's bundle is left unchanged.
            OrderType.BSD.id -> withArgs(CreateReportDamageOrderFragment(), vchType, bundle)
            OrderType.BYD.id -> withArgs(CreateOverFlowOrderFragment(), vchType, bundle)
            OrderType.PDD.id -> withArgs(CreatePDDFragment(), vchType, bundle)
            else -> CreateDisassemblyOrderFragment.newInstance(vchType, bundle)
        }

        private fun withArgs(fragment: Fragment, vchType: Int, bundle: Bundle): Fragment {
            fragment.arguments = Bundle().apply {
                putAll(bundle)
                putInt(VCHTYPE, vchType)
            }
            return fragment
        }
    }

    private var index = SALE
    private var initVchType = 0
    /**
     * Holds the same Bundle instance from the arguments, which is reused each time the initial
     * type is reselected.
     */
    private var args = Bundle()
    private var typeList: List<OrderType> = emptyList()
    /**
     * Filled in step with typeList, so index i in both lists is the same type; updateTypeViews
     * depends on this.
     */
    private val typeViews = arrayListOf<TextView>()

    // 当前显示的单据类型
    var currentVchType = 0
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If arguments are missing, this falls back to SALE, vchType 0 and an empty args bundle.
        index = arguments?.getInt(INDEX, SALE) ?: SALE
        initVchType = arguments?.getInt(VCHTYPE, 0) ?: 0
        args = arguments?.getBundle(ARGS) ?: Bundle()
        typeList = getTypeList(index)
        // A value of 0 means no type has been selected yet. A restored non-zero value lets
        // onViewCreated keep the existing child.
        currentVchType = savedInstanceState?.getInt("CurrentVchType", 0) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_create_parent, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTypeViews(view.findViewById(R.id.ll_create_type))
        // 已有子页面（重建）时不再新建，避免丢失已录入的数据
        val existing = childFragmentManager.findFragmentById(R.id.fl_create_content)
        // Both conditions must hold. A restored child without a saved type, or a saved type
        // without a child, falls through and builds a fresh page.
        if (existing != null && currentVchType != 0) {
            updateTypeViews()
            notifyParent()
            return
        }
        // If initVchType is not in this category (for example 0, or a purchase type under SALE),
        // the first tab is selected.
        val first = typeList.firstOrNull { it.id == initVchType } ?: typeList.first()
        selectType(first.id)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The key must match the one read in onCreate.
        outState.putInt("CurrentVchType", currentVchType)
    }

    private fun initTypeViews(container: LinearLayout) {
        // The view can be recreated while the fragment lives on. Clearing both lists first keeps
        // the tabs from being duplicated and stops typeViews from holding TextViews that have been
        // detached.
        container.removeAllViews()
        typeViews.clear()
        val padH = dp(12f)
        val padV = dp(10f)
        typeList.forEach { type ->
            val tv = TextView(requireContext()).apply {
                text = type.n
                gravity = Gravity.CENTER
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                setPadding(padH, padV, padH, padV)
                setOnClickListener {
                    // Clicking the tab that is already selected does nothing, so the current page
                    // and the data already entered in it are not replaced.
                    if (currentVchType != type.id) selectType(type.id)
                }
            }
            container.addView(tv)
            typeViews.add(tv)
        }
    }

    /**
     * 切换单据类型。只有最初指定的单据类型会带上开单参数（修改/复制/带入商品）。
     */
    private fun selectType(vchType: Int) {
        // Example: the category opens with initVchType = XSTH.id. Switching to XSD creates a page
        // with an empty bundle; switching back to XSTH passes args again.
        val bundle = if (vchType == initVchType) args else Bundle()
        currentVchType = vchType
        childFragmentManager.beginTransaction()
            .replace(R.id.fl_create_content, createFragment(vchType, bundle))
            .commitAllowingStateLoss()
        // The tabs and the parent are updated at once and do not wait for the fragment transaction
        // to run.
        updateTypeViews()
        notifyParent()
    }

    private fun updateTypeViews() {
        typeViews.forEachIndexed { i, tv ->
            val selected = typeList[i].id == currentVchType
            tv.setTextColor(
                resources.getColor(if (selected) R.color.main_text_color else R.color.black3)
            )
            tv.setBackgroundColor(
                resources.getColor(if (selected) R.color.price_bg else R.color.white)
            )
        }
    }

    /**
     * 同步开单页的单据类型，使挂单按钮和来电挂单作用于当前单据
     */
    private fun notifyParent() {
        (parentFragment as? CreateOrderFragment)?.let {
            // This runs only when the parent is a CreateOrderFragment; under any other parent
            // nothing is synced.
            it.vchType = currentVchType
            it.showSusPend(SuspendOrderUtils.needSuspend(currentVchType))
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the parent shows this category again, its vchType and suspend button are restored
        // from this category's current type.
        if (!hidden) notifyParent()
    }

    override fun onResume() {
        super.onResume()
        // The check on 0 skips the push before any type has been selected.
        if (currentVchType != 0 && !isHidden) notifyParent()
    }

    /**
     * toInt truncates. Example: 12dp at density 2.625 gives 31.5, which becomes 31 px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics
        ).toInt()
}
