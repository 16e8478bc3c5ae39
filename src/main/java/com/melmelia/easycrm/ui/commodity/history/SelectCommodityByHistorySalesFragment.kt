/*
 * Lets the user pick goods from past sales history and hands the chosen items back to the calling
 * screen in a result bundle. Arguments built by newIntent configure the shared view model, which
 * loads pages of products into the list adapter and reports tips, loading, refresh and paging
 * state through LiveData observed here. A row tap opens a quantity popup (popContent inside
 * popupWindow), while add buttons put one unit straight into map. map is the cart shared by the
 * list adapter, the cart panel adapter and the totals bar. Confirming flattens map into a list in
 * which each gift quantity becomes a separate copy marked pStatus 1.
 */
package com.melmelia.easycrm.ui.commodity.history

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.databinding.FragmentSelectCommodityByHistorySalesBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.commodity.CommodityFiledSettingFragment
import com.melmelia.easycrm.ui.commodity.PTypeSelectShopAdapter
import com.melmelia.easycrm.ui.create.OrderTypeUtils
import com.melmelia.easycrm.ui.create.newsale.NewCreateSaleOrderUnitAdapter
import com.melmelia.easycrm.util.AddCartAnimation
import com.melmelia.easycrm.util.CustomizeDatePickerDialog
import com.melmelia.easycrm.util.calcStockNum
import com.melmelia.easycrm.util.getGiftPTypeID
import com.melmelia.easycrm.util.getNormalPTypeID
import com.melmelia.easycrm.util.getPTypeID
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.selectEnd
import com.melmelia.easycrm.util.showPicListDetail
import com.melmelia.easycrm.util.toDouble
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.LoadingDialog
import com.melmelia.modulebase.toast.ToastUtils
import kotlin.LazyThreadSafetyMode
import kotlin.jvm.JvmStatic
import org.joda.time.LocalDate

/**
 * Screen that selects goods from sales history; the popup editors, the slide-up cart panel and the
 * totals bar all read and write the same map and the current pType.
 */
class SelectCommodityByHistorySalesFragment :
    BaseViewDataBindingFragment<FragmentSelectCommodityByHistorySalesBinding>() {

    /**
     * Cart keyed by getPTypeID(false); insertion order is kept, so the cart panel lists products
     * in the order they were first added. One entry holds both the normal count and the gift count
     * of a product.
     */
    internal val map = LinkedHashMap<String, PType>()
    /**
     * Adapter of the slide-up cart panel; its rows are separate PType objects, with gift rows as
     * copies marked pStatus 1, so edits there must be copied back into map.
     */
    private var shopAdapter = PTypeSelectShopAdapter()
    private val qtyUnitAdapter = NewCreateSaleOrderUnitAdapter()
    private val giftQtyUnitAdapter = NewCreateSaleOrderUnitAdapter()
    /**
     * Passed to the list adapter and the field settings screen; read from the arguments in
     * initData.
     */
    private var isHideFzsl: Boolean = false
    /**
     * Product being edited in the popup; showPop, savePType, the batch watcher and the date
     * observers all read or write this field, so it must be assigned before showPop runs.
     */
    internal lateinit var pType: PType
    private lateinit var popContent: View
    private lateinit var popupWindow: PopupWindow
    /**
     * Pulse animation of the cart icon, built on the first addPType and reused afterwards.
     */
    private var animatorSet: AnimatorSet? = null
    /**
     * Units chosen in the popup or taken from the last added product; setPTypeUnitName resolves
     * names from these fields rather than from the product's own IDs.
     */
    private var selectUnitID = 0
    private var selectGiftUnitID = 0
    /**
     * True when the gift row, its divider and the gift unit row must stay hidden in the popup.
     */
    private var hideGift: Boolean = false
    /**
     * Number of products the caller already holds; it counts toward the 200 limit checked on
     * confirm.
     */
    private var selectpTypeListSize: Int = 0
    /**
     * Kept so the listener from an earlier popup can be removed before the shared batch EditText
     * is reused.
     */
    private var batchNumWatcher: TextWatcher? = null

    internal val viewModel by viewModels<SelectCommodityByHistorySalesViewModel>()

    override fun initModel() {
        // Bundle.getInt and getBoolean return 0 or false for absent keys, so a value is null only
        // when the fragment has no arguments at all.
        viewModel.vchType = arguments?.getInt(VCHTYPE) ?: 0
        val kTypeID = arguments?.getString(KTYPEID)
        val bTypeId = arguments?.getString(BTYPEID)
        val giftAuth = arguments?.getInt(GIFT_AUTH)
        select = arguments?.getBoolean(SELECT)
        singleSelect = arguments?.getBoolean(SINGLE_SELECT)
        selectpTypeListSize = arguments?.getInt(SELECT_PTYPE_LIST_SIZE) ?: 0

        kTypeID?.let { viewModel.kTypeId = it }
        bTypeId?.let { viewModel.bTypeId = it }
        // Gifts are hidden for the TJDB order type or when the gift permission argument is 0; an
        // absent GiftAuth key reads as 0 and also hides them.
        if (viewModel.vchType == OrderType.TJDB.id
            || (giftAuth != null && giftAuth == 0)
        ) {
            hideGift = true
        }
    }


    /**
     * popContent has to be inflated first, because initDialog wraps it in the popup window and the
     * date observers write into its views.
     */
    override fun initView() {
        popContent =
            LayoutInflater.from(requireContext()).inflate(R.layout.pop_ptype_select, null);
        initRecycler()
        initEvent()
        initDialog()
        observe()
    }

    private fun initDialog() {
        // The popup fills the screen and is focusable, so the quantity EditTexts in it can receive
        // keyboard input.
        popupWindow = PopupWindow(popContent, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true)
    }

    override fun initData() {
        baseBind.pickerDate.setDate(viewModel.beginDate, viewModel.endDate)
        viewModel.disassemblyType = arguments?.getInt(DISASSEMBLY_TYPE) ?: 0


        // Only selecting mode reveals the product cart area and tells the view model it is
        // selecting.
        if (select == true) {
            baseBind.rlProduct.visibility = View.VISIBLE
            viewModel.select = true
        }
        baseBind.rv.layoutManager = LinearLayoutManager(activity)
        isHideFzsl = arguments?.getBoolean(is_HIDE_FZSL) ?: false

        baseBind.llPop.rvShop.layoutManager = LinearLayoutManager(activity)
        baseBind.llPop.rvShop.adapter = shopAdapter
        baseBind.llPop.rvShop.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        // The first load of the list, also run again after a date range change.
        viewModel.getPTypeList(true, true)
    }

    private fun observe() {
        viewModel.tips.observe(viewLifecycleOwner, Observer {
            ToastUtils.show(it, mContext)
        })

        viewModel.globalLoading.observe(viewLifecycleOwner, Observer {
            if (it) loadingDialog.showLoading() else loadingDialog.dismiss()
        })

        viewModel.refreshing.observe(viewLifecycleOwner, Observer {
            if (it) baseBind.smartRefresh.autoRefreshAnimationOnly()
            else baseBind.smartRefresh.finishRefresh()
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it) baseBind.smartRefresh.autoLoadMoreAnimationOnly()
            else baseBind.smartRefresh.finishLoadMore()
        })

        // The permission flags are re-read from the view model on each change (1 means granted),
        // and the whole list is redrawn.
        viewModel.dataChange.observe(viewLifecycleOwner, Observer {
            adapter.costingAuth = viewModel.costingAuth == 1
            adapter.priceCheckAuth = viewModel.priceCheckAuth == 1
            adapter.notifyDataSetChanged()
        })

        // When the view model reports no further page, load-more is switched off in the refresh
        // layout.
        viewModel.haveNext.observe(viewLifecycleOwner, Observer {
            baseBind.smartRefresh.setNoMoreData(!it)
        })

        // Writes the picked production date both to the popup and to the product being edited; the
        // date pickers set this value only after showPop has assigned pType.
        viewModel.pTypeProductDate.observe(viewLifecycleOwner, Observer {
            popContent.findViewById<TextView>(R.id.tv_create_date).text = it
            pType.outFactoryDate = it
        })
        viewModel.pTypeValidaDate.observe(viewLifecycleOwner, Observer {
            popContent.findViewById<TextView>(R.id.tv_validity_period).text = it
            pType.usefulEndDate = it
        })

        // The view model publishes a pair from getHistoryData, and the history dialog shows it for
        // the current order type.
        viewModel.products.observe(viewLifecycleOwner, Observer {
            historyProductsByPTypeDialog.showPopup(it.first, it.second, viewModel.vchType)
        })

    }

    private val historyProductsByPTypeDialog by lazy() { HistoryPTypeByPTypeIdDialog(this) }
    /**
     * Created lazily without synchronisation, so it must only be touched from the main thread.
     */
    private val loadingDialog: LoadingDialog by lazy(mode = LazyThreadSafetyMode.NONE) {
        LoadingDialog(
            mContext
        )
    }
    /**
     * Overwritten from the arguments in initModel; a missing key gives false, not this default.
     */
    private var select: Boolean? = true
    private var singleSelect: Boolean? = false
    private lateinit var adapter: SelectCommodityByHistorySalesAdapter

    private fun initRecycler() {
        // The adapter reads viewModel.data directly, so pages the view model loads show up after a
        // notifyDataSetChanged from the dataChange observer.
        adapter = SelectCommodityByHistorySalesAdapter(viewModel.data, requireContext(), select == true, viewModel.vchType, isHideFzsl, viewModel.disassemblyType)

        baseBind.rv.adapter = adapter
        baseBind.rv.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        adapter.itemClick = object : RVBaseAdapter.ItemClick {
            override fun onItemClick(v: View, pos: Int) {
                // A row tap either opens the popup (selecting mode) or, in single-select mode,
                // returns the tapped product at once.
                val p = adapter.getItemByPos(pos) as PType
                if (select == true) {
                    //如果有序列号和批次或者tag有序列号／批次的下标
                    val jobNumberList = p.jobNumberInfoList
                    val tag = v.tag

                    // The view tag holds the index of a serial or batch row inside the product.
                    // Example: sale order, pJobManCode 1, three job entries and tag 1 edits
                    // jobNumberList[1] with batch fields; with tag 5 the check fails and the code
                    // below ignores the tap because the job list is not empty.
                    if (OrderTypeUtils.isSaleOrder(viewModel.vchType, viewModel.disassemblyType) && p.pJobManCode == 1) {
                        //销售单
                        if (!jobNumberList.isNullOrEmpty()
                                && tag is Int && tag in 0 until jobNumberList.size) {
                            //序列号
                            pType = jobNumberList[tag]
                            showPop(pType, true)
                            return
                        }
                    }
                    // Purchase orders for pJobManCode 1 edit the parent product itself with
                    // editable batch fields; any other product that has job entries is ignored
                    // here, and the rest get a popup without batch fields.
                    if (OrderTypeUtils.isPurchaseOrder(viewModel.vchType, viewModel.disassemblyType)
                            && p.pJobManCode == 1
                    ) {
                        pType = p
                        showPop(pType, true)
                    } else {
                        if (!jobNumberList.isNullOrEmpty()) return
                        pType = p
                        showPop(pType, false)
                    }
                } else if (singleSelect == true) {
                    // Single-select returns only the tapped product, without quantities or the
                    // cart.
                    setResultAndFinish(bundleOf("PType" to p))
                }
            }
        }

        adapter.viewClick = object : RVBaseAdapter.ViewClick {
            override fun onViewClick(v: View, pos: Int) {
                val product = adapter.getItemByPos(pos) as PType
                when(v.id) {
                    // Adds one unit without opening the popup.
                    R.id.fr_add -> {
                        //（只有在chosse下可用）  父级不能选择 加入购物车
                        if (select == true && product.pSonNum == 0) {
                            addPType(v, adapter.getItemByPos(pos) as PType)
                        }
                    }

                    R.id.ll_add -> {
                        //（只有在chosse下可用） 父级不能选择  子选项弹框
                        val jobList = product.jobNumberInfoList
                        if (jobList.isNullOrEmpty()) return
                        // The tag is the index into the job list of the tapped batch row; a
                        // missing or non-integer tag is ignored.
                        val tag = v.tag ?: return
                        if (tag !is Int) return

                        if (select == true && product.pSonNum == 0) {
                            addPType(v, jobList[tag])
                        }
                    }

                    com.melmelia.modulebase.R.id.iv_photo -> {
                        if (product.imageList.isNullOrEmpty()) return
                        showPicListDetail(requireActivity(), product.imageList)
                    }

                    R.id.ivHistory -> {
                        // Missing ID or name are sent as empty strings; the result comes back
                        // through the products observer.
                        viewModel.getHistoryData(product.pTypeID ?: "", product.pFullName ?: "")
                    }
                }
            }
        }

    }

    private fun initEvent() {
        baseBind.tvBack.setOnClickListener { requireActivity().finish() }
        baseBind.tvSetting.setOnClickListener {
            // Request code 1001 is matched in onActivityResult to reload the column settings.
            startFragmentResult(CommodityFiledSettingFragment::class, 1001, bundleOf(
                    "KEY" to "CommodityFiled",
                    "isHideFzsl" to isHideFzsl,
            ))
        }


        // A new date range is copied into the view model before the list is reloaded from the
        // start.
        baseBind.pickerDate.setListener {
            val date = baseBind.pickerDate.getSelectTime()
            viewModel.beginDate = date.first
            viewModel.endDate = date.second
            viewModel.getPTypeList(true, true)
        }

        // Pull to refresh and load-more differ only in the first argument of getPTypeList.
        baseBind.smartRefresh.setOnRefreshListener {
            viewModel.getPTypeList(true, false)
        }
        baseBind.smartRefresh.setOnLoadMoreListener {
            viewModel.getPTypeList(false, false)
        }


        baseBind.ivShop.setOnClickListener {
            showShopPop()
        }
        baseBind.llPop.llClear.setOnClickListener {
            // Clear-all resets both the gift and the normal side on each entry before the map is emptied.
            map.forEach {
                resetPType(it.value, true)
                resetPType(it.value, false)
            }

            map.clear()
            adapter.refreshMap(map)
            shopAdapter.clear()
            calcTotal()
        }
        baseBind.llPop.rlBlank.setOnClickListener {
            hideShop()
        }

        // Limit counts products in this cart plus the ones the caller already holds. Example: 150
        // here and 60 already selected gives 210, so the user is asked to remove 10 and nothing is
        // returned.
        baseBind.tvSure.setOnClickListener {
            val chooseSize = map.size + selectpTypeListSize - 200
            if (map.size + selectpTypeListSize <= 200) {
                sure()
            } else {
                toast("最多只能选择两百种商品，请删除${chooseSize}种商品")
            }
        }

        // Rows of the cart panel carry their position in the view tag. The map key is the normal
        // ID when map has it, otherwise the gift ID.
        shopAdapter.clickListener = object : PTypeSelectShopAdapter.ClickListener {
            override fun click(type: Int, v: View) {
                val mPos = v.tag as Int
                val p = shopAdapter.getItemObj(mPos)
                val pTypeID = if (map.containsKey(p.getNormalPTypeID())) p.getNormalPTypeID() else p.getGiftPTypeID()
                // Delete clears only the side this row stands for (gift rows have pStatus 1).
                // Example: count 3 and gift 2; deleting the gift row leaves count 3, so the entry
                // stays in map.
                if (type == shopAdapter.DELETE) {
                    val currentPType = map[pTypeID]

                    currentPType?.let {
                        //清空数量
                        resetPType(it, p.pStatus == 1)

                        if (it.selectCount + it.selectGiftCount == 0.0) {
                            map.remove(pTypeID)
                        }

                        shopAdapter.remove(mPos)
                    }
                    calcTotal()
                } else if (type == shopAdapter.ADD) {
                    shopAdapter.addP(mPos)
                    map[pTypeID]?.let {
                        if (p.pStatus == 1) {
                            it.selectGiftCount = p.selectCount
                        } else {
                            it.selectCount = p.selectCount
                        }
                    }
                    calcTotal()
                } else if (type == shopAdapter.MINUS) {
                    shopAdapter.minusP(mPos)
                    map[pTypeID]?.let {
                        if (p.pStatus == 1) {
                            it.selectGiftCount = p.selectCount
                        } else {
                            it.selectCount = p.selectCount
                        }
                    }
                    calcTotal()
                }
            }
        }

        // Typed quantities in the panel are copied back to the map entry the same way as plus and
        // minus.
        shopAdapter.mNumListener = object : PTypeSelectShopAdapter.NumListener {
            override fun numChange(pos: Int) {
                val p = shopAdapter.getItemObj(pos)
                val pTypeID = if (map.containsKey(p.getNormalPTypeID())) p.getNormalPTypeID() else p.getGiftPTypeID()
                map[pTypeID]?.let {
                    if (p.pStatus == 1) {
                        it.selectGiftCount = p.selectCount
                    } else {
                        it.selectCount = p.selectCount
                    }
                }
                calcTotal()
            }
        }

    }

    /**
     * Adds one unit to the product and stores it in the cart, then refreshes the list badges and
     * totals.
     */
    private fun addPType(v: View, p: PType) {
        AddCartAnimation.AddToCart(v, baseBind.ivShop, baseBind.rlParent, 0.5f)
        p.selectCount += 1
        map[p.getPTypeID(false)] = p
        adapter.refreshMap(map)
        // Copies the product's unit choice into the fragment fields because setPTypeUnitName reads
        // them.
        selectUnitID = p.selectUnitID
        selectGiftUnitID = p.selectGiftUnitID
        setPTypeUnitName(p)
        calcTotal()
        if (animatorSet == null) {
            val animator1 = ObjectAnimator.ofFloat(baseBind.ivShop, "scaleX", 1F, 1.2F, 1F)
            val animator2 = ObjectAnimator.ofFloat(baseBind.ivShop, "scaleY", 1F, 1.2F, 1F)

            animatorSet = AnimatorSet()
            animatorSet?.play(animator1)?.with(animator2)
            animatorSet?.duration = 250L
        }
        // The icon pulse starts 500 ms later, after the fly-to-cart animation has had time to
        // reach the icon.
        baseBind.ivShop.postDelayed({
            animatorSet?.start()
        }, 500)
    }

    /**
     * Builds the result from the cart. A product with both counts becomes two entries. Example:
     * count 2 and gift 1 give the original (selectCount 2) plus a copy with selectCount 1 and
     * pStatus 1.
     */
    private fun sure() {
        val list = arrayListOf<PType>()
        map.forEach {
            val item = it.value
            // Any entry with nothing chosen aborts the whole confirm; return leaves sure itself
            // because forEach is inline.
            if (item.selectCount + item.selectGiftCount == 0.0) {
                toast("商品数量不能为0")
                return
            }
            if (item.selectCount != 0.0) {
                list.add(item)
            }
            if (item.selectGiftCount != 0.0) {
                val tem = item.copy()
                tem.selectCount = item.selectGiftCount
                tem.pStatus = 1
                list.add(tem)
            }
        }
        if (list.size == 0) {
            toast("请选择商品")
            return
        }

        if (checkPTypeListSize()) setResultAndFinish(bundleOf("PType" to list))
    }

    /**
     * 验证商品是否超过两百个
     */
    private fun checkPTypeListSize(): Boolean {
        // Only this cart's size is checked here; the caller's existing count is counted in the
        // tvSure listener.
        if (map.size > 200) {
            viewModel.tips.value = "最多添加200个商品，请删除多余商品"
            return false
        }
        return true
    }

    /**
     * Refreshes the total quantity and the line count. A product with both normal and gift counts
     * counts as two lines. Example: A with 3 plus 1 gift and B with 2 gives 6 items on 3 lines.
     */
    private fun calcTotal() {
        var num = 0.0
        var type = 0
        map.forEach {
            num += it.value.selectCount + it.value.selectGiftCount
            if (it.value.selectGiftCount != 0.0 && it.value.selectCount != 0.0) {
                type += 2
            } else {
                type += 1
            }
        }

        // An empty cart hides the badge and switches the cart icon back to its plain image.
        if (num != 0.0) {
            baseBind.tvTotalQty.visibility = View.VISIBLE
            baseBind.tvTotalQty.text = num.keepQtyDecimal()
            baseBind.ivShop.setImageResource(R.drawable.prolist_icon_probox_highlighted3)
        } else {
            baseBind.tvTotalQty.visibility = View.GONE
            baseBind.ivShop.setImageResource(R.drawable.prolist_icon_probox_normal3)
        }

        baseBind.tvSelectQty.text = type.toString()
    }

    /**
     * Fills the shared popup view for the current pType and shows it; hasBatch decides whether the
     * batch, production date and validity rows appear.
     */
    private fun showPop(p: PType, hasBatch: Boolean) {
        //赋值unitID
        selectUnitID = p.selectUnitID
        selectGiftUnitID = p.selectGiftUnitID
        initPTypeUnitList(p)
        initGiftPTypeUnitList(p)
        popupWindow.isTouchable = true
        // A background drawable is set together with outside touch so that a tap outside the popup
        // can dismiss it.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isOutsideTouchable = true
        // These visibility updates run after initGiftPTypeUnitList, so hideGift overrides the gift
        // unit row that it may have shown.
        popContent.findViewById<RelativeLayout>(R.id.rl_gift).visibility = if (!hideGift) {
            View.VISIBLE
        } else {
            View.GONE
        }
        popContent.findViewById<View>(R.id.vm_line).visibility = if (!hideGift) {
            View.VISIBLE
        } else {
            View.GONE
        }
        popContent.findViewById<RelativeLayout>(R.id.rlGiftUnit).visibility = if (!hideGift) {
            View.VISIBLE
        } else {
            View.GONE
        }
        pType.selectUnitID = selectUnitID
        pType.selectGiftUnitID = selectGiftUnitID
        popContent.findViewById<TextView>(R.id.tv_cancel).setOnClickListener { popupWindow.dismiss() }
        popContent.findViewById<TextView>(R.id.tv_save).setOnClickListener { savePType() }
        // The unit name is resolved from the chosen unit ID; a missing unit gives an empty name.
        pType.selectUnitName = pType.pTypeUnitList?.find { it.ordID == selectUnitID }?.unit1.orEmpty()
        popContent.findViewById<TextView>(R.id.tvStockQty).text = "库存：${calcStockNum(pType, pType.qty)}"

        popContent.findViewById<ImageView>(R.id.iv_qty_reduce).setOnClickListener {
            val num = popContent.findViewById<EditText>(R.id.et_qty_num).toDouble()
            // Minus lowers by one but never below zero. Example: 0.5 becomes 0, not -0.5.
            if (num > 0) {
                popContent.findViewById<EditText>(R.id.et_qty_num).setText((num + -1).coerceAtLeast(0.0).keepQtyDecimal())
                popContent.findViewById<EditText>(R.id.et_qty_num).selectEnd()
            }
        }
        popContent.findViewById<ImageView>(R.id.iv_qty_plus).setOnClickListener {
            val num = popContent.findViewById<EditText>(R.id.et_qty_num).toDouble()
            // Plus is refused once the value has reached 1000000; the check is made before adding.
            if (num < 1000000) {
                popContent.findViewById<EditText>(R.id.et_qty_num).setText((num + 1).keepQtyDecimal())
                popContent.findViewById<EditText>(R.id.et_qty_num).selectEnd()
            }
        }
        popContent.findViewById<ImageView>(R.id.iv_gift_reduce).setOnClickListener {
            val num = popContent.findViewById<EditText>(R.id.et_gift_num).toDouble()
            if (num > 0) {
                popContent.findViewById<EditText>(R.id.et_gift_num).setText((num + -1).coerceAtLeast(0.0).keepQtyDecimal())
                popContent.findViewById<EditText>(R.id.et_gift_num).selectEnd()
            }
        }
        popContent.findViewById<ImageView>(R.id.iv_gift_plus).setOnClickListener {
            val num = popContent.findViewById<EditText>(R.id.et_gift_num).toDouble()
            if (num < 1000000) {
                popContent.findViewById<EditText>(R.id.et_gift_num).setText((num + 1).keepQtyDecimal())
                popContent.findViewById<EditText>(R.id.et_gift_num).selectEnd()
            }
        }
        // The popup view is reused, so the earlier watcher is removed first; otherwise watchers
        // would pile up and the placeholder text set below would be written into jobNumber.
        batchNumWatcher?.let { popContent.findViewById<EditText>(R.id.et_batch_num).removeTextChangedListener(it) }
        batchNumWatcher = null
        if (hasBatch) {
            when {
                // Sale orders show the batch data read-only, with a placeholder when a value is
                // missing.
                OrderTypeUtils.isSaleOrder(viewModel.vchType, viewModel.disassemblyType) -> {
                    popContent.findViewById<LinearLayout>(R.id.ll_batch).visibility = View.VISIBLE
                    popContent.findViewById<EditText>(R.id.et_batch_num).isEnabled = false

                    popContent.findViewById<TextView>(R.id.tv_create_date).text = pType.outFactoryDate ?: "无"
                    popContent.findViewById<TextView>(R.id.tv_validity_period).text = pType.usefulEndDate ?: "无"
                    popContent.findViewById<EditText>(R.id.et_batch_num).setText(pType.jobNumber ?: "无")
                }
                OrderTypeUtils.isPurchaseOrder(viewModel.vchType, viewModel.disassemblyType) -> {
                    popContent.findViewById<LinearLayout>(R.id.ll_batch).visibility = View.VISIBLE
                    popContent.findViewById<TextView>(R.id.tv_create_date).text = pType.outFactoryDate ?: ""
                    popContent.findViewById<TextView>(R.id.tv_validity_period).text = pType.usefulEndDate ?: ""
                    popContent.findViewById<EditText>(R.id.et_batch_num).setText(pType.jobNumber ?: "")
                    // Each picker opens at the stored date or today, and the result goes through
                    // the view model LiveData to the observers that update the popup and pType.
                    popContent.findViewById<RelativeLayout>(R.id.rl_create_date).setOnClickListener {
                        buildPickDateDialog(requireContext(), getTodayByPType(pType.outFactoryDate)) { date ->
                            viewModel.pTypeProductDate.value = date
                        }.show()
                    }
                    popContent.findViewById<RelativeLayout>(R.id.rl_validity_period).setOnClickListener {
                        buildPickDateDialog(requireContext(), getTodayByPType(pType.usefulEndDate)) { date ->
                            viewModel.pTypeValidaDate.value = date
                        }.show()
                    }

                    // Attached after setText so the starting text is not written back; from then
                    // on each edit stores the batch number in the current pType.
                    val watcher = object : TextWatcher {
                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                        override fun afterTextChanged(s: Editable?) {
                            pType.jobNumber = s.toString()
                        }

                    }
                    batchNumWatcher = watcher
                    popContent.findViewById<EditText>(R.id.et_batch_num).addTextChangedListener(watcher)

                }
                else -> {}
            }

        } else {
            popContent.findViewById<LinearLayout>(R.id.ll_batch).visibility = View.GONE
        }

        popContent.findViewById<TextView>(R.id.tv_name).text = pType.pFullName
        // A zero count shows an empty field instead of 0.
        if (pType.selectCount == 0.0) {
            popContent.findViewById<EditText>(R.id.et_qty_num).setText("")
        } else {
            popContent.findViewById<EditText>(R.id.et_qty_num)
                    .setText(pType.selectCount.keepQtyDecimal())
            popContent.findViewById<EditText>(R.id.et_qty_num).selectEnd()
        }

        if (pType.selectGiftCount == 0.0) {
            popContent.findViewById<EditText>(R.id.et_gift_num).setText("")
        } else {
            popContent.findViewById<EditText>(R.id.et_gift_num).setText(pType.selectGiftCount.keepQtyDecimal())
            popContent.findViewById<EditText>(R.id.et_gift_num).selectEnd()
        }

        popContent.findViewById<EditText>(R.id.etComment).setText(pType.comment ?: "")

        popupWindow.showAtLocation(baseBind.root, Gravity.CENTER, 0, 0)
    }

    /**
     * Builds the horizontal unit chooser for the normal quantity from units with a non-empty
     * unit1; the row is hidden when none remain.
     */
    private fun initPTypeUnitList(pType: PType) {
        val unitRecyclerView = popContent.findViewById<RecyclerView>(R.id.rvQtyUnit)
        unitRecyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        unitRecyclerView.itemAnimator = null
        unitRecyclerView.adapter = qtyUnitAdapter

        val unitList: List<PTypeUnit> = (pType.pTypeUnitList ?: emptyList()).filter { it.unit1.isNotEmpty() }
        popContent.findViewById<RelativeLayout>(R.id.rlUnit).visibility = if (unitList.isNotEmpty()) View.VISIBLE else View.GONE
        val selectList = unitList.map { NewCreateSaleOrderUnitAdapter.SelectedPTypeUnitEntity(it, it.ordID == selectUnitID) }
        qtyUnitAdapter.submit(selectList)
        // The handler is set again on each showPop, so it always acts on the product passed in.
        // Products with snManCode 1 cannot change unit. The chosen unit is stored only in
        // selectUnitID, and pType takes it when the popup is saved; the stock text is recalculated
        // for that unit.
        qtyUnitAdapter.onSelectAction = { newUnit ->
            if (pType.snManCode != 1) {
                selectUnitID = newUnit.ordID
                selectList.forEach { it.selected = it.unit.ordID == newUnit.ordID }
                qtyUnitAdapter.submit(selectList)
                popContent.findViewById<TextView>(R.id.tvStockQty).text = "库存：${
                calcStockNum(pType.pTypeUnitList,
                        selectUnitID = selectUnitID,
                        selectUnitName = newUnit.unit1,
                        stockQty = pType.stockQty
                )
                }"
            } else {
                toast("${pType.pFullName}为序列号商品，不能切换单位")
            }
        }
    }

    /**
     * Same chooser for the gift quantity, but a unit change is written to pType straight away,
     * including its name.
     */
    private fun initGiftPTypeUnitList(pType: PType) {
        val unitRecyclerView = popContent.findViewById<RecyclerView>(R.id.rvGiftQtyUnit)
        unitRecyclerView.layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        unitRecyclerView.itemAnimator = null
        unitRecyclerView.adapter = giftQtyUnitAdapter
        val unitList: List<PTypeUnit> = (pType.pTypeUnitList ?: emptyList()).filter { it.unit1.isNotEmpty() }
        popContent.findViewById<RelativeLayout>(R.id.rlGiftUnit).visibility = if (unitList.isNotEmpty()) View.VISIBLE else View.GONE
        val selectList = unitList.map { NewCreateSaleOrderUnitAdapter.SelectedPTypeUnitEntity(it, it.ordID == selectGiftUnitID) }
        giftQtyUnitAdapter.submit(selectList)
        giftQtyUnitAdapter.onSelectAction = { newUnit ->
            if (pType.snManCode != 1) {
                selectGiftUnitID = newUnit.ordID
                selectList.forEach { it.selected = it.unit.ordID == newUnit.ordID }
                giftQtyUnitAdapter.submit(selectList)
                pType.selectGiftUnitID = selectGiftUnitID
                pType.selectGiftUnitName = newUnit.unit1
            } else {
                toast("${pType.pFullName}为序列号商品，不能切换单位")
            }
        }
    }

    /**
     * Starting date for the date pickers: when tryGetUsefulDate gives null the stored text (or an
     * empty string) is used, otherwise today's date.
     */
    internal fun getTodayByPType(time: String?): String {
        return if (viewModel.tryGetUsefulDate(time ?: "") == null) {
            time ?: ""
        } else {
            LocalDate.now().toString()
        }
    }

    /**
     * Builds a date picker that passes the picked date string to action.
     */
    internal fun buildPickDateDialog(context: Context, date: String, action: (String) -> Unit): CustomizeDatePickerDialog {
        return CustomizeDatePickerDialog(context, date, action)
    }

    /**
     * Saves the popup values into pType and the cart. A total of zero removes the product from map
     * instead of keeping an empty entry. Example: qty 0 and gift 0 remove it; qty 0 and gift 2
     * keep it as a gift-only line.
     */
    private fun savePType() {
        val qty = popContent.findViewById<EditText>(R.id.et_qty_num).toDouble()
        val gift = popContent.findViewById<EditText>(R.id.et_gift_num).toDouble()
        val remark = popContent.findViewById<EditText>(R.id.etComment).text.toString()
        pType.selectCount = qty
        pType.selectUnitID = selectUnitID
        pType.selectGiftCount = gift
        pType.selectGiftUnitID = selectGiftUnitID
        pType.comment = remark
        // Unit names are resolved from the fragment's unit fields, which hold the chooser's last
        // selection.
        setPTypeUnitName(pType)
        val pId = pType.getPTypeID(false)
        if (qty + gift != 0.0) {
            map[pId] = pType
        } else {
            map.remove(pId)
        }
        adapter.refreshMap(map)
        adapter.notifyDataSetChanged()
        popupWindow.dismiss()
        calcTotal()

    }

    /**
     * Both names come from the fragment fields, so callers must set selectUnitID and
     * selectGiftUnitID first; a unit not found gives a null name.
     */
    private fun setPTypeUnitName(pType: PType) {
        pType.selectUnitName = pType.pTypeUnitList?.find { it.ordID == selectUnitID }?.unit1
        pType.selectGiftUnitName = pType.pTypeUnitList?.find { it.ordID == selectGiftUnitID }?.unit1
    }

    /**
     * Toggles the cart panel. On opening it, the panel is rebuilt from map with the same normal
     * and gift split as sure, so rows with zero counts are left out.
     */
    private fun showShopPop() {
        if (baseBind.rlPopShop.visibility == View.VISIBLE) {
            hideShop()
        } else {
            baseBind.rlPopShop.visibility = View.VISIBLE
            val list = arrayListOf<PType>()
            map.forEach {
                if (it.value.selectCount != 0.0) {
                    list.add(it.value)
                }
                if (it.value.selectGiftCount != 0.0) {
                    val pType = it.value.copy()
                    pType.pStatus = 1
                    pType.selectCount = it.value.selectGiftCount
                    list.add(pType)
                }
            }
            shopAdapter.refresh(list)
        }
    }

    private fun hideShop() {
        // The panel stays open while any row has a zero count; return leaves hideShop because
        // forEach is inline.
        shopAdapter.mData.forEach {
            if (it.selectCount == 0.0) {
                toast("商品数量不能为0")
                return
            }
        }

        baseBind.rlPopShop.visibility = View.GONE
        adapter.refreshMap(map)

    }


    /**
     * Clears either the gift side or the normal side and puts that side back on the default unit
     * from the view model.
     */
    private fun resetPType(pType: PType, isDeleteGift: Boolean) {
        if (isDeleteGift) {
            pType.selectGiftCount = 0.0
            pType.selectGiftUnitID = viewModel.getDefaultUnitId(pType.pTypeUnitList)
        } else {
            pType.selectCount = 0.0
            pType.selectUnitID = viewModel.getDefaultUnitId(pType.pTypeUnitList)
        }
    }

    /**
     * Reloads the list column settings after the settings screen with request code 1001, whatever
     * its result code.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001) {
            adapter.refreshSetting()
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_select_commodity_by_history_sales
    }

    /**
     * Argument keys shared by newIntent and the readers in initModel and initData.
     */
    companion object {
        private const val DISASSEMBLY_TYPE = "DISASSEMBLY_TYPE"
        private const val is_HIDE_FZSL = "isHideFzsl"
        private const val SELECT = "Select"
        private const val SINGLE_SELECT = "SingleSelect"
        private const val VCHTYPE = "VchType" //单据类型
        private const val KTYPEID = "KTypeID" //仓库ID
        private const val BTYPEID = "BTypeId" //客户ID
        private const val GIFT_AUTH = "GiftAuth" //送赠品权限
        private const val SELECT_PTYPE_LIST_SIZE = "selectPTypeListSize" //已选商品数量
        @JvmStatic
        fun newIntent(activity: Activity, vchType: Int, kTypeID: String, bTypeId: String, giftAuth: Int, select: Boolean, isHideFzsl: Boolean, singleSelect: Boolean, selectPTypeListSize: Int, disassemblyType: Int = 0): Intent {
            val bundle = Bundle()
            bundle.putInt(VCHTYPE, vchType)
            bundle.putString(KTYPEID, kTypeID)
            bundle.putString(BTYPEID, bTypeId)
            bundle.putInt(GIFT_AUTH, giftAuth)
            bundle.putInt(SELECT_PTYPE_LIST_SIZE, selectPTypeListSize)
            bundle.putBoolean(SELECT, select)
            bundle.putBoolean(SINGLE_SELECT, singleSelect)
            bundle.putBoolean(is_HIDE_FZSL, isHideFzsl)
            bundle.putInt(DISASSEMBLY_TYPE, disassemblyType)
            val intent = Intent(activity, ContainerActivity::class.java)
            intent.putExtra("fragment", SelectCommodityByHistorySalesFragment::class.java.name)
            intent.putExtra("bundle", bundle)
            return intent
        }

        @JvmStatic
        fun startFragment(activity: Activity, fragment: Fragment?, requestCode: Int, vchType: Int, kTypeID: String, bTypeId: String, giftAuth: Int, select: Boolean, isHideFzsl: Boolean, singleSelect: Boolean, selectPTypeListSize: Int, disassemblyType: Int = 0) {
            val intent = newIntent(activity, vchType, kTypeID, bTypeId, giftAuth, select, isHideFzsl, singleSelect, selectPTypeListSize, disassemblyType)
            if (fragment != null) {
                fragment.startActivityForResult(intent, requestCode)
            } else {
                activity.startActivityForResult(intent, requestCode)
            }

        }
    }

}
