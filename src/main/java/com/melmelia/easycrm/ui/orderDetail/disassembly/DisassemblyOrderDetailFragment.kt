/*
 * Shows the detail screen for one order of the type given in the arguments, driven by
 * DisassemblyOrderDetailViewModel. initModel copies VchType and VchCode into the view model,
 * initView wires the LiveData observers and click handlers, and initData asks for the first load.
 * Each observer copies one view model value into the bound layout, and the order's draft status
 * picks the status image and whether editing is offered. A menu built from the loaded order's
 * permissions leads to printing, deleting or red-reversing, and the last two finish the screen
 * once the view model reports a result. Editing hands the order to CreateOrderFragment through a
 * sticky EventBus event and reloads when a new VchCode comes back.
 */
package com.melmelia.easycrm.ui.orderDetail.disassembly

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.PTypeDetailEntity
import com.melmelia.easycrm.databinding.FragmentDisassemblyOrderDetailBinding
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.create.CreateOrderFragment
import com.melmelia.easycrm.ui.print.PrintPreviewFragment
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.util.makeDropDownMeasureSpec
import com.melmelia.easycrm.util.setBackListener
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.LoadingDialog
import com.melmelia.easycrm.view.OrderPopupWindow
import com.melmelia.easycrm.view.recyclerview.CommonAdapter
import com.melmelia.modulebase.utils.ColorUtils
import org.greenrobot.eventbus.EventBus

class DisassemblyOrderDetailFragment : BaseViewDataBindingFragment<FragmentDisassemblyOrderDetailBinding>() {

    companion object {
        /**
         * Request code passed to CreateOrderFragment by the update button and matched again in
         * onActivityResult.
         */
        const val REQUEST_UPDATE = 100
        /**
         * Menu labels, padded with full-width spaces; getMenuList adds these exact strings and the
         * popup callback dispatches by comparing against them, so label and action stay tied
         * together.
         */
        const val BLUETOOTH = "蓝牙打印"
        const val RED = "红　　冲"
        const val DELETE = "删　　除"
    }

    private val viewModel: DisassemblyOrderDetailViewModel by viewModels()

    /**
     * Lazy, so the dialog is only built the first time globalLoading emits.
     */
    private val loadingDialog by lazy { LoadingDialog(mActivity) }

    /**
     * Reassigned with a new adapter every time the matching list LiveData emits.
     */
    private lateinit var adapterIn: CommonAdapter<PTypeDetailEntity>
    private lateinit var adapterOut: CommonAdapter<PTypeDetailEntity>

    override fun getLayoutID(): Int {
        return R.layout.fragment_disassembly_order_detail
    }

    override fun initModel() {
        // A missing argument falls back to 0 for both codes.
        viewModel.vchType = arguments?.getInt("VchType") ?: 0
        viewModel.vchCode = arguments?.getInt("VchCode") ?: 0
    }

    override fun initView() {
        observer()
        initEvent()
    }

    override fun initData() {
        viewModel.getOrderDetail(false)
    }

    private fun observer() {
        viewModel.orderNum.observe(viewLifecycleOwner) {
            baseBind.tvNum.text = it
        }
        viewModel.kTypeOutName.observe(viewLifecycleOwner) {
            baseBind.tvKTypeOut.text = "　　$it"
        }
        viewModel.kTypeInName.observe(viewLifecycleOwner) {
            baseBind.tvKTypeIn.text = "　　$it"
        }
        viewModel.inPTypeQty.observe(viewLifecycleOwner) {
            baseBind.tvInPTypeQty.text = it
        }
        viewModel.inPTypeAmount.observe(viewLifecycleOwner) {
            baseBind.tvInPTypeAmount.text = it
        }
        viewModel.outPTypeQty.observe(viewLifecycleOwner) {
            baseBind.tvOutPTypeQty.text = it
        }
        viewModel.outPTypeAmount.observe(viewLifecycleOwner) {
            baseBind.tvOutPTypeAmount.text = it
        }
        viewModel.createETypeName.observe(viewLifecycleOwner) {
            baseBind.tvCreateEType.text = it
        }
        viewModel.createDate.observe(viewLifecycleOwner) {
            baseBind.tvCreateTime.text = it
        }
        // true only plays the refresh animation; false ends the refresh that a pull or an
        // animation started.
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
        // Any emission closes the screen with an empty Bundle; the emitted value is not read.
        viewModel.deleteOrderResult.observe(viewLifecycleOwner) {
            setResultAndFinish(Bundle())
        }
        viewModel.redOrderResult.observe(viewLifecycleOwner) {
            // Setting tips triggers the tips observer, so the success toast is shown before the
            // screen finishes.
            viewModel.tips.value = "红冲成功"
            setResultAndFinish(Bundle())
        }
        viewModel.pTypeInList.observe(viewLifecycleOwner) { pList ->
            initPTypeInRv(pList)
        }
        viewModel.pTypeOutList.observe(viewLifecycleOwner) { pList ->
            initPTypeOutRv(pList)
        }
        // The emitted value is ignored; the status comes from viewModel.orderDetail. With no order
        // the more bar is hidden. draft 1 shows the draft image and allows updating only with
        // modifyAuth, 2 shows the posted image, and 3 shows the red image and turns the number
        // red. Any other value keeps the icon visible without setting its image.
        viewModel.ivStatus.observe(viewLifecycleOwner) {
            baseBind.ivStatus.visibility = View.VISIBLE
            val order = viewModel.orderDetail
            if (order == null) {
                baseBind.llMore.visibility = View.GONE
            } else {
                baseBind.llMore.visibility = View.VISIBLE
                when (order.draft) {
                    1 -> {
                        baseBind.ivStatus.setImageResource(R.drawable.order_print_draft3)
                        baseBind.tvUpdate.visibility = if (viewModel.modifyAuth) View.VISIBLE else View.GONE
                    }
                    2 -> {
                        baseBind.ivStatus.setImageResource(R.drawable.order_print_posted3)
                        baseBind.tvUpdate.visibility = View.GONE
                    }
                    3 -> {
                        baseBind.tvNum.setTextColor(ColorUtils.getColor(R.color.red_total))
                        baseBind.ivStatus.setImageResource(R.drawable.order_print_redword3)
                        baseBind.tvUpdate.visibility = View.GONE
                    }
                }
            }
        }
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
        viewModel.tips.observe(viewLifecycleOwner) { s: String ->
            toast(s)
        }
        viewModel.postAuth.observe(viewLifecycleOwner) {
            baseBind.tvGz.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.globalLoading.observe(viewLifecycleOwner) { show: Boolean ->
            if (show) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    private fun initPTypeInRv(pList: List<PTypeDetailEntity>) {
        // The adapter takes the warehouse name current at this moment, so if the list emits before
        // kTypeInName the rows get an empty string.
        adapterIn = DisassemblyOrderDetailAdapter(this, pList, viewModel.priceCheckAuth, viewModel.kTypeInName.value ?: "")
        baseBind.rvIn.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterIn
        }
        (adapterIn as DisassemblyOrderDetailAdapter).notifyDataSetChanged()
    }

    private fun initPTypeOutRv(pList: List<PTypeDetailEntity>) {
        // Same as the in-list, but bound to rvOut with the kTypeOutName value.
        adapterOut = DisassemblyOrderDetailAdapter(this, pList, viewModel.priceCheckAuth, viewModel.kTypeOutName.value ?: "")
        baseBind.rvOut.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = adapterOut
        }
        (adapterOut as DisassemblyOrderDetailAdapter).notifyDataSetChanged()
    }

    private fun initEvent() {
        // Only pull-to-refresh is used; a refresh reloads the detail with getOrderDetail(true).
        baseBind.refreshLayout.setEnableLoadMore(false)

        baseBind.tvBack.setOnClickListener(ThrottleOnClickListener { back() })
        // Both the back button and the back listener end in back(), so either path returns the
        // same result code.
        setBackListener(baseBind.tvBack) { back() }

        baseBind.refreshLayout.setOnRefreshListener {
            viewModel.getOrderDetail(true)
        }
        baseBind.tvGz.setOnClickListener(ThrottleOnClickListener { viewModel.postingOrder() })
        baseBind.tvUpdate.setOnClickListener(ThrottleOnClickListener {
            viewModel.orderDetail?.let {
                // Posted sticky under this class's name, so the create screen can pick up the
                // order after it starts; nothing happens when the order has not loaded yet.
                EventBus.getDefault().postSticky(EventData(DisassemblyOrderDetailFragment::class.java.name, it))
                CreateOrderFragment.startFragmentUpdateOrder(requireActivity(), this, REQUEST_UPDATE, viewModel.vchType, true)
            }
        })
        baseBind.ivMenu.setOnClickListener(ThrottleOnClickListener {
            // The callback rebuilds the menu list and indexes it with p, which matches the shown
            // entries as long as orderDetail has not changed while the popup is open.
            val popupWindow = OrderPopupWindow(requireContext(), getMenuList()) { p ->
                when (getMenuList()[p]) {
                    BLUETOOTH -> jumpPrint()
                    DELETE -> deleteOrder()
                    RED -> redOrder()
                }
            }
            // The content is measured first so that its measured width is known before the offset
            // is computed.
            popupWindow.contentView.measure(makeDropDownMeasureSpec(popupWindow.width), makeDropDownMeasureSpec(popupWindow.height))
            val scale = 1.1
            // The offset moves the popup left of the menu icon. Example: icon 100 px and content
            // 200 px give 100 - 200 * 1.1 = -120, so the popup starts 120 px left of the icon's
            // start edge.
            val offsetX = (requireView().findViewById<TextView>(R.id.iv_menu).measuredWidth - popupWindow.contentView.measuredWidth * scale).toInt()
            PopupWindowCompat.showAsDropDown(popupWindow, requireView().findViewById<TextView>(R.id.iv_menu), offsetX, 0, Gravity.START)
        })
    }

    private fun back() {
        // 1000 when the view model marks the order as posted, otherwise 2000; the caller tells the
        // two outcomes apart by this code.
        setResultAndFinish(if (viewModel.isPostTag) 1000 else 2000, bundleOf())
    }

    /**
     * 蓝牙打印
     */
    private fun jumpPrint() {
        // Does nothing until the order detail has loaded.
        viewModel.orderDetail?.let {
            PrintPreviewFragment.startFragment(this, viewModel.vchType, it)
        }
    }

    /**
     * Entries are added in a fixed order: print, delete, red. With no order loaded every check
     * fails and the list is empty.
     */
    private fun getMenuList(): List<String> {
        return mutableListOf<String>().apply {
            // Comparing with true also treats a null order or a null flag as no permission.
            if (viewModel.orderDetail?.printAuth == true) {
                add(BLUETOOTH) //蓝牙打印
            }
            if (viewModel.orderDetail?.deleteOrderAuth == 1) {
                add(DELETE) //删除
            }
            // Red reversal is offered only with redLimit 1 and draft 2, the status the observer
            // shows as posted.
            if (viewModel.orderDetail?.redLimit == 1 && viewModel.orderDetail?.draft == 2) {
                add(RED) //红冲
            }
        }
    }

    /**
     * 删除单据
     */
    private fun deleteOrder() {
        val builder = AlertDialog.Builder(requireContext())
        // Uses the layout's own title and message, unlike redOrder, which overwrites them.
        val view = layoutInflater.inflate(R.layout.dialog_custom_view, null, false)
        builder.setView(view)

        val dialog = builder.show()

        // Confirm dismisses the dialog. The screen closes when deleteOrderResult emits.
        view.findViewById<Button>(R.id.tv_sure).setOnClickListener {
            viewModel.deleteOrder()
            dialog.dismiss()
        }
        view.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * 红冲单据
     */
    private fun redOrder() {
        val builder = AlertDialog.Builder(requireContext())
        val view = layoutInflater.inflate(R.layout.dialog_custom_view, null, false)
        builder.setView(view)

        // Reuses the delete dialog layout and relabels its title, message and confirm button for
        // red reversal.
        view.findViewById<TextView>(R.id.tv_title).text = "红冲"
        view.findViewById<TextView>(R.id.tv_msg).text = "确认要红冲该单据？"
        view.findViewById<Button>(R.id.tv_sure).text = "红冲"

        val dialog = builder.show()

        // Confirm calls redOrder and leaves the dialog showing; the redOrderResult observer then
        // finishes the screen.
        view.findViewById<Button>(R.id.tv_sure).setOnClickListener {
            viewModel.redOrder()
        }
        view.findViewById<Button>(R.id.btn_cancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data is ignored, even if its code is 1000.
        if (data == null) return
        // 1000 from a child screen is passed on, so this screen closes with the same code.
        if (resultCode == 1000) {
            setResultAndFinish(1000, bundleOf())
        } else {
            if (requestCode == REQUEST_UPDATE) {
                val vchCode = data.getIntExtra("VchCode", 0)
                // 0 is the default for a missing extra, so nothing is reloaded; otherwise the view
                // model switches to the returned code and reloads with the refresh animation.
                if (vchCode != 0) {
                    viewModel.vchCode = vchCode
                    viewModel.getOrderDetail(true)
                }
            }
        }
    }

}
