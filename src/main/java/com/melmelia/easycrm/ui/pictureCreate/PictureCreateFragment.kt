/*
 * Lets the user pick goods from a two-column picture grid that CommodityListVM loads page by page,
 * gather regular and gift quantities into a cart, and hand the cart to CreateOrderFragment as a
 * sales order. Chosen goods live in selectedMap, keyed by getPTypeID. The grid adapter, the cart
 * list, the batch bottom dialog and the quantity popup all read or write those same PType objects,
 * and calcTotal redraws the badge, row count and confirm button after each change. Each entry can
 * show as two cart rows, a regular one and a gift copy with pStatus 1, which are split the same
 * way on submit. init must run before any popup is shown, because it inflates popContent.
 */
package com.melmelia.easycrm.ui.pictureCreate

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.data.model.PTypeClassInfo
import com.melmelia.easycrm.databinding.FragmentPictureCreateBinding
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.commodity.CommodityListVM
import com.melmelia.easycrm.ui.commodity.PTypeSelectShopAdapter
import com.melmelia.easycrm.ui.commodity.detail.CommodityDetailFragment
import com.melmelia.easycrm.ui.commodity.parent.CommodityParentListFragment
import com.melmelia.easycrm.ui.create.CreateOrderFragment
import com.melmelia.easycrm.util.AddCartAnimation
import com.melmelia.easycrm.util.WarehouseSetting
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.getDefaultSetting
import com.melmelia.easycrm.util.getPTypeID
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.selectEnd
import com.melmelia.easycrm.util.showPicListDetail
import com.melmelia.easycrm.util.toDouble
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.GridSpacingItemDecoration
import com.melmelia.easycrm.view.SearchEditText

/**
 * [PictureCreateFragment] 以图录单页
 *
 */
class PictureCreateFragment : VBBaseFragment<FragmentPictureCreateBinding>() {
    /**
     * Supplies the grid data, paging, search and category filter; initData sets kTypeID, select,
     * line and picture on it before the first fetchData call.
     */
    private val viewModel: CommodityListVM by viewModels()

    //已选择的商品列表
    private val selectedMap = LinkedHashMap<String, PType>()

    /**
     * Shows the cart rows, which showShopPop rebuilds from selectedMap; edits made in it are
     * written back to selectedMap through clickListener and mNumListener.
     */
    private val shopAdapter by lazy { PTypeSelectShopAdapter() }
    /**
     * Built over viewModel.data; redraws come from the dataChange observer, not from the adapter
     * itself.
     */
    private val adapter by lazy { PictureCreateListAdapter(viewModel.data) }

    //批次列表底部弹窗
    private var bottomBatchListDialog: BatchListBottomDialog? = null
    /**
     * The item the quantity popup is editing; it is set just before showPop, and both showPop and
     * savePType read it.
     */
    private var pType: PType? = null
    /**
     * Inflated once in init and reused by every popup opening, so the popup's fields keep their
     * text between openings except where showPop resets them.
     */
    private lateinit var popContent: View
    /**
     * Created on the first showPop call; its button listeners are wired only at that time.
     */
    private var popupWindow: PopupWindow? = null


    //配置项
    private var select: Boolean? = true
    /**
     * When true, showPop hides the gift row and its divider line.
     */
    private var hideGift = false


    override fun getLayoutId(): Int {
        return R.layout.fragment_picture_create
    }

    /**
     * The binding gets the view model and popContent is inflated before initData and initEvent,
     * since both paths can lead to showPop.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        popContent =
            LayoutInflater.from(requireContext()).inflate(R.layout.pop_ptype_select, null)
        initData()
        initEvent()
    }

    private fun initData() {
        // The pair's first value becomes the warehouse filter for the sales order type.
        val setting = getDefaultSetting(WarehouseSetting, OrderType.XSD.id)

        viewModel.kTypeID = setting.first

        viewModel.select = true
        val mViewSearch = this.requireView().findViewById<SearchEditText>(R.id.etSearch)
        mViewSearch.hint = "名称、编号、型号、条码"
        val rvList = this.requireView().findViewById<RecyclerView>(R.id.rv)
        // Two columns, with spacing drawn from the divider drawable below.
        rvList.layoutManager = GridLayoutManager(requireContext(), 2)
        rvList.adapter = adapter

        val dr = ContextCompat.getDrawable(requireContext(), R.drawable.picture_create_divider)

        rvList.addItemDecoration(GridSpacingItemDecoration(this.activity, dr))

        val rvShop = this.requireView().findViewById<RecyclerView>(R.id.rv_shop)
        rvShop.layoutManager = LinearLayoutManager(this.activity)
        rvShop.adapter = shopAdapter
        rvShop.addItemDecoration(
            DividerItemDecoration(
                this.activity,
                DividerItemDecoration.VERTICAL
            )
        )

        // The observers are registered before fetchData, so the first result already triggers a
        // redraw.
        observe()

        mBinding.resId = R.color.swipe_color
        viewModel.line = 1
        viewModel.picture = 1
        viewModel.fetchData()

    }

    private fun observe() {
        // Any change, null included, redraws the whole grid.
        viewModel.dataChange.observe(this, object : Observer<Int?> {
            override fun onChanged(changed: Int?) {
                adapter.notifyDataSetChanged()
            }
        })


        viewModel.haveNext.observe(this, object : Observer<Boolean> {
            override fun onChanged(next: Boolean) {
                // Turns paging off once the view model reports that no further page exists.
                loadMoreEnabled(next)
            }
        })
    }

    private fun initEvent() {
        this.requireView().findViewById<TextView>(R.id.tv_back)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Closes the host activity rather than popping back inside it.
                    this@PictureCreateFragment.activity?.finish()
                }
            })

        this.requireView().findViewById<TextView>(R.id.tvClass)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Opens the category picker; its choice arrives in onActivityResult under
                    // requestParent.
                    startFragmentResult(
                        CommodityParentListFragment::class,
                        requestParent
                    )
                }
            })

        val mViewNestListShop = this.requireView().findViewById<RecyclerView>(R.id.rv)
        // Attaches paging to the grid; fetchMore loads the next page, and haveNext decides whether
        // paging stays on.
        fetchMoreData(mViewNestListShop, adapter) {
            viewModel.fetchMore()
        }

        this.requireView().findViewById<SearchEditText>(R.id.etSearch).addOnEditorActionListener {
            // Searches only on the keyboard action, using the field's text at that moment.
            viewModel.search(this.requireView().findViewById<SearchEditText>(R.id.etSearch).text)
        }

        this.requireView().findViewById<ImageView>(R.id.ivShop)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    showShopPop()
                }
            })

        this.requireView().findViewById<LinearLayout>(R.id.ll_clear)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    // Counts are zeroed on the stored objects before the map is cleared, so an
                    // item picked again from the grid or batch list does not resume from its old
                    // count in addPType.
                    for (p in selectedMap.values) {
                        p.selectCount = 0.0
                        p.selectGiftCount = 0.0
                    }
                    selectedMap.clear()
                    adapter.refreshMap(selectedMap)
                    shopAdapter.clear()
                    calcTotal()

                }
            })

        this.requireView().findViewById<RelativeLayout>(R.id.rl_blank)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    hideShop()
                }
            })

        this.requireView().findViewById<TextView>(R.id.tvSure)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    //判断有无数量为0的
                    val list = ArrayList<PType>()
                    // Each entry yields up to two order rows: the entry itself for its regular
                    // count and a copy with pStatus 1 whose selectCount holds the gift count. For
                    // example, 2 regular plus 1 gift gives rows with selectCount 2 and 1. One
                    // entry whose two counts sum to zero stops the whole submit.
                    for (item in selectedMap.entries) {
                        val p = item.value
                        if (p.selectCount + p.selectGiftCount == 0.0) {
                            toast("商品数量不能为0")
                            return
                        } else {
                            if (p.selectCount != 0.0) {
                                list.add(p)
                            }
                            if (p.selectGiftCount != 0.0) {
                                var pCopy = p.copy()
                                pCopy.selectCount = p.selectGiftCount
                                pCopy.pStatus = 1
                                list.add(pCopy)
                            }
                        }
                    }

                    // Any entry that passes the check above adds at least one row, so this branch
                    // is reached only when selectedMap is empty.
                    if (list.size == 0) {
                        toast("请选择商品")
                        return
                    }

                    // CreateOrderFragment receives the sales order type under "VchType" and the
                    // split rows under "PType".
                    startFragment(
                        CreateOrderFragment::class, bundleOf(
                            "VchType" to OrderType.XSD.id,
                            "PType" to list
                        )
                    )
                }
            })

        adapter.itemClick = object : RVBaseAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                val item = adapter.getItemByPos(position) as PType
                // Only items whose pSonNum is 0 can be picked; for any other item the grid moves
                // down to that item's children.
                if (item.pSonNum == 0) {
                    if (select == true) {
                        val batchList = item.jobNumberInfoList

                        //判断当前品类是否需要包含批次号
                        if (item.pJobManCode == 1 && batchList?.isNotEmpty() == true) {
                            // Batch-managed items with batches go through the dialog, where each
                            // batch is its own PType; other items are edited directly in the
                            // popup.
                            showBottomBatchListDialog(batchList, item.pFullName.orEmpty())
                        } else {
                            //记下当前需要编辑的品类
                            pType = item
                            //弹出添加框
                            showPop(false, mBinding.root)

                        }
                    } else {
                        //进入详情
                        startFragmentResult(
                            CommodityDetailFragment::class,
                            1000,
                            bundleOf("PTypeID" to item.pTypeID)

                        )
                    }
                } else {
                    // Loads the children of the tapped item in place of the current grid.
                    viewModel.nextLevel(item.pTypeID)
                }
            }

        }

        adapter.viewClick = object : RVBaseAdapter.ViewClick {
            override fun onViewClick(v: View, position: Int) {
                var item = adapter.getItemByPos(position) as PType
                when (v.id) {
                    R.id.fr_add -> {
                        //子系列商品不能被选中
                        if (select == true && item.pSonNum == 0) {
                            val batchArray = item.jobNumberInfoList
                            if (item.pJobManCode == 1 && batchArray?.isNotEmpty() == true) {
                                // The plus button adds one unit right away, without the popup,
                                // unless the item needs a batch choice.
                                showBottomBatchListDialog(batchArray!!,item.pFullName ?: "")
                            } else {
                                //添加至购物车
                                addPType(item)
                                //开始动画
                                addCartAnimation(v)
                            }
                        }
                    }

                    // This photo id comes from another module's resources, so it is matched
                    // against that R class.
                    com.melmelia.modulebase.R.id.iv_photo -> {
                        if (!item?.imageList.isNullOrEmpty()) {
                            showPicListDetail(requireContext(),item.imageList)
                        }
                    }
                }
            }

        }

        shopAdapter.clickListener = object : PTypeSelectShopAdapter.ClickListener {
            override fun click(type: Int, v: View) {
                // The cart adapter stores the row position in the tag of the clicked view.
                val position = v.tag as Int
                when (type) {
                    // Deleting a row clears only the count that row stands for: a gift row
                    // (pStatus 1) clears selectGiftCount, a regular row clears selectCount. The
                    // entry leaves selectedMap only when both are zero, so deleting the regular
                    // row of 2 plus 1 gift keeps the entry with its 1 gift.
                    shopAdapter.DELETE -> {
                        val item = shopAdapter.getItemObj(position)
                        // Every cart row is built from selectedMap, so its id is expected to be
                        // present there.
                        val pType = selectedMap.get(item.getPTypeID())!!
                        if (item.pStatus == 1) {
                            pType.selectGiftCount = 0.0
                        } else {
                            pType.selectCount = 0.0
                        }
                        if (pType.selectGiftCount + pType.selectCount == 0.0) {
                            selectedMap.remove(item.getPTypeID())
                        }
                        shopAdapter.remove(position)
                        calcTotal()
                    }
                    shopAdapter.ADD -> {
                        // The adapter updates the row's selectCount first, and that value is then
                        // copied into the matching count; for a gift row it is the gift count.
                        shopAdapter.addP(position)
                        val item = shopAdapter.getItemObj(position)
                        val pType = selectedMap.get(item.getPTypeID())!!
                        if (item.pStatus == 1) {
                            pType.selectGiftCount = item.selectCount
                        } else {
                            pType.selectCount = item.selectCount
                        }
                        calcTotal()
                    }
                    shopAdapter.MINUS -> {
                        // Decrementing down to zero keeps the row and the entry; hideShop then
                        // refuses to close the panel until that row is raised again or deleted.
                        shopAdapter.minusP(position)
                        val item = shopAdapter.getItemObj(position)
                        val pType = selectedMap.get(item.getPTypeID())!!
                        if (item.pStatus == 1) {
                            pType.selectGiftCount = item.selectCount
                        } else {
                            pType.selectCount = item.selectCount
                        }
                        calcTotal()
                    }

                }
            }

        }

        shopAdapter.mNumListener = object : PTypeSelectShopAdapter.NumListener {
            override fun numChange(pos: Int) {
                // Typed edits follow the same write-back as the plus and minus buttons.
                val item = shopAdapter.getItemObj(pos)
                val pType = selectedMap.get(item.getPTypeID())!!
                if (item.pStatus == 1) {
                    pType.selectGiftCount = item.selectCount
                } else {
                    pType.selectCount = item.selectCount
                }
                calcTotal()
            }
        }


    }

    /**
     * Animates an image flying from the tapped view to the cart icon inside rl_parent, then pulses
     * the icon on both axes from 1.0 to 1.2 and back over 250 ms. The pulse starts 500 ms later so
     * it follows the flight.
     */
    private fun addCartAnimation(view: View) {
        AddCartAnimation.AddToCart(
            view,
            this.requireView().findViewById<ImageView>(R.id.ivShop),
            this.requireView().findViewById<RelativeLayout>(R.id.rl_parent),
            0.5f
        )
        //完成动画又晃动一下
        val animX: ObjectAnimator = ObjectAnimator.ofFloat(
            this.requireView().findViewById<ImageView>(R.id.ivShop), "scaleX",
            1.0f, 1.2f, 1.0f
        )
        val animY: ObjectAnimator = ObjectAnimator.ofFloat(
            this.requireView().findViewById<ImageView>(R.id.ivShop), "scaleY",
            1.0f, 1.2f, 1.0f
        )
        val animSet = AnimatorSet()
        animSet.play(animX)?.with(animY)
        animSet.duration = 250
        this.requireView().findViewById<ImageView>(R.id.ivShop).postDelayed(object : Runnable {
            override fun run() {
                animSet.start()
            }
        }, 500)
    }


    /**
     * 展示底部的列表弹窗
     * [batchList] 当前商品的批次号列表
     */
    private fun showBottomBatchListDialog(batchList: List<PType>, pTypeName: String) {
        //移除之前的dialog，防止多次show的影响
        bottomBatchListDialog?.dismissAllowingStateLoss()

        // A fresh dialog is made on each call, and the false argument is passed to it unchanged.
        bottomBatchListDialog = BatchListBottomDialog(false)
        bottomBatchListDialog?.apply {

                this.pTypeName = pTypeName

                this.batchList = batchList
                // The dialog gets the live selectedMap, so counts changed here show in its list
                // once it is notified.
                this.selectMap = selectedMap

                //监听回调
                onAddItem = {
                    addPType(it)
                    notifyDataSetChanged()
                }
                // Tapping a batch row opens the popup with the batch fields shown, anchored on the
                // dialog's root view.
                onClickItem = {
                    this@PictureCreateFragment.pType = it
                    showPop(true, this.requireView().rootView)
                }

                // Shown through childFragmentManager under the tag "Batch".
                show(childFragmentManager, "Batch")
            }
    }


    /**
     * Adds one regular unit. A second add of the same id replaces the map value and the count
     * keeps growing; LinkedHashMap keeps the key's first insertion position, so cart order follows
     * the first pick.
     */
    private fun addPType(pType: PType) {
        pType.apply {
            selectCount += 1
            selectedMap.put(getPTypeID(), pType)
            adapter.refreshMap(selectedMap)
            calcTotal()
        }
    }

    /**
     * Sums regular and gift counts for the badge and counts cart rows for tvSize. The badge and
     * the highlighted icon show whenever the total is nonzero, and the confirm button is enabled
     * only when the total is above zero.
     */
    private fun calcTotal() {
        var total = 0.0
        var size = 0
        for (item in selectedMap.entries) {
            var p = item.value

            total += p.selectCount + p.selectGiftCount
            if (p.selectCount != 0.0) {
                size++
            }
            if (p.selectGiftCount != 0.0) {
                // size counts shop rows: one for each nonzero regular or gift count. For
                // example, A (2 plus 1 gift) and B (3) give total 6 and size 3.
                size++
            }
        }
        if (total != 0.0) {
            this.requireView().findViewById<TextView>(R.id.tvTotalQty).visibility = View.VISIBLE
            this.requireView().findViewById<TextView>(R.id.tvTotalQty).text =
                total.keepQtyDecimal()
            this.requireView().findViewById<ImageView>(R.id.ivShop)
                .setImageResource(R.drawable.prolist_icon_probox_highlighted3)
        } else {
            this.requireView().findViewById<TextView>(R.id.tvTotalQty).visibility = View.GONE
            this.requireView().findViewById<ImageView>(R.id.ivShop)
                .setImageResource(R.drawable.prolist_icon_probox_normal3)
        }

        if (total > 0) {
            this.requireView().findViewById<TextView>(R.id.tvSure).isEnabled = true
            this.requireView().findViewById<TextView>(R.id.tvSure)
                .setBackgroundColor(getColor(R.color.draft_bg))
        } else {
            this.requireView().findViewById<TextView>(R.id.tvSure).isEnabled = false
            this.requireView().findViewById<TextView>(R.id.tvSure)
                .setBackgroundColor(getColor(R.color.not_sure_bg))
        }

        // tvSize shows the row count, not the quantity.
        this.requireView().findViewById<TextView>(R.id.tvSize).text = size.toString()
    }


    // 展示选择popup
    private fun showPop(hasBatch: Boolean, view: View) {
        // Built once. The listeners read popContent at click time and savePType reads pType, so
        // later openings reuse them for the item that is current then.
        if (popupWindow == null) {
            popupWindow = PopupWindow(
                popContent,
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, true
            )
            popupWindow?.apply {
                isTouchable = true
                setBackgroundDrawable(BitmapDrawable())
                isOutsideTouchable = true
            }
            // 设置好参数之后再show
            popContent.findViewById<TextView>(R.id.tv_cancel).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    popupWindow?.dismiss()
                }
            })

            popContent.findViewById<TextView>(R.id.tv_save).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    savePType()
                }
            })


            popContent.findViewById<ImageView>(R.id.iv_qty_reduce).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    val mEtNum = popContent.findViewById<EditText>(R.id.et_qty_num)
                    val num = mEtNum.toDouble()
                    // Lowers the value by one only when it is above zero and floors it at zero; 3
                    // becomes 2 and 0.5 becomes 0.
                    if (num > 0) {
                        mEtNum.setText((num + -1).coerceAtLeast(0.0).keepQtyDecimal())
                        mEtNum.selectEnd()
                    }
                }
            })

            popContent.findViewById<ImageView>(R.id.iv_qty_plus).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    val mEtNum = popContent.findViewById<EditText>(R.id.et_qty_num)
                    val num = mEtNum.toDouble()
                    // Raising stops once the value reaches 1000000; 999999.5 still becomes
                    // 1000000.5.
                    if (num < 1000000) {
                        mEtNum.setText((num + 1).keepQtyDecimal())
                        mEtNum.selectEnd()
                    }
                }
            })


            popContent.findViewById<ImageView>(R.id.iv_gift_reduce).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    val mEtNum = popContent.findViewById<EditText>(R.id.et_gift_num)
                    val num = mEtNum.toDouble()
                    if (num > 0) {
                        mEtNum.setText((num + -1).coerceAtLeast(0.0).keepQtyDecimal())
                        mEtNum.selectEnd()
                    }
                }
            })

            popContent.findViewById<ImageView>(R.id.iv_gift_plus).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    val mEtNum = popContent.findViewById<EditText>(R.id.et_gift_num)
                    val num = mEtNum.toDouble()
                    if (num < 1000000) {
                        mEtNum.setText((num + 1).keepQtyDecimal())
                        mEtNum.selectEnd()
                    }
                }
            })
        }

        // Batch details are read-only here, and any missing batch value shows the placeholder
        // text.
        if (hasBatch) {
            popContent.findViewById<LinearLayout>(R.id.ll_batch).visibility = View.VISIBLE
            val batchEditText = popContent.findViewById<EditText>(R.id.et_batch_num)
            batchEditText.isEnabled = false
            popContent.findViewById<TextView>(R.id.tv_create_date).text =
                pType?.outFactoryDate ?: "无"
            popContent.findViewById<TextView>(R.id.tv_validity_period).text =
                pType?.usefulEndDate ?: "无"
            batchEditText.setText(pType?.jobNumber ?: "无")
        } else {
            popContent.findViewById<LinearLayout>(R.id.ll_batch).visibility = View.GONE
        }

        if (hideGift) {
            popContent.findViewById<RelativeLayout>(R.id.rl_gift).visibility = View.GONE
            popContent.findViewById<View>(R.id.vm_line).visibility = View.GONE

        }
        popContent.findViewById<TextView>(R.id.tv_name).text = pType?.pFullName ?: ""

        // A zero count shows an empty field rather than a zero; otherwise the stored count is
        // shown with the cursor at the end.
        if(pType?.selectCount == 0.0){
            popContent.findViewById<EditText>(R.id.et_qty_num).setText("")
        }else{
            val qtyEdit = popContent.findViewById<EditText>(R.id.et_qty_num)
            qtyEdit.setText(pType?.selectCount?.keepQtyDecimal())
            qtyEdit.selectEnd()
        }

        if(pType?.selectGiftCount == 0.0){
            popContent.findViewById<EditText>(R.id.et_gift_num).setText("")
        }else{
            val giftEdit = popContent.findViewById<EditText>(R.id.et_gift_num)
            giftEdit.setText(pType?.selectGiftCount?.keepQtyDecimal())
            giftEdit.selectEnd()
        }


        // Shown centered in the anchor view's window.
        popupWindow?.showAtLocation(view, Gravity.CENTER, 0, 0)
    }



    /**
     * Overwrites both counts with the popup values instead of adding to them. The entry is stored
     * when their sum is nonzero and removed when both are zero, and then the grid, the batch
     * dialog and the totals are redrawn and the popup is closed.
     */
    private fun savePType() {
        var mEtNum = popContent.findViewById<EditText>(R.id.et_qty_num)
        val num = mEtNum.toDouble()
        var mEtGiftNum = popContent.findViewById<EditText>(R.id.et_gift_num)
        val giftNum = mEtGiftNum.toDouble()
        // With no current item nothing is stored, but the redraws below still run.
        pType?.apply {
            selectCount = num

            selectGiftCount = giftNum

            var pTypeId = getPTypeID()

            if (num + giftNum != 0.0) {
                this@PictureCreateFragment.selectedMap.put(pTypeId, this@apply)
            } else {
                this@PictureCreateFragment.selectedMap.remove(pTypeId)
            }

        }
        adapter.refreshMap(selectedMap)
        adapter.notifyDataSetChanged()
        bottomBatchListDialog?.notifyDataSetChanged()
        popupWindow?.dismiss()
        calcTotal()

    }

    /**
     * Toggles the cart panel. On opening, the rows are rebuilt from selectedMap with the same
     * split into regular rows and gift copies (pStatus 1) that the submit uses.
     */
    private fun showShopPop() {
        val mViewPop = this.requireView().findViewById<RelativeLayout>(R.id.rl_pop_shop)
        if (mViewPop.visibility == View.VISIBLE) {
            hideShop()
        } else {
            mViewPop.visibility = View.VISIBLE
            val list = ArrayList<PType>()
            for (item in selectedMap.entries) {
                if (item.value.selectCount != 0.0) {
                    list.add(item.value)
                }
                if (item.value.selectGiftCount != 0.0) {
                    var temp = item.value.copy()
                    temp.pStatus = 1
                    temp.selectCount = item.value.selectGiftCount
                    list.add(temp)
                }
            }
            shopAdapter.refresh(list)
        }
    }

    private fun hideShop() {
        // The panel will not close while any row's count is zero; the grid is refreshed from
        // selectedMap only after the panel closes.
        for (item in shopAdapter.mData) {
            if (item.selectCount == 0.0) {
                toast("商品数量不能为0")
                return
            }
        }
        this.requireView().findViewById<RelativeLayout>(R.id.rl_pop_shop).visibility = View.GONE
        adapter.refreshMap(selectedMap)
    }


    companion object {
        /**
         * Request code for the category picker, matched in onActivityResult.
         */
        private const val requestParent = 1110
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an Intent is ignored for both request codes.
        data ?: return
        when (requestCode) {
            // Request code 1000 is the one passed when the detail screen is opened from the grid.
            1000 -> {
                //刷新商品
                viewModel.onRefresh()
            }
            requestParent -> {
                // With no category in the result, nothing changes. Otherwise the label, the parent
                // filter and the list are all updated.
                val parent: PTypeClassInfo = data.getParcelableExtra("PType") ?: return
                this.requireView().findViewById<TextView>(R.id.tvClass).text = parent.pFullName
                viewModel.parID = parent.pTypeID
                //刷新商品
                viewModel.onRefresh()

            }
        }
    }
}
