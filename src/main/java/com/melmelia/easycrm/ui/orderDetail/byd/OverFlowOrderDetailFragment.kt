/*
 * Shows one stock voucher, picked by the VchType and VchCode arguments, and lets the user post,
 * edit, copy, print, delete or red-reverse it. initView reads the arguments and wires the
 * observers and click handlers. lazyInit then calls initData, which hands the codes to
 * OverFlowOrderDetailViewModel and asks it for the detail. Each LiveData of the view model is
 * copied into the bound views. Edit and copy pass the loaded order to CreateOverFlowOrderFragment
 * through a sticky EventBus event, and onActivityResult handles the answer. Closing returns result
 * code 1000 or 2000 to the caller, depending on viewModel.isPostTag.
 */
package com.melmelia.easycrm.ui.orderDetail.byd

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CommonEntity
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.ModifyType
import com.melmelia.easycrm.data.model.PTypeDetailEntity
import com.melmelia.easycrm.databinding.FragmentOverFlowOrderDetailBinding
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.create.byd.CreateOverFlowOrderFragment
import com.melmelia.easycrm.ui.orderDetail.SerialNumberDetailFragment
import com.melmelia.easycrm.ui.print.PrintPreviewFragment
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.loadCommodityByUrl
import com.melmelia.easycrm.util.makeDropDownMeasureSpec
import com.melmelia.easycrm.util.setBackListener
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.LoadingDialog
import com.melmelia.easycrm.view.OrderPopupWindow
import com.melmelia.easycrm.view.recyclerview.CommonAdapter
import com.melmelia.easycrm.view.recyclerview.ViewHolder
import com.melmelia.modulebase.utils.ColorUtils
import org.greenrobot.eventbus.EventBus

/**
 * 报溢单详情
 */
class OverFlowOrderDetailFragment : BaseViewDataBindingFragment<FragmentOverFlowOrderDetailBinding>() {

    /**
     * Fragment-scoped view model. It holds the loaded order (orderDetail), the permission flags
     * and every value the observers show.
     */
    private val viewModel by viewModels<OverFlowOrderDetailViewModel>()
    /**
     * Voucher type and code from the arguments. Both stay 0 when the arguments or the keys are
     * missing.
     */
    private var vchType = 0
    private var vchCode = 0
    private var printJump = 0
    /**
     * Built on first access, which can be the show or the dismiss branch of the globalLoading
     * observer.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(mActivity)
    }

    private lateinit var adapterCommodity: CommonAdapter<PTypeDetailEntity>

    override fun getLayoutID() = R.layout.fragment_over_flow_order_detail

    /**
     * initData uses vchType and vchCode, which initView reads, so initView has to run before this.
     */
    override fun lazyInit() {
        super.lazyInit()
        initData()
    }

    override fun initView() {
        super.initView()
        observer()
        initEvent()
        // getInt falls back to 0 for a missing key, and the elvis operator covers a null arguments
        // Bundle.
        vchType = arguments?.getInt("VchType", 0) ?: 0
        vchCode = arguments?.getInt("VchCode", 0) ?: 0
        printJump = arguments?.getInt("Print", 0) ?: 0

    }

    override fun initData() {
        super.initData()

        // Both codes must be set before getOrderDetail. This first load passes false, while
        // pull-to-refresh and a return from the edit screen pass true.
        viewModel.vchCode = vchCode
        viewModel.vchType = vchType
        viewModel.getOrderDetail(false)
    }

    private fun observer() {
        viewModel.orderNum.observe(viewLifecycleOwner) {
            baseBind.tvNum.text = it
        }
        viewModel.stockName.observe(viewLifecycleOwner) {
            // The stock name is prefixed with two ideographic (full-width) spaces.
            baseBind.tvStock.text = "\u3000\u3000$it"
        }
        viewModel.totalAmount.observe(viewLifecycleOwner) {
            baseBind.tvTotalAmount.text = it.toString()
        }
        viewModel.createETypeName.observe(viewLifecycleOwner) {
            baseBind.tvCreateEType.text = it
        }
        viewModel.createDate.observe(viewLifecycleOwner) {
            baseBind.tvCreateTime.text = it
        }
        // Starts or stops the refresh header's animation to follow the view model's loading state.
        viewModel.refreshing.observe(viewLifecycleOwner) {
            if (it) baseBind.refreshLayout.autoRefreshAnimationOnly() else baseBind.refreshLayout.finishRefresh()
        }
        viewModel.eTypeName.observe(viewLifecycleOwner) {
            baseBind.tvEType.text = it
        }
        // Any emission closes the screen with an empty bundle. The emitted value is ignored.
        viewModel.deleteOrderResult.observe(viewLifecycleOwner) {
            setResultAndFinish(Bundle())
        }
        viewModel.redOrderResult.observe(viewLifecycleOwner) {
            // Setting tips makes the tips observer show the toast, and then the screen closes.
            viewModel.tips.value = "红冲成功"
            setResultAndFinish(Bundle())
        }
        // Every emission builds a new adapter, replacing the whole list.
        viewModel.pTypeList.observe(viewLifecycleOwner) {
            initCommodityRv(it)
        }

        // The emitted value is ignored, and the badge is taken from orderDetail. With no order
        // loaded, the More row is hidden. Draft 1 shows the draft stamp and the edit button only
        // when modifyAuth is set. Draft 2 shows the posted stamp. Draft 3 shows the red-reversed
        // stamp and turns the number red. Any other draft value leaves the image unchanged.
        viewModel.ivStatus.observe(viewLifecycleOwner) {
            baseBind.ivStatus.visibility = View.VISIBLE
            val orderData = viewModel.orderDetail
            if (orderData == null) {
                baseBind.llMore.visibility = View.GONE
                return@observe
            }
            baseBind.llMore.visibility = View.VISIBLE

            when (orderData.draft) {
                1 -> {
                    //草稿
                    baseBind.ivStatus.setImageResource(R.drawable.order_print_draft3)
                    baseBind.tvUpdate.visibility =
                        if (viewModel.modifyAuth) View.VISIBLE else View.GONE

                }
                2 -> {
                    //已过账
                    baseBind.ivStatus.setImageResource(R.drawable.order_print_posted3)
                    baseBind.tvUpdate.visibility = View.GONE
                }
                3 -> {
                    //已红冲

                    baseBind.tvUpdate.visibility = View.GONE
                    baseBind.tvNum.setTextColor(ColorUtils.getColor(R.color.red_total))
                    baseBind.ivStatus.setImageResource(R.drawable.order_print_redword3)
                }
            }
        }
        // Summary and comment rows are hidden when the value is null or empty, so no blank section
        // appears.
        viewModel.summery.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                baseBind.llSummery.visibility = View.GONE
            } else {
                baseBind.llSummery.visibility = View.VISIBLE
                baseBind.etSummery.setText(it)
            }
        }
        viewModel.comment.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                baseBind.llComment.visibility = View.GONE
            } else {
                baseBind.llComment.visibility = View.VISIBLE
                baseBind.etComment.setText(it)
            }
        }

        viewModel.tips.observe(viewLifecycleOwner) { it ->
            toast(it)
        }
        // The post button is shown only while postAuth is true.
        viewModel.postAuth.observe(viewLifecycleOwner) {
            baseBind.tvGz.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.globalLoading.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    /**
     * Binds one row per PTypeDetailEntity. Prices go through keepAuthPrice with priceCheckAuth, so
     * the permission flag controls how prices appear.
     */
    private fun initCommodityRv(pList: List<PTypeDetailEntity>) {
        adapterCommodity =
            object : CommonAdapter<PTypeDetailEntity>(
                requireContext(),
                R.layout.item_order_detail,
                pList
            ) {
                override fun convert(
                    holder: ViewHolder, t: PTypeDetailEntity, position: Int
                ) {
                    holder.setVisible(R.id.llRemark, t.vchMemo.isNotEmpty())
                    val ivPhoto =
                        holder.getView<ImageView>(com.melmelia.modulebase.R.id.iv_photo)
                    // Loads the first image's URL, or an empty string when imageList is null or
                    // empty.
                    ivPhoto.loadCommodityByUrl(if (!t.imageList.isNullOrEmpty()) t.imageList[0].url else "")
                    holder.setText(R.id.tv_pFullName, t.pFullName)
                    holder.setText(R.id.tv_pUserCode, t.pUserCode)
                    holder.setText(R.id.tvRemark, "备注：${t.vchMemo}")
                    holder.setText(
                        R.id.tv_qty,
                        "${keepQtyDecimal(t.qty)}${t.uName}"
                    )
                    holder.setText(
                        R.id.tv_price,
                        "¥ ${keepAuthPrice(t.price, viewModel.priceCheckAuth)}"
                    )
                    holder.setText(
                        R.id.tv_standard, t.standard
                    )
                    holder.setText(
                        com.melmelia.modulebase.R.id.tv_type, t.type
                    )
                    holder.setText(
                        R.id.tv_assist_unit_name, t.assistUnitName
                    )
                    // Gifts (pStatus 1) show only the gift label. Otherwise, a discount other than
                    // 1.0 is shown as tenths; for example, 0.8 gives discount * 10 = 8.0, so the
                    // text reads "(8.0折)" after the amount. A discount of exactly 1.0 shows the
                    // amount alone.
                    holder.setText(
                        R.id.tv_discountTotal, if (t.pStatus == 1) {
                            "(赠品)"
                        } else if (t.pStatus != 1 && t.discount != 1.0) {
                            "¥ ${keepAuthPrice(t.discountTotal, viewModel.priceCheckAuth)}(${t.discount * 10}折) "
                        } else {
                            "¥ ${keepAuthPrice(t.discountTotal, viewModel.priceCheckAuth)}"
                        }
                    )
                    // The serial-number link appears only when the FeatureSerialNumber flag
                    // decodes true and the row has serial data.
                    holder.setVisible(R.id.tv_sn, decodeBool("FeatureSerialNumber") && !t.snDataList.isNullOrEmpty())
                    holder.setOnClickListener(R.id.tv_sn) {
                        val stockName = viewModel.stockName.value
                        // Passes the stock name (empty if none), the row quantity and the serial
                        // count as a Double, 0.0 when the list is null.
                        SerialNumberDetailFragment.startFragment(
                            this@OverFlowOrderDetailFragment,
                            t.pFullName,
                            stockName ?: "",
                            t.snManCode,
                            t.qty,
                            t.snDataList?.size?.toDouble() ?: 0.0,
                            ArrayList(t.snDataList ?: emptyList())
                        )

                    }

                }
            }

        // The adapter is set up again on every list emission, and then a full redraw is requested.
        baseBind.rv.layoutManager = LinearLayoutManager(requireContext())
        baseBind.rv.adapter = adapterCommodity
        adapterCommodity.notifyDataSetChanged()
    }

    /**
     * Result code 1000 when viewModel.isPostTag is true, otherwise 2000, with an empty bundle in
     * both cases.
     */
    private fun back() {
        setResultAndFinish(
            if (viewModel.isPostTag) {
                1000
            } else {
                2000
            }, bundleOf()
        )
    }

    /**
     * Only pull-to-refresh is used; loading more is turned off.
     */
    private fun initEvent() {
        baseBind.refreshLayout.setEnableLoadMore(false)
        baseBind.tvBack.setOnClickListener(ThrottleOnClickListener {
            back()
        })
        // The system back action and the back button run the same back(), so both return the same
        // result code.
        setBackListener(baseBind.tvBack) {
            back()
        }
        baseBind.refreshLayout.setOnRefreshListener {
            // true marks a user-started reload, unlike the false used on first load.
            viewModel.getOrderDetail(true)
        }
        baseBind.tvGz.setOnClickListener(ThrottleOnClickListener {
            viewModel.postingOrder()
        })
        // Sends the loaded order to the create screen in MODIFY mode, keyed by this class name as
        // a sticky event so the screen can read it after it starts. Nothing happens before the
        // order has loaded.
        baseBind.tvUpdate.setOnClickListener(ThrottleOnClickListener {
            val data = viewModel.orderDetail
            val dataEntity = CommonEntity(ModifyType.MODIFY, data)
            if (data != null) {
                EventBus.getDefault().postSticky(
                    EventData(
                        OverFlowOrderDetailFragment::class.java.name,
                        dataEntity
                    )
                )
                startFragmentResult(
                    CreateOverFlowOrderFragment::class, REQUEST_UPDATE
                )
            }
        })
        // Builds the popup from the current permissions. The callback rebuilds the list and
        // matches the label at the tapped position against the constants.
        baseBind.ivMenu.setOnClickListener(ThrottleOnClickListener {
            val popupWindow =
                OrderPopupWindow(requireContext(), getMenuList()) { position ->
                    val menuList = getMenuList()
                    when (menuList[position]) {
                        BLUETOOTH -> {
                            jumpPrint()
                        }
                        DELETE -> {
                            deleteOrder()
                        }
                        RED -> {
                            redOrder()
                        }
                        COPY_ORDER -> {
                            // Same handoff as edit, but the type is COPY. It uses the same request
                            // code, so onActivityResult handles both returns the same way.
                            val data = viewModel.orderDetail
                            val dataEntity = CommonEntity(ModifyType.COPY, data)
                            if (data != null) {
                                EventBus.getDefault().postSticky(
                                    EventData(
                                        OverFlowOrderDetailFragment::class.java.name,
                                        dataEntity
                                    )
                                )
                                startFragmentResult(
                                    CreateOverFlowOrderFragment::class, REQUEST_UPDATE
                                )
                            }
                        }
                    }
                }
            // The content is measured first so that its width is known for the offset below.
            popupWindow.contentView.measure(
                makeDropDownMeasureSpec(popupWindow.width),
                makeDropDownMeasureSpec(popupWindow.height)
            )
            // The x offset moves the popup left so it ends near the menu icon's right edge. For
            // example, an icon 60 px wide and content 200 px wide give 60 - 220 = -160.
            PopupWindowCompat.showAsDropDown(
                popupWindow, requireView()
                    .findViewById(R.id.iv_menu),
                ((requireView().findViewById(R.id.iv_menu) as TextView).measuredWidth - popupWindow.contentView.measuredWidth * 1.1).toInt(),
                0, Gravity.START
            )

        })
    }

    /**
     * Opens the print preview only when an order is loaded. It uses the view model's vchType.
     */
    internal fun jumpPrint() {
        viewModel.orderDetail?.let {
            PrintPreviewFragment.startFragment(this@OverFlowOrderDetailFragment, viewModel.vchType, it)
        }
    }

    /**
     * Collects the menu labels in a fixed order: print, delete, red-reverse, copy. Each label is
     * added only when its permission field allows it. The list is empty while orderDetail is null.
     */
    internal fun getMenuList(): List<String> {
        val menuList = mutableListOf<String>()
        if (viewModel.orderDetail?.printAuth == true) menuList.add(
            BLUETOOTH
        )
        if (viewModel.orderDetail?.deleteOrderAuth == 1)
            menuList.add(DELETE)

        // Red-reversing is offered only for posted orders (draft 2).
        if (viewModel.orderDetail?.redLimit == 1) {//0为无红冲单据权限，1为有
            if (viewModel.orderDetail?.draft == 2) {
                menuList.add(RED)
            }
        }
        if (viewModel.orderDetail?.copyAuth == true) menuList.add(
            COPY_ORDER
        )

        return menuList
    }

    /**
     * Confirmation dialog; the actual delete happens in the view model.
     */
    internal fun deleteOrder() {
        val dialogBuild = AlertDialog.Builder(requireContext())
        val layoutInflater = layoutInflater.inflate(R.layout.dialog_custom_view, null, false)
        dialogBuild.setView(layoutInflater)
        val dialog = dialogBuild.show()
        // The dialog is dismissed on confirm. The screen closes when deleteOrderResult arrives.
        layoutInflater.findViewById<Button>(R.id.tv_sure).setOnClickListener {
            viewModel.deleteOrder()
            dialog.dismiss()
        }
        layoutInflater.findViewById<Button>(R.id.bt_cancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Uses the same dialog layout as delete, with the title, message and confirm label changed for
     * red-reversing. Confirming calls viewModel.redOrder, and the screen closes once
     * redOrderResult emits.
     */
    internal fun redOrder() {
        val dialogBuild = AlertDialog.Builder(requireContext())
        val layoutInflater = layoutInflater.inflate(R.layout.dialog_custom_view, null, false)
        dialogBuild.setView(layoutInflater)
        layoutInflater.findViewById<TextView>(com.melmelia.modulebase.R.id.tv_title).text = "红冲"
        layoutInflater.findViewById<TextView>(R.id.tv_msg).text = "确认要红冲该单据？"
        layoutInflater.findViewById<Button>(R.id.tv_sure).text = "红冲"
        val dialog = dialogBuild.show()
        layoutInflater.findViewById<Button>(R.id.tv_sure).setOnClickListener {
            viewModel.redOrder()
        }
        layoutInflater.findViewById<Button>(R.id.bt_cancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * A null data Intent is ignored, even when resultCode is 1000. A 1000 result is passed on to
     * this screen's caller.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data ?: return
        if (resultCode == 1000) {
            setResultAndFinish(1000, bundleOf())
            return
        }
        when (requestCode) {
            // A non-zero VchCode from the create screen becomes the current voucher and is
            // reloaded. A 0 code leaves the current detail as it is.
            REQUEST_UPDATE -> {
                val returnNum = data.getIntExtra("VchCode", 0)
                if (returnNum != 0) {
                    viewModel.vchCode = returnNum
                    viewModel.getOrderDetail(true)
                }
            }
        }
    }

    /**
     * REQUEST_UPDATE tags both the edit and the copy launch. The label strings are both shown in
     * the popup and compared in its callback, so the full-width spaces inside them are part of the
     * value.
     */
    companion object {
        const val REQUEST_UPDATE = 100
        const val BLUETOOTH = "蓝牙打印"
        const val RED = "红　　冲"
        const val COPY_ORDER = "复  制"
        const val DELETE = "删　　除"
    }
}
