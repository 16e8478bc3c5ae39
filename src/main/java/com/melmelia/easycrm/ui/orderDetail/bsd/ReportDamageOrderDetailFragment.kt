/*
 * Shows one order's detail: number, stock, creator, dates, totals, summary, comment, a status
 * stamp and the item list. fetchData copies VchType and VchCode from the arguments into the view
 * model and starts the load. observer binds the view model's LiveData to the views, and initEvent
 * wires clicks to view-model actions. Modify and copy post the order as a sticky EventBus event,
 * then open CreateReportDamageOrderFragment for a result. onActivityResult reloads the order, or
 * closes this screen, based on what that child returns.
 */
package com.melmelia.easycrm.ui.orderDetail.bsd

import android.app.AlertDialog
import android.content.Intent
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CommonEntity
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.ModifyType
import com.melmelia.easycrm.data.model.PTypeDetailEntity
import com.melmelia.easycrm.databinding.FragmentReportDamageOrderDetailBinding
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.create.bsd.CreateReportDamageOrderFragment
import com.melmelia.easycrm.ui.orderDetail.SerialNumberDetailFragment
import com.melmelia.easycrm.ui.print.PrintPreviewFragment
import com.melmelia.easycrm.util.DiscountType
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepDiscountDecimalToString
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

class ReportDamageOrderDetailFragment : BaseViewDataBindingFragment<FragmentReportDamageOrderDetailBinding>() {

    /**
     * The view model holds vchCode, vchType, the loaded orderDetail and the permission flags that
     * the click handlers and menuList read.
     */
    internal val viewModel: ReportDamageOrderDetailViewModel by viewModels()
    private val loadingDialog by lazy { LoadingDialog(mActivity) }
    /**
     * Reassigned by initCommodityRv each time pTypeList emits, so a fresh adapter replaces the old
     * one on every reload.
     */
    private lateinit var adapterCommodity: CommonAdapter<PTypeDetailEntity>


    override fun getLayoutID(): Int {
        return R.layout.fragment_report_damage_order_detail

    }

    override fun initView() {
        super.initView()
        // Loading starts before the observers are registered. LiveData hands its latest value to
        // an observer when it becomes active, so values set early still reach the views.
        fetchData()
        initEvent()
        observer()
    }

    private fun fetchData() {
        // A missing argument falls back to 0 for both type and code.
        val vchType = arguments?.getInt("VchType") ?: 0
        val vchCode = arguments?.getInt("VchCode") ?: 0
        arguments?.getInt("Print")

        viewModel.vchCode = vchCode
        viewModel.vchType = vchType
        // The first load passes false, while pull-to-refresh and post-edit reloads pass true.
        viewModel.getOrderDetail(isRefreshing = false)
    }

    private fun observer() {
        viewModel.orderNum.observe(viewLifecycleOwner) {
            baseBind.tvNum.text = it
        }

        viewModel.stockName.observe(viewLifecycleOwner) {
            baseBind.tvStock.text = "　　$it"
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
        // A true value only plays the header animation, so the refresh listener in initEvent is
        // not fired again. A false value ends the refresh.
        viewModel.refreshing.observe(viewLifecycleOwner) {
            if (it) {
                baseBind.refreshLayout.autoRefreshAnimationOnly()
            } else {
                baseBind.refreshLayout.finishRefresh()
            }
        }
        viewModel.eTypeName.observe(viewLifecycleOwner) {
            baseBind.tvEType.text = it
        }
        // The toast is raised through tips, which the observer below shows. The screen then closes
        // with an empty bundle.
        viewModel.deleteOrderResult.observe(viewLifecycleOwner) {
            viewModel.tips.value = "删除成功"
            setResultAndFinish(bundleOf())
        }
        viewModel.redOrderResult.observe(viewLifecycleOwner) {
            viewModel.tips.value = "红冲成功"
            setResultAndFinish(bundleOf())
        }
        viewModel.pTypeList.observe(viewLifecycleOwner) {
            initCommodityRv(it)
        }

        // The emitted value is ignored; this only acts as a trigger. With no orderDetail loaded,
        // the llMore block is hidden and the stamp stays as it was.
        viewModel.ivStatus.observe(viewLifecycleOwner) {
            baseBind.ivStatus.visibility = View.VISIBLE
            viewModel.orderDetail ?: let {
                baseBind.llMore.visibility = View.GONE
                return@observe
            }
            baseBind.llMore.visibility = View.VISIBLE
            // draft: 1 draft, 2 posted, 3 red-reversed
            when (viewModel.orderDetail!!.draft) {
                1 -> {
                    baseBind.ivStatus.setImageResource(R.drawable.order_print_draft3)
                    // A draft shows the edit button only when modifyAuth is set.
                    baseBind.tvUpdate.visibility = if (!viewModel.modifyAuth) View.GONE else View.VISIBLE
                }
                2 -> {
                    baseBind.ivStatus.setImageResource(R.drawable.order_print_posted3)
                    baseBind.tvUpdate.visibility = View.GONE
                }
                3 -> {
                    // A red-reversed order also turns its number red.
                    baseBind.tvNum.setTextColor(ColorUtils.getColor(R.color.red_total))
                    baseBind.ivStatus.setImageResource(R.drawable.order_print_redword3)
                    baseBind.tvUpdate.visibility = View.GONE
                }
            }
        }
        viewModel.summery.observe(viewLifecycleOwner) {
            // A null or empty summary hides the whole row rather than showing an empty field.
            if (it.isNullOrEmpty()) {
                baseBind.llSummery.visibility = View.GONE
                return@observe
            }
            baseBind.llSummery.visibility = View.VISIBLE
            baseBind.etSummery.setText(it)
        }

        viewModel.comment.observe(viewLifecycleOwner) {
            if (it.isNullOrEmpty()) {
                baseBind.llComment.visibility = View.GONE
                return@observe
            }
            baseBind.llComment.visibility = View.VISIBLE
            baseBind.etComment.setText(it)
        }

        viewModel.tips.observe(viewLifecycleOwner) {
            toast(it)
        }

        viewModel.postAuth.observe(viewLifecycleOwner) {
            baseBind.tvGz.isVisible = it
        }

        viewModel.globalLoading.observe(viewLifecycleOwner) {
            if (it) loadingDialog.showLoading() else loadingDialog.dismiss()
        }


    }

    private fun initEvent() {
        baseBind.refreshLayout.setEnableLoadMore(false)

        // back() is bound both through the throttled click and through setBackListener on the same
        // view.
        baseBind.tvBack.setOnClickListener(ThrottleOnClickListener {
            back()
        })
        setBackListener(baseBind.tvBack) {
            back()
        }
        baseBind.refreshLayout.setOnRefreshListener {
            viewModel.getOrderDetail(isRefreshing = true)
        }

        baseBind.tvGz.setOnClickListener(ThrottleOnClickListener {
            viewModel.postingOrder()
        })
        baseBind.tvUpdate.setOnClickListener(ThrottleOnClickListener {
            val orderDetail = viewModel.orderDetail
            // The order travels to the edit screen as a sticky event keyed by this class name. A
            // sticky event is still delivered to a subscriber that registers after the post, here
            // the fragment started next. A null order stops before anything is posted.
            val t = CommonEntity(ModifyType.MODIFY, orderDetail)
            if (orderDetail == null) return@ThrottleOnClickListener
            EventBus.getDefault().postSticky(EventData(ReportDamageOrderDetailFragment::class.java.name, t))
            startFragmentResult(CreateReportDamageOrderFragment::class, REQUEST_UPDATE)
        })

        baseBind.ivMenu.setOnClickListener(ThrottleOnClickListener {
            // The popup is built on each tap from menuList, so the entries follow the current
            // orderDetail permissions.
            val orderPopupWindow =
                OrderPopupWindow(requireContext(), menuList) { index ->
                    when (menuList[index]) {
                        COPY_ORDER -> {
                            val orderDetail = viewModel.orderDetail
                            val t = CommonEntity(ModifyType.COPY, orderDetail)
                            if (orderDetail == null) return@OrderPopupWindow
                            EventBus.getDefault().postSticky(EventData(ReportDamageOrderDetailFragment::class.java.name, t))
                            startFragmentResult(CreateReportDamageOrderFragment::class, REQUEST_UPDATE)
                        }
                        DELETE -> {
                            deleteOrder()
                        }
                        RED -> {
                            redOrder()
                        }
                        BLUETOOTH -> {
                            jumpPrint()
                        }
                    }
                }
            // The content is measured first so its measuredWidth is known for the x offset below.
            orderPopupWindow.contentView.measure(
                makeDropDownMeasureSpec(orderPopupWindow.width),
                makeDropDownMeasureSpec(orderPopupWindow.height)
            )
            // The x offset is the icon width minus 1.1 times the popup width. For example, a 60px
            // icon and a 200px popup give 60 − 220 = −160, which shifts the popup left of the
            // icon's start.
            PopupWindowCompat.showAsDropDown(
                orderPopupWindow, requireView().findViewById<TextView>(R.id.iv_menu),
                (requireView().findViewById<TextView>(R.id.iv_menu).measuredWidth -
                        orderPopupWindow.contentView.measuredWidth * 1.1).toInt(), 0,
                Gravity.START
            )

        })

    }

    companion object {
        /**
         * The labels double as the keys matched in the menu callback, including their full-width
         * spaces, so display text and matching change together.
         */
        const val BLUETOOTH = "蓝牙打印"
        const val COPY_ORDER = "复制单据"
        const val DELETE = "删　　除"
        const val RED = "红　　冲"
        /**
         * Used for both modify and copy, so onActivityResult handles the two results the same way.
         */
        const val REQUEST_UPDATE = 100
    }

    private fun back() {
        // The parent receives 1000 when the view model's isPostTag is set and 2000 otherwise. A
        // 1000 coming back from a child is forwarded the same way in onActivityResult.
        setResultAndFinish(if (viewModel.isPostTag) 1000 else 2000, bundleOf())
    }

    /**
     * A confirmation dialog built from the custom layout. Only the confirm button calls
     * viewModel.redOrder, and completion is reported through redOrderResult.
     */
    internal fun redOrder() {
        val builder = AlertDialog.Builder(requireContext())
        val view = layoutInflater.inflate(R.layout.dialog_custom_view, null, false)
        builder.setView(view)
        view.findViewById<TextView>(R.id.tv_title).text = "红冲"
        view.findViewById<TextView>(R.id.tv_msg).text = "确认要红冲该单据？"
        view.findViewById<Button>(R.id.tv_sure).text = "红冲"
        val dialog = builder.show()

        view.findViewById<Button>(R.id.tv_sure).setOnClickListener {
            viewModel.redOrder()
            dialog.dismiss()
        }

        view.findViewById<Button>(R.id.bt_custom_cancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Nothing happens until orderDetail has loaded. The voucher type goes along so the preview can
     * choose its layout.
     */
    internal fun jumpPrint() {
        viewModel.orderDetail?.let {
            PrintPreviewFragment.startFragment(this@ReportDamageOrderDetailFragment, viewModel.vchType, it)
        }

    }

    /**
     * Rebuilt on each read and empty while orderDetail is null. Entries appear in a fixed order:
     * print, delete, red reversal, copy. Red reversal needs both redLimit == 1 and draft == 2.
     */
    internal val menuList: List<String>
        get() {
            val menuList = mutableListOf<String>()
            viewModel.orderDetail?.let {
                if (it.printAuth) {
                    menuList.add(BLUETOOTH)
                }
            }
            viewModel.orderDetail?.let {
                if (it.deleteOrderAuth == 1) {
                    menuList.add(DELETE)
                }
            }
            viewModel.orderDetail?.let {
                if (it.redLimit == 1 && it.draft == 2) {
                    menuList.add(RED)
                }
            }
            viewModel.orderDetail?.let {
                if (it.copyAuth) {
                    menuList.add(COPY_ORDER)
                }
            }
            return menuList
        }

    /**
     * Uses the same dialog layout as redOrder without setting its texts. Confirming calls
     * viewModel.deleteOrder, whose result arrives through deleteOrderResult.
     */
    internal fun deleteOrder() {
        val builder = AlertDialog.Builder(requireContext())
        val view = layoutInflater.inflate(R.layout.dialog_custom_view, null, false)
        builder.setView(view)
        val dialog = builder.show()

        view.findViewById<Button>(R.id.tv_sure).setOnClickListener {
            viewModel.deleteOrder()
            dialog.dismiss()
        }

        view.findViewById<Button>(R.id.bt_custom_cancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * Each call sets a new LinearLayoutManager and adapter over pList before notifying.
     */
    private fun initCommodityRv(pList: List<PTypeDetailEntity>) {
        adapterCommodity = object :
            CommonAdapter<PTypeDetailEntity>(requireContext(), R.layout.item_order_detail, pList) {
            override fun convert(holder: ViewHolder, t: PTypeDetailEntity, position: Int) {
                // The remark row is shown only when vchMemo is non-empty.
                val hasRemark = t.vchMemo.isNotEmpty()
                holder.setVisible(R.id.llRemark, hasRemark)
                loadCommodityByUrl(
                    holder.getView(R.id.iv_photo),
                    if (t.imageList.isNullOrEmpty()) "" else t.imageList[0].url
                )
                holder.setText(R.id.tvTitle, t.pFullName)
                holder.setText(R.id.tvCode, t.pUserCode)
                holder.setText(R.id.tvRemark, "备注：${t.vchMemo}")
                holder.setText(R.id.tvCount, keepQtyDecimal(t.qty) + t.uName)
                holder.setText(R.id.tvPrice, "¥ " + keepAuthPrice(t.price, viewModel.priceCheckAuth))
                holder.setText(R.id.tv_standard, t.standard)
                holder.setText(R.id.tv_type, t.type)
                holder.setText(R.id.tv_assist_unit_name, t.assistUnitName)
                // A pStatus of 1 shows only the gift label. Otherwise, a discount other than 1.0
                // shows the discounted total plus the discount times ten. For example, 0.85
                // becomes 8.5, formatted with DISCOUNT_10 before the 折 suffix. Any other line
                // shows only the total.
                holder.setText(
                    R.id.tvTotal,
                    if (t.pStatus == 1) {
                        "(赠品)"
                    } else if (t.pStatus != 1 && t.discount != 1.0) {
                        "¥ ${keepAuthAmount(t.discountTotal, viewModel.priceCheckAuth)}" +
                                "(${keepDiscountDecimalToString(t.discount * 10, DiscountType.DISCOUNT_10)}折) "
                    } else "¥ ${keepAuthPrice(t.discountTotal, viewModel.priceCheckAuth)}"
                )
                // The tip appears only when the FeatureSerialNumber flag decodes true and the line
                // has serial numbers.
                holder.setVisible(
                    R.id.tvSerialNumberTip,
                    decodeBool("FeatureSerialNumber") && !t.snDataList.isNullOrEmpty()
                )
                holder.setOnClickListener(R.id.tvSerialNumberTip) {
                    // The serial count is passed as a Double beside qty. A null list gives 0.0 and
                    // an empty ArrayList, and the copy hands the child its own list.
                    SerialNumberDetailFragment.startFragment(
                        this@ReportDamageOrderDetailFragment, t.pFullName,
                        viewModel.stockName.value.orEmpty(), t.snManCode,
                        t.qty, t.snDataList?.size?.toDouble() ?: 0.0,
                        ArrayList(t.snDataList ?: mutableListOf())
                    )
                }
            }
        }
        baseBind.rv.layoutManager = LinearLayoutManager(requireContext())
        baseBind.rv.adapter = adapterCommodity
        adapterCommodity.notifyDataSetChanged()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data intent ends handling here, even when the result code is 1000.
        data ?: return
        // A child that returns 1000 causes this screen to close with 1000 as well, passing the
        // result up.
        if (resultCode == 1000) {
            setResultAndFinish(1000, bundleOf())
            return
        }
        when (requestCode) {
            REQUEST_UPDATE -> {
                val vchCode = data.getIntExtra("VchCode", 0)
                // A returned VchCode of 0 leaves the current order in place. Any other code
                // becomes the view model's code and is reloaded with the refreshing animation.
                if (vchCode != 0) {
                    viewModel.vchCode = vchCode
                    viewModel.getOrderDetail(isRefreshing = true)
                }
            }
        }
    }

}
