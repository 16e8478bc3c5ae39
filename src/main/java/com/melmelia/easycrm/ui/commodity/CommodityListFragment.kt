/*
 * Shows a paged, hierarchical commodity (PType) list and, in select mode, lets the user build a
 * cart of normal and gift quantities that is handed back to the caller as a list of PType.
 * Arguments written by newIntent configure the view model and list adapter in initData. The
 * observers tie view-model LiveData to the refresh layout, the edit popup and the adapter, and
 * initEvent attaches the click handlers. Picked items live in `map`, keyed by getPTypeID(false);
 * addPType, savePType, the cart-panel handlers and resetPType change it, and each change is
 * followed by adapter.refreshMap and calcTotal so the list and badge match. sure expands every
 * entry into a normal row and/or a gift copy with pStatus 1 and finishes with that result; outside
 * select mode, taps return the item or open its detail, and long presses run enable, sale-status
 * and add-child actions.
 */
package com.melmelia.easycrm.ui.commodity

import android.Manifest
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
import com.melmelia.easycrm.data.model.CommodityFiled
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeUnit
import com.melmelia.easycrm.databinding.FragmentCommodityListBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.commodity.detail.CommodityDetailFragment
import com.melmelia.easycrm.ui.commodity.update.CommodityNewAndUpdateFragment
import com.melmelia.easycrm.ui.create.OrderTypeUtils
import com.melmelia.easycrm.ui.create.newsale.NewCreateSaleOrderUnitAdapter
import com.melmelia.easycrm.ui.scan.ScanFragment
import com.melmelia.easycrm.util.AddCartAnimation
import com.melmelia.easycrm.util.CustomizeDatePickerDialog
import com.melmelia.easycrm.util.addDelayTextChangedListener
import com.melmelia.easycrm.util.calcStockNum
import com.melmelia.easycrm.util.decodeClassNotEmpty
import com.melmelia.easycrm.util.getGiftPTypeID
import com.melmelia.easycrm.util.getNormalPTypeID
import com.melmelia.easycrm.util.getPTypeID
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.selectEnd
import com.melmelia.easycrm.util.showPicListDetail
import com.melmelia.easycrm.util.snack
import com.melmelia.easycrm.util.toDouble
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.BottomMenuSheetDialog
import com.melmelia.modulebase.permission.PermissionUtils
import io.reactivex.disposables.Disposable
import org.joda.time.LocalDate

/**
 * The state below is shared by list taps, the edit popup, the cart panel and onActivityResult, so
 * each of those paths reads values the others have written.
 */
class CommodityListFragment : VBBaseFragment<FragmentCommodityListBinding>() {
    private lateinit var adapter: CommodityListAdapter
    /**
     * The item being edited in the popup. Each item-click path assigns it just before calling
     * showPop, and the popup listeners, savePType and the date observers all write to this object.
     */
    internal lateinit var pType: PType
    /**
     * Inflated once in init and reused every time the popup is shown. showPop replaces its click
     * listeners on each showing.
     */
    private lateinit var popContent: View

    /**
     * Working unit IDs for the popup. They are copied from the item in showPop and addPType,
     * changed by the unit lists, and written back in savePType and setPTypeUnitName.
     */
    private var selectUnitID = 0
    private var selectGiftUnitID = 0
    /**
     * Kept so showPop can detach the previous watcher. Otherwise later setText calls on the batch
     * field, such as the sale branch filling it, would fire stale watchers that overwrite
     * pType.jobNumber.
     */
    private var batchNumWatcher: TextWatcher? = null

    /**
     * When true, showPop hides the gift row, the separator line and the gift unit list.
     */
    private var hideGift = false
    private var isHideFzsl = false

    private lateinit var popupWindow: PopupWindow
    /**
     * Built lazily on the first addPType and reused, so repeated adds restart the same pulse
     * instead of creating new animators.
     */
    private var animatorSet: AnimatorSet? = null

    /**
     * Set on long press. It is read by the dialog callback and by onActivityResult for request
     * 1002, which clears it.
     */
    private var longClickCommodity: PType? = null
    private val LONG_CLICK_DIALOG_TAG = "longClickDialogTag"
    /**
     * The dialog callback matches the picked entry by its label text, so every label here must be
     * distinct.
     */
    private val LONG_CLICK_ADD_UNIT = "新增下级"
    private val LONG_CLICK_CANCEL = "取消"
    private val LONG_CLICK_ENABLE = "启用"
    private val LONG_CLICK_DISENABLE = "停用"
    private val LONG_CLICK_SALE_STAUTS_ENABLE = "上架"
    private val LONG_CLICK_SALE_STAUTS_DISENABLE = "下架"

    /**
     * popContent is inflated first because the observers registered in initData write into it.
     * initData must run before initEvent, because initEvent uses the adapter that initData
     * creates.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {

        mBinding.viewModel = viewModel

        popContent =
            LayoutInflater.from(requireContext()).inflate(R.layout.pop_ptype_select, null)

        initData()

        initEvent()

        initDialog()
    }

    /**
     * -1 is MATCH_PARENT for width and height. Passing true makes the window focusable, so the
     * quantity and comment fields can take keyboard input.
     */
    private fun initDialog() {
        popupWindow = PopupWindow(popContent, -1, -1, true)
    }

    /**
     * Scoped to this fragment, so the list data, paging state and filters survive configuration
     * changes but not the fragment.
     */
    internal val viewModel: CommodityListVM by viewModels()
    /**
     * Both values are nullable because they come from optional arguments. They are always compared
     * with == true, so null acts as false.
     */
    private var select: Boolean? = true
    private var singleSelect: Boolean? = false

    private fun initData() {

        // Applies the saved zero-stock setting before the first fetch. onActivityResult reapplies
        // it after the settings screen returns.
        viewModel.filterZeroStockPType(decodeClassNotEmpty("CommodityFiled", CommodityFiled::class.java).showZeroStockPType, false)

        // A missing argument gives voucher type 0, which matches none of the sale or purchase
        // checks used below.
        viewModel.vchType = arguments?.getInt(VCHTYPE) ?: 0
        val ktypeId = arguments?.getString(KTYPEID)
        val giftAuth = arguments?.getInt(GIFT_AUTH)
        select = arguments?.getBoolean(SELECT)
        singleSelect = arguments?.getBoolean(SINGLE_SELECT)
        // The number of items the caller already holds. The submit button adds it to map.size when
        // checking the 200 limit.
        selectpTypeListSize = arguments?.getInt(SELECT_PTYPE_LIST_SIZE) ?: 0
        bTypeId = arguments?.getString(B_TYPE_ID) ?: ""
        viewModel.disassemblyType = arguments?.getInt(DISASSEMBLY_TYPE) ?: 0

        val isHideBtn = arguments?.getBoolean(IS_HIDE_BTN) ?: false
        if (isHideBtn) {
            mBinding.llBtn.visibility = View.GONE
        }

        if (select == true) {
            mBinding.rlProduct.visibility = View.VISIBLE
            viewModel.select = true
        }

        ktypeId?.let {
            viewModel.kTypeID = it
        }

        // Gifts are hidden for the TJDB voucher type or when GiftAuth is explicitly 0. With no
        // arguments giftAuth is null, so gifts stay visible.
        if (viewModel.vchType == OrderType.TJDB.id || (giftAuth != null && giftAuth == 0)) {
            hideGift = true
        }

        if (select == true) {
            mBinding.tvSure.text = "提交"
        } else {
            mBinding.tvSure.text = "确定"
        }

        mBinding.etSearch.hint = "名称、编号、型号、条码、拼音码"

        mBinding.rv.layoutManager = LinearLayoutManager(activity)
        isHideFzsl = arguments?.getBoolean(is_HIDE_FZSL) ?: false
        // The adapter shares viewModel.data, so the dataChange, stopPosUpdate and
        // saleStatusPosUpdate observers only need to notify it after the view model or they change
        // that list.
        adapter = CommodityListAdapter(viewModel.data, requireContext(), select == true, viewModel.vchType, isHideFzsl, viewModel.disassemblyType)
        mBinding.rv.adapter = adapter
        mBinding.rv.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )
        // The cart panel has its own list backed by shopAdapter. showShopPop fills it from map.
        mBinding.llPop.rvShop.layoutManager = LinearLayoutManager(activity)
        mBinding.llPop.rvShop.adapter = shopAdapter
        mBinding.llPop.rvShop.addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )

        observe()

        mBinding.resId = R.color.swipe_color

        viewModel.fetchData()

    }

    /**
     * Every observer is tied to viewLifecycleOwner, so none of them touches the binding or
     * popContent after the view is destroyed.
     */
    private fun observe() {

        viewModel.tips.observe(viewLifecycleOwner, Observer {
            toast(it)
        })

        viewModel.dataChange.observe(viewLifecycleOwner, Observer {
            adapter.notifyDataSetChanged()
        })

        viewModel.haveNext.observe(viewLifecycleOwner, Observer {
            mBinding.refreshLayout.setEnableLoadMore(it)
        })

        // Plays only the refresh animation. It does not fire the refresh listener, which would
        // call fetchData again.
        viewModel.refreshing.observe(viewLifecycleOwner, Observer {
            if (it)
                mBinding.refreshLayout.autoRefreshAnimationOnly()
            else
                mBinding.refreshLayout.finishRefresh()
        })

        viewModel.loading.observe(viewLifecycleOwner, Observer {
            if (it)
                mBinding.refreshLayout.autoLoadMoreAnimationOnly()
            else
                mBinding.refreshLayout.finishLoadMore()
        })

        viewModel.globalLoading.observe(viewLifecycleOwner, Observer {
            if (it) loadingDialog.showLoading() else loadingDialog.dismiss()
        })

        // A date pushed by the view model is shown in the popup and also stored on the item being
        // edited, so savePType keeps it.
        viewModel.pTypeProductDate.observe(viewLifecycleOwner, Observer {
            popContent.findViewById<TextView>(R.id.tv_create_date).text = it
            pType.outFactoryDate = it
        })

        viewModel.pTypeValidaDate.observe(viewLifecycleOwner, Observer {
            popContent.findViewById<TextView>(R.id.tv_validity_period).text = it
            pType.usefulEndDate = it
        })

        // The pair holds whether a child may be added and the parent item. When allowed, the
        // create screen opens with operation_type 2 under request 1002, and onActivityResult then
        // opens that parent's level.
        viewModel.addNextLevelCommodity.observe(viewLifecycleOwner, Observer {
            if (it.first) {
                val pID = it.second.pTypeID ?: ""
                val pName = it.second.pFullName ?: ""
                val parUserCode = it.second.pUserCode ?: ""
                startFragmentResult(
                    CommodityNewAndUpdateFragment::class,
                    1002,
                    bundleOf(
                        "PID" to pID,
                        "PName" to pName,
                        "operation_type" to 2,
                        "ParUserCode" to parUserCode
                    )
                )
            }
        })

        // Requested only for the XSD voucher type in showPop. An empty answer shows a placeholder
        // text instead of hiding the view.
        viewModel.lastSaleInfo.observe(viewLifecycleOwner, Observer {
            popContent.findViewById<TextView>(R.id.tvLastSaleInfo).visibility = View.VISIBLE
            if (it.isNullOrEmpty()) {
                popContent.findViewById<TextView>(R.id.tvLastSaleInfo).text = "未销售"
            } else {
                popContent.findViewById<TextView>(R.id.tvLastSaleInfo).text = it
            }
        })

        // The pair holds a row position and the new isStop value. getOrNull ignores a position
        // that no longer exists, for example after the list was reloaded.
        viewModel.stopPosUpdate.observe(viewLifecycleOwner, Observer {
            viewModel.data.getOrNull(it.first)?.let { commodity ->
                commodity.isStop = it.second
                adapter.notifyDataSetChanged()
            }
        })

        // Same pattern as stopPosUpdate, applied to shopSaleStatus after a sale-status change
        // succeeds.
        viewModel.saleStatusPosUpdate.observe(viewLifecycleOwner, Observer {
            viewModel.data.getOrNull(it.first)?.let { commodity ->
                commodity.shopSaleStatus = it.second
                adapter.notifyDataSetChanged()
            }
        })

    }

    /**
     * Wires every user action. Some handlers depend on the select flag read in initData, for
     * example long press is enabled only outside select mode.
     */
    private fun initEvent() {

        mBinding.llScan.setOnClickListener {
            scanBarCode()
        }

        mBinding.refreshLayout.setOnRefreshListener {
            viewModel.fetchData()
        }

        mBinding.refreshLayout.setOnLoadMoreListener {
            viewModel.fetchMore()
        }

        mBinding.tvBack.setOnClickListener { requireActivity().finish() }

        mBinding.tvUpper.setOnClickListener {
            viewModel.upLevel()
        }

        mBinding.tvSetting.setOnClickListener {
            startFragmentResult(
                CommodityFiledSettingFragment::class, 1001,
                bundleOf(
                    "KEY" to "CommodityFiled",
                    "isHideFzsl" to isHideFzsl
                )
            )

        }

        mBinding.tvAdd.setOnClickListener {
            startFragmentResult(
                CommodityNewAndUpdateFragment::class, 1000,
                bundleOf(
                    "PID" to viewModel.curParID,
                    "PName" to viewModel.curParName,
                    "StandardName" to viewModel.standardName,
                    "TypeName" to viewModel.typeName
                )
            )
        }

        // Scroll-based paging that also calls fetchMore, alongside the refresh layout's own
        // load-more listener.
        fetchMoreData(mBinding.rv, adapter) {
            viewModel.fetchMore()
        }

        mBinding.ivShop.setOnClickListener {
            showShopPop()
        }

        // Both halves of each picked item are reset, so the PType objects that the list still
        // shows go back to zero counts and default units before the map and cart are emptied.
        mBinding.llPop.llClear.setOnClickListener {
            map.map {
                resetPType(it.value, true)
                resetPType(it.value, false)
            }
            map.clear()
            adapter.refreshMap(map)
            shopAdapter.clear()
            calcTotal()
        }

        mBinding.llPop.rlBlank.setOnClickListener {
            hideShop()
        }

        mBinding.tvSure.setOnClickListener {

            // The limit counts both the caller's existing items and this screen's picks. For
            // example, 150 picked plus 60 existing gives 210, and the toast asks to remove 10.
            if ((map.size + selectpTypeListSize) > 200) {
                val num = map.size + selectpTypeListSize - 200
                toast("最多只能选择两百种商品，请删除${num}种商品")
                return@setOnClickListener
            }

            sure()
        }

        mBinding.etSearch.editText.addDelayTextChangedListener(1200) {
            viewModel.search(it)
        }

        // Items with a non-zero pSonNum descend a level. Only items with pSonNum 0 are picked,
        // returned or opened.
        adapter.itemClick = object : RVBaseAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                val pType = adapter.getItemByPos(position) as PType
                if (pType.pSonNum == 0) {
                    if (select == true) {
                        val jobNumberInfoList = pType.jobNumberInfoList
                        val posTag = v.tag
                        // For a sale order on a batch-managed item, the view tag is an index into
                        // jobNumberInfoList. The chosen batch entry, not the parent item, is
                        // edited, with read-only batch fields.
                        if (OrderTypeUtils.isSaleOrder(viewModel.vchType, viewModel.disassemblyType) && pType.pJobManCode == 1 && !jobNumberInfoList.isNullOrEmpty() && posTag is Int) {
                            if (posTag in jobNumberInfoList.indices) {
                                this@CommodityListFragment.pType = jobNumberInfoList[posTag]
                                showPop(this@CommodityListFragment.pType, true)
                                return
                            }
                        }
                        // For a purchase order on a batch-managed item, the item itself is edited,
                        // and the popup lets the user enter the batch number and dates.
                        if (OrderTypeUtils.isPurchaseOrder(viewModel.vchType, viewModel.disassemblyType) && pType.pJobManCode == 1) {
                            this@CommodityListFragment.pType = pType
                            showPop(this@CommodityListFragment.pType, true)
                            return
                        }
                        // Any other item opens the popup only if it has no batch list. A
                        // sale-order batch item tapped without a valid Int tag does nothing.
                        if (jobNumberInfoList.isNullOrEmpty()) {
                            this@CommodityListFragment.pType = pType
                            showPop(this@CommodityListFragment.pType, false)
                        }
                    } else if (singleSelect == true) {
                        // Single-select mode skips the popup and returns just the tapped item
                        // under the key "PType".
                        setResultAndFinish(bundleOf(Pair("PType", pType)))
                    } else {
                        val pTypeID = pType.pTypeID
                        // Opened under request 1000, so onActivityResult refreshes the list when
                        // the detail screen returns.
                        CommodityDetailFragment.startFragment(this@CommodityListFragment, 1000, pTypeID ?: "", viewModel.costAuth, viewModel.useShopAuth)
                    }

                } else {
                    viewModel.nextLevel(pType.pTypeID)
                }
            }
        }

        adapter.viewClick = object : RVBaseAdapter.ViewClick {
            override fun onViewClick(v: View, position: Int) {
                val pType = adapter.getItemByPos(position) as PType
                when (v.id) {
                    R.id.fr_add -> {
                        // Quick add raises the normal count by 1 without opening the popup, and
                        // only in select mode on items with pSonNum 0.
                        if (select == true && pType.pSonNum == 0) {
                            addPType(v, pType)
                        }
                    }
                    com.melmelia.modulebase.R.id.iv_photo -> {
                        if (pType.imageList != null) {
                            val imageList = pType.imageList
                            if (!imageList.isNullOrEmpty()) {
                                showPicListDetail(requireActivity(), pType.imageList!!)
                            }
                        }
                    }
                    R.id.ll_add -> {    //当前商品批次号列表
                        val jobNumberInfoList = pType.jobNumberInfoList
                        if (jobNumberInfoList.isNullOrEmpty()) return
                        val posTag = v.tag
                        if (posTag !is Int) return
                        // The view tag picks which batch entry gets the quick add.
                        if (select == true && pType.pSonNum == 0) {
                            addPType(v, jobNumberInfoList[posTag])
                        }
                    }
                }
            }
        }

        // A cart row is either the map's own PType (a normal row) or a copy with pStatus 1 (a gift
        // row). The map key is the normal ID if present, otherwise the gift ID.
        shopAdapter.clickListener = object : PTypeSelectShopAdapter.ClickListener {
            override fun click(type: Int, v: View) {
                val pos = v.tag as Int
                val pType = shopAdapter.getItemObj(pos)
                val pTypeID = if (map.containsKey(pType.getNormalPTypeID())) pType.getNormalPTypeID() else pType.getGiftPTypeID()
                if (type == shopAdapter.DELETE) {
                    map[pTypeID]?.let {
                        // Delete clears only the half that matches the row, by its pStatus. The
                        // map entry is dropped once both counts are 0, and the row is removed from
                        // the cart.
                        resetPType(it, pType.pStatus == 1)
                        if (it.selectCount + it.selectGiftCount == 0.0)
                            map.remove(pTypeID)
                        shopAdapter.remove(pos)
                    }
                    calcTotal()
                } else if (type == shopAdapter.ADD) {
                    // The adapter changes the row count first. That count is then copied to the
                    // gift or normal field of the map entry, because a gift row is a separate
                    // copy.
                    shopAdapter.addP(pos)
                    map[pTypeID]?.let {
                        if (pType.pStatus == 1) {
                            it.selectGiftCount = pType.selectCount
                        } else {
                            it.selectCount = pType.selectCount

                        }
                    }
                    calcTotal()
                } else if (type == shopAdapter.MINUS) {
                    shopAdapter.minusP(pos)
                    map[pTypeID]?.let {
                        if (pType.pStatus == 1) {
                            it.selectGiftCount = pType.selectCount
                        } else {
                            it.selectCount = pType.selectCount
                        }
                    }
                    calcTotal()
                }
            }
        }

        // Typed quantity edits in the cart take the same path as the plus and minus buttons: the
        // row count is mirrored into the map entry, then totals are recalculated.
        shopAdapter.mNumListener = object : PTypeSelectShopAdapter.NumListener {
            override fun numChange(pos: Int) {
                val pType = shopAdapter.getItemObj(pos)
                val pTypeID = if (map.containsKey(pType.getNormalPTypeID())) pType.getNormalPTypeID() else pType.getGiftPTypeID()
                map[pTypeID]?.let { item ->
                    if (pType.pStatus == 1) {
                        item.selectGiftCount = pType.selectCount
                    } else {
                        item.selectCount = pType.selectCount
                    }
                }
                calcTotal()
            }
        }

        // Long-press management is registered only when select is exactly false, so a missing
        // argument (null) leaves it off too.
        if (select == false) {
            adapter.viewLongClick = object : RVBaseAdapter.ItemLongClick {
                override fun onItemLongClick(v: View, position: Int) {
                    val pType = adapter.getItemByPos(position) as PType
                    if (pType.pSonNum == 0) {
                        longClickCommodity = pType
                        showLongClickDialog(position)
                    }
                }
            }
        }
    }

    /**
     * A stopped item (isStop 1) offers only enable and cancel. Otherwise it offers add-child,
     * disable and cancel, plus a list or unlist toggle chosen by shopSaleStatus when shop
     * permission applies.
     */
    private fun showLongClickDialog(pos: Int) {
        val items = if (longClickCommodity?.isStop == 1) {
            listOf(LONG_CLICK_ENABLE, LONG_CLICK_CANCEL)
        } else {
            when {
                viewModel.useShopAuth == 1 && viewModel.shopIsValid -> {
                    listOf(
                        LONG_CLICK_ADD_UNIT,
                        LONG_CLICK_DISENABLE,
                        if (longClickCommodity?.shopSaleStatus == 0) LONG_CLICK_SALE_STAUTS_ENABLE else LONG_CLICK_SALE_STAUTS_DISENABLE,
                        LONG_CLICK_CANCEL
                    )
                }
                //是否有连锁权限 并且未过期时才能显示上下架功能

                else -> {
                listOf(
                    LONG_CLICK_ADD_UNIT,
                    LONG_CLICK_DISENABLE,
                    LONG_CLICK_CANCEL
                )
            }
            }
        }
        // The callback gets the index in items and maps it back to a label, so the menu and the
        // when below must use the same list.
        val dialog = BottomMenuSheetDialog(items) { position ->
            longClickCommodity?.let {
                when (items[position]) {
                    LONG_CLICK_ADD_UNIT -> {
                        viewModel.canAddNextLevelCommodity(it)
                    }
                    LONG_CLICK_ENABLE -> {
                        // The second argument is the new stop state, 0 to enable and 1 to disable,
                        // matching isStop 1 for stopped items. pos lets stopPosUpdate patch that
                        // row.
                        viewModel.enablePType(it.pTypeID ?: "", 0, pos)
                    }
                    LONG_CLICK_DISENABLE -> {
                        viewModel.enablePType(it.pTypeID ?: "", 1, pos)
                    }
                    LONG_CLICK_SALE_STAUTS_ENABLE -> {
                        //传1是上架
                        viewModel.enablePTypeSaleStatus(it.pTypeID ?: "", 1, pos)
                    }
                    LONG_CLICK_SALE_STAUTS_DISENABLE -> {
                        //传0是下架
                        viewModel.enablePTypeSaleStatus(it.pTypeID ?: "", 0, pos)
                    }
                    LONG_CLICK_CANCEL -> {

                    }
                }
            }
        }
        dialog.show(childFragmentManager, LONG_CLICK_DIALOG_TAG)
    }

    /**
     * Opens the scanner only after camera permission is granted, under request code 1.
     * onActivityResult passes its result to getBarCodeSafety.
     */
    private fun scanBarCode() {
        PermissionUtils.withPermission(this, Manifest.permission.CAMERA, "扫码需要相机权限",
            {
                ScanFragment.startFragment(this, requestCode, "", false, 0, 0, 0)
            },
            {
                snack("请打开相机权限")
            })
    }

    /**
     * Adds 1 to the normal count and stores the item under its normal key. It also loads the
     * item's own unit IDs into the working fields, so setPTypeUnitName names the item's units and
     * not those of the last popup.
     */
    private fun addPType(v: View, p: PType) {
        AddCartAnimation.AddToCart(v, mBinding.ivShop, mBinding.rlParent, 0.5F)
        p.selectCount += 1
        map[p.getPTypeID(false)] = p
        adapter.refreshMap(map)
        selectUnitID = p.selectUnitID
        selectGiftUnitID = p.selectGiftUnitID
        setPTypeUnitName(p)
        calcTotal()
        // The pulse scales the cart icon 1 to 1.2 to 1 over 250 ms. The 500 ms delay lets the
        // fly-to-cart animation reach the icon first.
        if (animatorSet == null) {
            val scaleX = ObjectAnimator.ofFloat(mBinding.ivShop, "scaleX", 1f, 1.2f, 1f)
            val scaleY = ObjectAnimator.ofFloat(mBinding.ivShop, "scaleY", 1f, 1.2f, 1f)
            animatorSet = AnimatorSet()
            animatorSet?.play(scaleX)?.with(scaleY)
            animatorSet?.duration = 250
        }
        // 延时启动购物车图标的缩放动画
        mBinding.ivShop.postDelayed({
            animatorSet?.start()
        }, 500)
    }

    private var disposable: Disposable? = null

    /**
     * Expands the map into result rows. For example, an entry with 2 normal and 1 gift becomes the
     * original with count 2 plus a copy with count 1 and pStatus 1. An entry with both counts 0
     * stops the submit with a toast.
     */
    private fun sure() {
        val list = ArrayList<PType>()

        for (item in map) {
            val pType = item.value
            if (pType.selectCount + pType.selectGiftCount == 0.0) {
                toast("商品数量不能为0")
                return
            }
            if (pType.selectCount != 0.0) {
                list.add(pType)
            }
            if (pType.selectGiftCount != 0.0) {
                val pTypeForSaleGift = pType.copy()
                pTypeForSaleGift.selectCount = pType.selectGiftCount
                pTypeForSaleGift.pStatus = 1
                list.add(pTypeForSaleGift)
            }
        }

        // Reached when map is empty, since each non-empty entry adds at least one row.
        if (list.size == 0) {
            toast("请选择商品")
            return
        }

        if (checkPTypeListSize()) setResultAndFinish(bundleOf(Pair("PType", list)))
    }


    private fun checkPTypeListSize(): Boolean {
        // This check looks only at map entries and refuses more than 200.
        if (map.size > 200) {
            viewModel.tips.value = "最多添加200个商品，请删除多余商品"
            return false
        }
        return true
    }

    /**
     * Insertion order is kept, so the result rows and the cart panel list items in the order they
     * were first picked. savePType removes entries whose counts become zero.
     */
    val map: LinkedHashMap<String, PType> = LinkedHashMap()

    private var selectpTypeListSize = 0

    /**
     * totalNum adds both counts, and totalSize counts result rows, 2 for an entry with both counts
     * non-zero, otherwise 1. For example, A (3 normal + 1 gift) and B (2 normal) give a total of 6
     * and a size of 3.
     */
    private fun calcTotal() {

        var totalNum = 0.0
        var totalSize = 0
        for (item in map) {
            totalNum += item.value.selectCount + item.value.selectGiftCount
            if (item.value.selectGiftCount != 0.0 && item.value.selectCount != 0.0) {
                totalSize += 2
            } else {
                totalSize += 1
            }

        }
        // A zero total hides the quantity badge and switches the cart icon back to its normal
        // image.
        if (totalNum != 0.0) {
            mBinding.tvTotalQty.visibility = View.VISIBLE
            mBinding.tvTotalQty.text = keepQtyDecimal(totalNum)
            mBinding.ivShop.setImageResource(R.drawable.prolist_icon_probox_highlighted3)
        } else {
            mBinding.tvTotalQty.visibility = View.GONE
            mBinding.ivShop.setImageResource(R.drawable.prolist_icon_probox_normal3)
        }

        mBinding.tvSize.text = totalSize.toString()
    }

    /**
     * One adapter each for the normal and gift unit lists, reused across popup showings and
     * resubmitted for every item.
     */
    private val qtyUnitAdapter = NewCreateSaleOrderUnitAdapter()
    private val giftQtyUnitAdapter = NewCreateSaleOrderUnitAdapter()

    /**
     * Callers assign the pType field to the same object passed as p, so both names refer to the
     * item being edited here.
     */
    private fun showPop(p: PType, hasBatch: Boolean) {

        popContent.findViewById<TextView>(R.id.tvLastSaleInfo).visibility = View.GONE
        // The last-sale lookup runs only for the XSD voucher type. Its view stays hidden until the
        // lastSaleInfo observer shows it.
        if (viewModel.vchType == OrderType.XSD.id) {
            viewModel.getLastSaleInfoIn(p.pTypeID ?: "", bTypeId)
        }

        selectUnitID = p.selectUnitID
        selectGiftUnitID = p.selectGiftUnitID

        initPTypeUnitList(p)
        initGiftPTypeUnitList(p)

        // The background drawable together with outside touch lets taps outside the popup dismiss
        // it without saving.
        popupWindow.setTouchable(true)

        popupWindow.setBackgroundDrawable(BitmapDrawable())

        popupWindow.setOutsideTouchable(true)

        popContent.findViewById<RelativeLayout>(R.id.rl_gift).visibility =
            if (!hideGift) View.VISIBLE else View.GONE

        popContent.findViewById<View>(R.id.vm_line).visibility =
            if (!hideGift) View.VISIBLE else View.GONE

        // This runs after initGiftPTypeUnitList has set the same view, so hideGift overrides the
        // visibility that the unit list chose.
        popContent.findViewById<RelativeLayout>(R.id.rlGiftUnit).visibility =
            if (!hideGift) View.VISIBLE else View.GONE

        // The working unit IDs are written onto the item right away, so even a dismissed popup
        // leaves the item with these units.
        pType.selectUnitID = selectUnitID
        pType.selectGiftUnitID = selectGiftUnitID

        popContent.findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            popupWindow.dismiss()
        }

        popContent.findViewById<TextView>(R.id.tv_save).setOnClickListener {
            savePType()
        }

        // Falls back to an empty name when no unit of the item matches selectUnitID.
        pType.selectUnitName = pType.pTypeUnitList.orEmpty().find { it.ordID == selectUnitID }?.unit1 ?: ""

        popContent.findViewById<TextView>(R.id.tvStockQty).text = "库存：${calcStockNum(pType, pType.qty)}"

        // Minus lowers the value by 1 but not below 0. At 0 it does nothing. For example, 0.5
        // becomes 0.
        popContent.findViewById<ImageView>(R.id.iv_qty_reduce).setOnClickListener {
            var qty = popContent.findViewById<EditText>(R.id.et_qty_num).toDouble()
            if (qty > 0) {
                qty = (qty - 1).coerceAtLeast(0.0)
                popContent.findViewById<EditText>(R.id.et_qty_num).setText(keepQtyDecimal(qty))
                popContent.findViewById<EditText>(R.id.et_qty_num).selectEnd()
            }
        }

        // Plus adds 1 only while the value is below 1000000, so it stops once that value is
        // reached.
        popContent.findViewById<ImageView>(R.id.iv_qty_plus).setOnClickListener {
            var qty = popContent.findViewById<EditText>(R.id.et_qty_num).toDouble()
            if (qty < 1000000) {
                qty++
                popContent.findViewById<EditText>(R.id.et_qty_num).setText(keepQtyDecimal(qty))
                popContent.findViewById<EditText>(R.id.et_qty_num).selectEnd()
            }

        }

        popContent.findViewById<ImageView>(R.id.iv_gift_reduce).setOnClickListener {
            var qty = popContent.findViewById<EditText>(R.id.et_gift_num).toDouble()
            if (qty > 0) {
                qty = (qty - 1).coerceAtLeast(0.0)
                popContent.findViewById<EditText>(R.id.et_gift_num).setText(keepQtyDecimal(qty))
                popContent.findViewById<EditText>(R.id.et_gift_num).selectEnd()
            }
        }

        popContent.findViewById<ImageView>(R.id.iv_gift_plus).setOnClickListener {
            val et = popContent.findViewById<EditText>(R.id.et_gift_num)
            var qty = et.toDouble()
            if (qty < 1000000) {
                qty++
                et.setText(keepQtyDecimal(qty))

                et.selectEnd()
            }

        }
        // The watcher from the previous showing is removed before any setText below, so filling
        // the field cannot write into the item.
        batchNumWatcher?.let { popContent.findViewById<EditText>(R.id.et_batch_num).removeTextChangedListener(it) }
        batchNumWatcher = null
        if (hasBatch) {
            // Sale batch entries show the stored batch number and dates read-only. Missing values
            // show a placeholder text.
            if (OrderTypeUtils.isSaleOrder(viewModel.vchType, viewModel.disassemblyType)) {    //销售选择批次号商品
                popContent.findViewById<LinearLayout>(R.id.ll_batch).visibility = View.VISIBLE
                popContent.findViewById<EditText>(R.id.et_batch_num).isEnabled = false
                popContent.findViewById<TextView>(R.id.tv_create_date).text =
                    pType.outFactoryDate ?: "无"
                popContent.findViewById<TextView>(R.id.tv_validity_period).text =
                    pType.usefulEndDate ?: "无"
                popContent.findViewById<EditText>(R.id.et_batch_num).setText(pType.jobNumber ?: "无")
            } else if (OrderTypeUtils.isPurchaseOrder(viewModel.vchType, viewModel.disassemblyType)) {  //采购选择批次号商品
                popContent.findViewById<LinearLayout>(R.id.ll_batch).visibility = View.VISIBLE
                popContent.findViewById<TextView>(R.id.tv_create_date).text =
                    pType.outFactoryDate ?: ""
                popContent.findViewById<TextView>(R.id.tv_validity_period).text =
                    pType.usefulEndDate ?: ""
                popContent.findViewById<EditText>(R.id.et_batch_num).setText(pType.jobNumber ?: "")

                popContent.findViewById<RelativeLayout>(R.id.rl_create_date).setOnClickListener {
                    buildPickDateDialog(
                        requireContext(),
                        getTodayByPType(popContent.findViewById<TextView>(R.id.tv_create_date).text.toString())
                    ) {
                        if (viewModel.isPickDateValid(it, "")) {
                            popContent.findViewById<TextView>(R.id.tv_create_date).text = it
                            pType.outFactoryDate = it
                        }
                    }.show()
                }

                popContent.findViewById<RelativeLayout>(R.id.rl_validity_period).setOnClickListener {
                    buildPickDateDialog(
                        requireContext(),
                        getTodayByPType(popContent.findViewById<TextView>(R.id.tv_validity_period).text.toString())
                    ) {
                        if (viewModel.isPickDateValid(
                                "",
                                it
                            )
                        ) {
                            popContent.findViewById<TextView>(R.id.tv_validity_period).text = it
                            pType.usefulEndDate = it
                        }
                    }.show()
                }

                val watcher = object : TextWatcher {
                        override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                        ) {
                        }

                        override fun onTextChanged(
                            s: CharSequence?,
                            start: Int,
                            before: Int,
                            count: Int
                        ) {
                        }

                        // Every edit of the batch field is copied straight into pType.jobNumber,
                        // so savePType needs no extra read for it.
                        override fun afterTextChanged(s: Editable?) {
                            pType.jobNumber = s.toString()
                        }
                    }
                batchNumWatcher = watcher
                popContent.findViewById<EditText>(R.id.et_batch_num).addTextChangedListener(watcher)
            }
        } else {
            popContent.findViewById<LinearLayout>(R.id.ll_batch).visibility = View.GONE
        }
        popContent.findViewById<TextView>(R.id.tv_name).text = pType.pFullName

        // A count of 0 is shown as an empty field rather than "0".
        if (pType.selectCount == 0.0) {
            popContent.findViewById<EditText>(R.id.et_qty_num).setText("")
        } else {
            popContent.findViewById<EditText>(R.id.et_qty_num).setText(keepQtyDecimal(pType.selectCount))

            popContent.findViewById<EditText>(R.id.et_qty_num).selectEnd()
        }

        if (pType.selectGiftCount == 0.0) {
            popContent.findViewById<EditText>(R.id.et_gift_num).setText("")
        } else {
            popContent.findViewById<EditText>(R.id.et_gift_num).setText(keepQtyDecimal(pType.selectGiftCount))
            popContent.findViewById<EditText>(R.id.et_gift_num).selectEnd()
        }

        popContent.findViewById<EditText>(R.id.etComment).setText(pType.comment ?: "")

        popupWindow.showAtLocation(mBinding.root, Gravity.CENTER, 0, 0)

    }

    internal fun getTodayByPType(time: String?): String {
        return if (viewModel.tryGetUsefulDate(time ?: "") != null) {
            LocalDate.now().toString()
        } else {
            time ?: ""
        }
    }

    internal fun buildPickDateDialog(
        context: Context,
        date: String,
        action: (String) -> Unit
    ): CustomizeDatePickerDialog {
        return CustomizeDatePickerDialog(
            context,
            date,
            action
        )
    }


    /**
     * Lists only units with a non-empty unit1 and marks the one whose ordID matches selectUnitID.
     * The unit row is hidden when no such unit exists.
     */
    private fun initPTypeUnitList(pType: PType) {
        popContent.findViewById<RecyclerView>(R.id.rvQtyUnit).apply {
            layoutManager =
                LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.HORIZONTAL }
            // With no item animator, resubmitting the list on each tap redraws the selection
            // without row animations.
            itemAnimator = null
            adapter = qtyUnitAdapter
        }

        val qtyUnitList =
            pType.pTypeUnitList.orEmpty().filter { !it.unit1.isNullOrEmpty() }.map {
                NewCreateSaleOrderUnitAdapter.SelectedPTypeUnitEntity(it, it.ordID == selectUnitID)
            }
        popContent.findViewById<RelativeLayout>(R.id.rlUnit).visibility =
            if (qtyUnitList.isNotEmpty()) View.VISIBLE else View.GONE

        qtyUnitAdapter.submit(qtyUnitList)
        qtyUnitAdapter.onSelectAction = object : ((PTypeUnit) -> Unit) {
            override fun invoke(u: PTypeUnit) {
                // Items with snManCode 1 cannot change unit. Otherwise the selection moves and the
                // stock text is recomputed for the chosen unit.
                if (pType.snManCode != 1) {
                    selectUnitID = u.ordID
                    qtyUnitList.map { it.selected = it.unit.ordID == u.ordID }
                    qtyUnitAdapter.submit(qtyUnitList)
                    popContent.findViewById<TextView>(R.id.tvStockQty).text =
                        "库存：${
                            calcStockNum(
                                pType.pTypeUnitList,
                                selectUnitID,
                                u.unit1,
                                pType.qty
                            )
                        }"
                } else {
                    toast("${pType.pFullName}为序列号商品，不能切换单位")
                }
            }
        }
    }

    /**
     * Same as initPTypeUnitList for the gift unit, but a selection only updates selectGiftUnitID
     * and does not recompute stock.
     */
    private fun initGiftPTypeUnitList(pType: PType) {
        popContent.findViewById<RecyclerView>(R.id.rvGiftQtyUnit).apply {
            layoutManager =
                LinearLayoutManager(requireContext()).apply { orientation = LinearLayoutManager.HORIZONTAL }
            itemAnimator = null
            adapter = giftQtyUnitAdapter
        }

        val qtyUnitList =
            pType.pTypeUnitList.orEmpty().filter { !it.unit1.isNullOrEmpty() }.map {
                NewCreateSaleOrderUnitAdapter.SelectedPTypeUnitEntity(it, it.ordID == selectGiftUnitID)
            }
        popContent.findViewById<RelativeLayout>(R.id.rlGiftUnit).visibility =
            if (qtyUnitList.isNotEmpty()) View.VISIBLE else View.GONE

        giftQtyUnitAdapter.submit(qtyUnitList)
        giftQtyUnitAdapter.onSelectAction = object : ((PTypeUnit) -> Unit) {
            override fun invoke(u: PTypeUnit) {
                if (pType.snManCode != 1) {
                    selectGiftUnitID = u.ordID
                    qtyUnitList.map { it.selected = it.unit.ordID == u.ordID }
                    giftQtyUnitAdapter.submit(qtyUnitList)
                } else {
                    toast("${pType.pFullName}为序列号商品，不能切换单位")
                }
            }
        }
    }

    private var bTypeId = ""

    /**
     * Copies the popup fields onto pType. An item whose normal and gift quantities add up to 0 is
     * removed from the map, for example 0 normal and 0 gift. Any other item is stored or replaced
     * under its normal key.
     */
    private fun savePType() {

        val qty = popContent.findViewById<EditText>(R.id.et_qty_num).toDouble()
        val giftQty = popContent.findViewById<EditText>(R.id.et_gift_num).toDouble()
        val pTypeComment = popContent.findViewById<EditText>(R.id.etComment).text.toString()

        pType.selectCount = qty
        pType.selectUnitID = selectUnitID
        pType.selectGiftCount = giftQty
        pType.selectGiftUnitID = selectGiftUnitID
        pType.comment = pTypeComment
        setPTypeUnitName(pType)
        val pTypeID = pType.getPTypeID(false)
        if (qty + giftQty != 0.0) {
            map[pTypeID] = pType
        } else {
            map.remove(pTypeID)
        }
        adapter.refreshMap(map)
        adapter.notifyDataSetChanged()
        popupWindow.dismiss()
        calcTotal()
    }

    /**
     * Either name becomes null when no unit of the item matches the working ID.
     */
    private fun setPTypeUnitName(pType: PType) {
        pType.selectUnitName = pType.pTypeUnitList.orEmpty().find { it.ordID == selectUnitID }?.unit1
        pType.selectGiftUnitName = pType.pTypeUnitList.orEmpty().find { it.ordID == selectGiftUnitID }?.unit1
    }

    private var shopAdapter = PTypeSelectShopAdapter()

    /**
     * Toggles the cart panel. Opening it rebuilds the rows the same way as sure, with the normal
     * item when its count is non-zero and a gift copy with pStatus 1 when the gift count is
     * non-zero.
     */
    private fun showShopPop() {
        if (mBinding.rlPopShop.visibility == View.VISIBLE) {
            hideShop()
        } else {
            mBinding.rlPopShop.visibility = View.VISIBLE
            val pTypeList = ArrayList<PType>()
            for (item in map) {
                if (item.value.selectCount != 0.0) {
                    pTypeList.add(item.value)
                }
                if (item.value.selectGiftCount != 0.0) {
                    val pType = item.value.copy().apply {
                        pStatus = 1 //pStatus = 1 为赠品
                        selectCount = item.value.selectGiftCount
                    }
                    pTypeList.add(pType)
                }
            }
            shopAdapter.refresh(pTypeList)
        }

    }

    /**
     * The panel will not close while any row has a count of 0, so the user must delete that row or
     * raise its count first.
     */
    private fun hideShop() {
        shopAdapter.mData.find { it.selectCount == 0.0 }?.let {
            toast("商品数量不能为0")
            return
        }

        mBinding.rlPopShop.visibility = View.GONE
        adapter.refreshMap(map)
    }

    /**
     * A scanned code goes into the search box and is searched at once, skipping the 1200 ms delay
     * of the text listener.
     */
    override fun scanResult(barcode: String) {
        mBinding.etSearch.setText(barcode)
        viewModel.search(barcode)

    }

    /**
     * Request codes: 1000 reloads after create or detail, 1001 reapplies the field settings, 1002
     * handles the add-child result, and the companion requestCode (1) handles a scan. resultCode
     * is not checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1000) {
            viewModel.onRefresh()
        }

        if (requestCode == 1001) {
            val filed = adapter.refreshSetting()
            viewModel.filterZeroStockPType(filed.showZeroStockPType)
        }
        if (requestCode == 1002) {
            longClickCommodity?.let {
                // The list opens the parent's level only when the create screen reports success
                // through addNextLevelResultKey. longClickCommodity is cleared either way.
                if (data?.getBooleanExtra("addNextLevelResultKey", false) == true) {
                    viewModel.nextLevel(it.pTypeID)
                }
                longClickCommodity = null
            }
        }
        if (requestCode == Companion.requestCode) {
            getBarCodeSafety(data)
        }
    }

    private fun getBarCodeSafety(data: Intent?) {
        data?.getStringExtra("Barcode")?.let {
            mBinding.etSearch.setText(it)
            viewModel.search(it)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_commodity_list

    /**
     * isDeleteGift chooses which half to clear. That count becomes 0 and its unit goes back to the
     * view model's default unit for the item.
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
     * The argument keys are shared by newIntent, which writes them, and initData, which reads
     * them. requestCode is the scan request used inside this class.
     */
    companion object {
        private const val VCHTYPE = "VchType"
        private const val KTYPEID = "KTypeID"
        private const val GIFT_AUTH = "GiftAuth"
        private const val SELECT = "Select"
        private const val SINGLE_SELECT = "SingleSelect"
        private const val IS_HIDE_BTN = "IsHideBtn"
        private const val is_HIDE_FZSL = "isHideFzsl"
        private const val requestCode = 1
        private const val SELECT_PTYPE_LIST_SIZE = "selectPTypeListSize"
        private const val B_TYPE_ID = "B_TYPE_ID"
        private const val DISASSEMBLY_TYPE = "DISASSEMBLY_TYPE"

        /**
         * Packs the options into a bundle. ContainerActivity receives the fragment class name and
         * that bundle as extras.
         */
        @JvmStatic
        fun newIntent(
            activity: Activity,
            vchType: Int,
            ktypeID: String,
            giftAuth: Int,
            select: Boolean,
            singleSelect: Boolean,
            isHideBtn: Boolean,
            isHideFzsl: Boolean,
            selectpTypeListSize: Int,
            disassemblyType: Int = 0,
            bTypeId: String = ""
        ): Intent {
            val bundle = Bundle()
            bundle.putInt(VCHTYPE, vchType)
            bundle.putString(KTYPEID, ktypeID)
            bundle.putInt(GIFT_AUTH, giftAuth)
            bundle.putInt(SELECT_PTYPE_LIST_SIZE, selectpTypeListSize)
            bundle.putBoolean(SELECT, select)
            bundle.putBoolean(SINGLE_SELECT, singleSelect)
            bundle.putBoolean(IS_HIDE_BTN, isHideBtn)
            bundle.putBoolean(is_HIDE_FZSL, isHideFzsl)
            bundle.putInt(DISASSEMBLY_TYPE, disassemblyType)
            bundle.putString(B_TYPE_ID, bTypeId)
            val intent =
                Intent(activity, ContainerActivity::class.java)
            intent.putExtra("fragment", CommodityListFragment::class.java.name)
            intent.putExtra("bundle", bundle)
            return intent
        }

        @JvmStatic
        fun startFragment(
            activity: Activity,
            fragment: Fragment?,
            requestCode: Int,
            vchType: Int,
            ktypeID: String,
            giftAuth: Int,
            select: Boolean,
            singleSelect: Boolean,
            isHideBtn: Boolean,
            isHideFzsl: Boolean,
            selectpTypeListSize: Int,
            disassemblyType: Int = 0,
            bTypeId: String = ""
        ) {
            val intent =
                newIntent(
                    activity,
                    vchType,
                    ktypeID,
                    giftAuth,
                    select,
                    singleSelect,
                    isHideBtn,
                    isHideFzsl,
                    selectpTypeListSize,
                    disassemblyType,
                    bTypeId
                )
            // When fragment is given, the result goes to it. Otherwise the activity starts the
            // screen and receives the result.
            fragment?.startActivityForResult(intent, requestCode) ?: activity.startActivityForResult(intent, requestCode)

        }
    }
}
