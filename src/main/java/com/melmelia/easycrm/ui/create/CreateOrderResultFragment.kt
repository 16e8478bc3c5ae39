/*
 * Shows the outcome of saving an order document and offers follow-up actions: printing, cloud
 * printing, sharing, creating another or finishing. The companion startFragment packs a
 * CreateReturnObj and an update flag into a bundle and opens this fragment inside
 * ContainerActivity for a result. init reads both back, fills the result texts, wires the buttons
 * and then subscribes to the view model. Printing either loads the order detail through the view
 * model and opens the print preview, or opens the detail screen with request code 1000; a result
 * returned for 1000 is passed on to this screen's caller.
 */
package com.melmelia.easycrm.ui.create

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.databinding.FragmentCreateOrderResultBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.orderDetail.OrderDetailUtils
import com.melmelia.easycrm.ui.print.PrintPreviewFragment
import com.melmelia.easycrm.util.enlargeAnimation
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.util.setBackListener
import com.melmelia.easycrm.util.toast
import kotlinx.android.synthetic.main.fragment_create_order_result.*

/**
 * Description: 创建单据结果界面
 */
class CreateOrderResultFragment : VBBaseFragment<FragmentCreateOrderResultBinding>() {

    // Assigned in init from the arguments, so every click handler relies on init having run first.
    private lateinit var result: CreateReturnObj
    // Nullable because arguments?.getBoolean gives null when there are no arguments; the finish
    // button tests == true, so null acts like false.
    private var update: Boolean? = false

    private val viewModel: CreateOrderResultVM by viewModels()

    override fun getLayoutId(): Int {
        return R.layout.fragment_create_order_result
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        // The !! throws if the bundle lacks RESULT, so this screen must be opened through
        // startFragment.
        result = arguments?.getParcelable(RESULT)!!
        update = arguments?.getBoolean(UPDATE)
        initData()
        initEvent()
        observer()
    }

    private fun observer() {
        viewModel.globalLoading.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
        // vchType is read here, so printOrder stores it before calling getOrderDetails; a null
        // detail becomes a tips message, which the tips observer shows as a toast.
        viewModel.orderDetail.observe(viewLifecycleOwner) {
            if (it != null) {
                PrintPreviewFragment.startFragment(this, viewModel.vchType, it)
            } else {
                viewModel.tips.value = "获取单据详情失败"
            }
        }
        viewModel.tips.observe(viewLifecycleOwner) {
            toast(it)
        }
    }

    private fun initData() {
        // The texts change only when gz is true; otherwise the layout's own texts stay.
        if (result.gz) {
            // Appending keeps the view's existing label in front of the formatted amount, and a
            // zero amount is not shown.
            if (result.receive != null && result.receive != 0.0) {
                tv_receive.visibility = View.VISIBLE
                tv_receive.append(keepPriceDecimalToString(result.receive!!))
            }
            // An obj of "ok" means success; any other value is shown to the user as the failure
            // message.
            if (result.obj == "ok") {
                tv_title.text = "单据过账成功"
                tv_content.text = "单据过账成功，您可以继续以下其它操作"
            } else {
                showError()
                tv_title.text = "单据过账失败"
                tv_content.text = result.obj
            }
        }
    }

    private fun showError() {
        vm_bg.setBackgroundColor(getColor(R.color.error_bg))
        tv_title.setTextColor(getColor(R.color.error_bg))
        tv_content.setTextColor(getColor(R.color.error_bg))
        iv_result.setImageResource(R.drawable.order_status_wrong3)
    }

    private fun initEvent() {
        tv_print.setOnClickListener {
            it.enlargeAnimation()
            // The number tells the detail screen which action to run: 1 print, 2 pin print, 3
            // cloud print, and the share button passes 4.
            printOrder(1)
        }
        tv_pin_print.setOnClickListener {
            it.enlargeAnimation()
            if (OrderDetailUtils.isPinPrintingSupport(result.vchType)) {
                printOrder(2)
            } else {
                toast("暂不支持该单据")
            }
        }
        tv_again.setOnClickListener {
            it.enlargeAnimation()
            this.startFragment(CreateOrderFragment::class, bundleOf("VchType" to result.vchType))
            // Opens a new create screen for the same document type, then closes this one with an
            // empty bundle.
            setResultAndFinish(Bundle())
        }
        tv_finish.setOnClickListener {
            it.enlargeAnimation()
            // When an existing order was edited, result code 1001 with VchCode goes back to the
            // caller; otherwise the detail screen opens and its result returns through
            // onActivityResult.
            if (update == true) {
                setResultAndFinish(
                    1001,
                    bundleOf("VchCode" to result.vchCode)
                )
            } else {
                startOrderDetailFragmentResult(result.vchType, result.vchCode, 1000)
            }
        }
        tv_cloud_print.setOnClickListener {
            it.enlargeAnimation()
            if (OrderDetailUtils.isCloudPrintingSupport(result.vchType)) {
                printOrder(3)
            } else {
                toast("该单据不支持云打印功能")
            }
        }
        tv_share.setOnClickListener {
            it.enlargeAnimation()
            if (OrderDetailUtils.isOrderShareSupport(result.vchType)) {
                startOrderDetailFragmentResult(result.vchType, result.vchCode, 1000, 4)
            } else {
                toast("该单据不支持分享功能")
            }
        }

        setBackListener(iv_result) {
            setResultAndFinish(Bundle())
        }
    }

    private fun printOrder(type: Int) {
        // Needs printAuth equal to 1; PDD is refused, while BSD and BYD fetch their detail through
        // the view model instead of opening the detail screen.
        if (result.printAuth == 1) {
            if (result.vchType == OrderType.PDD.id) {
                toast("该单据不支持蓝牙打印")
            } else if (result.vchType == OrderType.BSD.id || result.vchType == OrderType.BYD.id) {
                viewModel.vchCode = result.vchCode
                viewModel.vchType = result.vchType
                viewModel.getOrderDetails()
            } else {
                startOrderDetailFragmentResult(result.vchType, result.vchCode, 1000, type)
            }
        } else {
            toast("没有打印权限")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with no data are ignored, so this screen stays open.
        if (data == null) return
        if (requestCode == 1000) {
            setResultAndFinish(1000, data)
        }
    }

    companion object {

        private const val RESULT: String = "Result"
        private const val UPDATE: String = "Update"

        @JvmStatic
        fun startFragment(fragment: Fragment, requestCode: Int, result: CreateReturnObj, update: Boolean) {
            // The keys match the ones init reads, and ContainerActivity receives the fragment
            // class name and this bundle as extras.
            val bundle = Bundle().apply {
                putParcelable(RESULT, result)
                putBoolean(UPDATE, update)
            }
            val intent = Intent(fragment.requireContext(), ContainerActivity::class.java)
            intent.putExtra("fragment", CreateOrderResultFragment::class.java.name)
            intent.putExtra("bundle", bundle)
            fragment.startActivityForResult(intent, requestCode)
        }
    }
}
