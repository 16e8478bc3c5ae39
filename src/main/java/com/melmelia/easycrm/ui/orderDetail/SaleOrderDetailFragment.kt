/*
 * Shows one saved order that OrderDetailVM loads from the VchType and VchCode arguments, and lets
 * the user post, edit, copy, print, share, reverse, delete or cancel it. Setup reads the
 * arguments, builds either a commodity list or an account list plus a settled-order list, and then
 * subscribes to the view model's LiveData. The dataChange observer redraws the page and may start
 * an automatic print or share chosen by the print field. Posting can detour through a camera scan;
 * onActivityResult encrypts the returned barcode and sends the payment before posting resumes.
 * Edits and copies hand the detail to CreateOrderFragment through a sticky EventBus event, and a
 * VchCode sent back from there triggers a reload.
 */
package com.melmelia.easycrm.ui.orderDetail

import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.PopupWindowCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.EasyCRMApplication
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.AccountEntity
import com.melmelia.easycrm.data.model.CreateReturnObj
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.OrderPayIn
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.PTypeDetailEntity
import com.melmelia.easycrm.data.model.PrintDataInfo
import com.melmelia.easycrm.data.model.PrintEvent
import com.melmelia.easycrm.data.model.SFBalanceEntity
import com.melmelia.easycrm.databinding.FragmentSaleOrderDetailBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.create.CreateOrderFailedTipsDialog
import com.melmelia.easycrm.ui.create.CreateOrderFragment
import com.melmelia.easycrm.ui.commodity.PictureFragment
import com.melmelia.easycrm.ui.print.BlueToothSettingFragment
import com.melmelia.easycrm.ui.print.PrintPreviewFragment
import com.melmelia.easycrm.ui.print.printer.PrintQueue
import com.melmelia.easycrm.ui.print.printer.PrintUtil
import com.melmelia.easycrm.ui.scan.ScanFragment
import com.melmelia.easycrm.ui.share.ImageSharePreViewFragment
import com.melmelia.easycrm.ui.yunprinter.YunPrinterAndTemplateListFragment
import com.melmelia.easycrm.util.AESCBCUtil
import com.melmelia.easycrm.util.ByteArrayUtils
import com.melmelia.easycrm.util.DiscountType
import com.melmelia.easycrm.util.SimpleItemDecoration
import com.melmelia.easycrm.util.keepAmountDecimalToString
import com.melmelia.easycrm.util.keepAuthAmount
import com.melmelia.easycrm.util.keepAuthPrice
import com.melmelia.easycrm.util.keepDiscountDecimalToString
import com.melmelia.easycrm.util.keepPriceDecimalToString
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.haveCommodity
import com.melmelia.easycrm.util.loadCommodityByUrl
import com.melmelia.easycrm.util.makeDropDownMeasureSpec
import com.melmelia.easycrm.util.setBackListener
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.OrderPopupWindow
import com.melmelia.easycrm.view.recyclerview.CommonAdapter
import com.melmelia.easycrm.view.recyclerview.ViewHolder
import com.melmelia.modulebase.permission.PermissionUtils
import com.melmelia.modulebase.share.ShareUtils
import com.melmelia.modulebase.toast.ToastUtils
import com.melmelia.modulebase.utils.ColorUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class SaleOrderDetailFragment : VBBaseFragment<FragmentSaleOrderDetailBinding>() {

    override fun getLayoutId() = R.layout.fragment_sale_order_detail

    private val viewModel by viewModels<OrderDetailVM>()
    /**
     * Stays null on a device without Bluetooth, because getDefaultAdapter returns null there; it
     * is read only by getPinPrintData.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy { BluetoothAdapter.getDefaultAdapter() }

    /**
     * Only one group is initialized per page: adapterCommodity when haveCommodity(type) is true,
     * otherwise adapterSubject and adapterSettledOrder. Every later access sits behind the same
     * haveCommodity check, because touching an uninitialized lateinit throws.
     */
    private lateinit var adapterCommodity: CommonAdapter<PTypeDetailEntity>
    private lateinit var adapterSubject: CommonAdapter<AccountEntity>
    private lateinit var adapterSettledOrder: CommonAdapter<SFBalanceEntity>
    /**
     * Chooses the automatic action to run once data loads and is compared with BlueToothPrint,
     * PINPrint, CloudPrint and ShareOrder. It is set from the Print argument and from a sticky
     * PrintEvent.
     */
    private var print = 0                    //0:默认  1:打印  2:针式打印
    private val requestReceive = 1008
    /**
     * requestUpdate and resultBack share the value 1000 but are compared with different things:
     * the request code used to open CreateOrderFragment, and a result code that makes this page
     * close too.
     */
    private val requestUpdate = 1000
    private val resultBack = 1000

    companion object {
        /**
         * Values of PrintDataInfo.intFlag that tell handlePrinterData which field of an entry to
         * read.
         */
        const val HEX_FLAG = 0
        const val DEC_FLAG = 1
        /**
         * Menu labels. getMenuList builds the popup from these, and the click callback dispatches
         * on the same strings, so each label must stay distinct from the others.
         */
        const val CANCEL_BILL = "取消单据"
        const val RED = "红　　冲"
        const val DELETE = "删　　除"
        const val QR_CODE = "二维码收款"
        const val BLUETOOTH = "蓝牙打印"
        const val PIN = "针式打印"
        const val SHARE_ORDER = "单据分享"
        const val SHARE_IMG = "图片分享"
        const val CLOUD_PRINT = "云打印"
        const val ORDER_COPY = "复  制"
        /**
         * Values the print field is compared with.
         */
        const val BlueToothPrint = 1 //蓝牙打印类型
        const val PINPrint = 2 //针式打印类型
        const val CloudPrint = 3 //云打印类型
        const val ShareOrder = 4 //分享单据
        const val ShareImg = 5 //分享图片二维码

        /**
         * Share target codes passed to getShareLink and read back as the first element of the
         * shareBill pair.
         */
        const val QQ_SHARE = 1
        const val WX_SHARE = 2
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering in onCreate means a sticky PrintEvent that is already posted reaches
        // handlePrintEvent during this call, before the view exists.
        EventBus.getDefault().register(this)
    }

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        mBinding.resId = R.color.swipe_color
        // fetchData starts inside initData, before observe() subscribes. A result that arrives
        // earlier is still shown, because LiveData hands its latest value to a newly active
        // observer. initData must run first because it creates the adapters the observers use.
        initData()
        initEvent()
        observe()
    }

    private fun initData() {
        // Bundle.getInt returns 0 for a missing key, so the ?: 0 fallback only matters when there
        // are no arguments at all.
        val type = arguments?.getInt("VchType") ?: 0
        val code = arguments?.getInt("VchCode") ?: 0
        print = arguments?.getInt("Print") ?: 0
        requireView().findViewById<TextView>(R.id.tv_title).text = "${OrderType.getName(type)}详情"
        if (haveCommodity(type)) {
            initCommodityRv()
        } else {
            initSubjectRv()
            initSettledOrder()
        }

        // observe() later reads VchType to decide which adapters to refresh, so it must match the
        // type used to build them above.
        viewModel.VchCode = code
        viewModel.VchType = type
        viewModel.fetchData()
    }

    /**
     * eventBus接收PrintEvent，记录打印类型
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun handlePrintEvent(s: PrintEvent) {
        print = s.type
        // Removing the sticky event after reading it keeps a later registration from receiving the
        // same print request again.
        EventBus.getDefault().removeStickyEvent(s)
    }

    private fun initCommodityRv() {
        // The adapter is handed viewModel.pList itself. The dataChange observer only calls
        // notifyDataSetChanged, so new rows appear only if that same list is filled.
        adapterCommodity = object :
            CommonAdapter<PTypeDetailEntity>(
                requireContext(),
                R.layout.item_order_detail,
                viewModel.pList
            ) {
            override fun convert(holder: ViewHolder, t: PTypeDetailEntity, position: Int) {
                // The remark row is hidden when vchMemo is empty.
                holder.setVisible(R.id.llRemark, t.vchMemo.isNotEmpty())
                loadCommodityByUrl(
                    holder.getView(R.id.iv_photo),
                    if (t.imageList.isNullOrEmpty()) "" else t.imageList[0].url
                )
                holder.setText(R.id.tv_commodity_name, t.pFullName)
                holder.setText(R.id.tv_commodity_num, t.pUserCode)
                holder.setText(R.id.tv_amount_desc, keepQtyDecimal(t.qty) + t.uName)
                val showPrice = keepAuthPrice(t.price, viewModel.auth)
                val discountPrice = keepAuthPrice(t.discountPrice, viewModel.auth)
                // Gift rows (pStatus 1) and rows with discount exactly 1.0 show only the plain
                // price. Other rows show the discounted price, followed by the original price in
                // red with a strikethrough.
                if (t.pStatus != 1 && t.discount != 1.0) {
                    val tmpStr = "¥ " + discountPrice + " ( ¥ " + showPrice + ")"
                    val textSpan = SpannableString(tmpStr)
                    // The span starts at discountPrice.length + 5, which is the second ¥, and
                    // stops before the closing parenthesis. For "8.00" and "10.00", tmpStr is "¥
                    // 8.00 ( ¥ 10.00)" with length 17, so characters 9 to 16 ("¥ 10.00") are
                    // styled.
                    textSpan.setSpan(
                        ForegroundColorSpan(Color.RED), discountPrice.length + 5, tmpStr.length - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    textSpan.setSpan(
                        StrikethroughSpan(), discountPrice.length + 5, tmpStr.length - 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.getView<TextView>(R.id.tv_price).text = textSpan
                } else {
                    holder.setText(R.id.tv_price, "¥ " + keepAuthPrice(t.price, viewModel.auth))
                }
                holder.setText(R.id.tv_standard, t.standard)
                holder.setText(R.id.tv_type, t.type)
                holder.setText(R.id.tvRemark, "备注：" + t.vchMemo)
                holder.setText(R.id.tv_assist_unit_name, t.assistUnitName)
                // There are three cases: gifts show only a label; discounted rows add the discount
                // times 10, so 0.85 is passed as 8.5; all others show the discounted total alone.
                holder.setText(
                    R.id.tv_total_price, when {
                        //赠品
                        t.pStatus == 1 -> "(赠品)"
                        t.pStatus != 1 && t.discount != 1.0 -> "¥ " + keepAuthAmount(
                            t.discountTotal,
                            viewModel.auth
                        ) + "(" + keepDiscountDecimalToString(
                            t.discount * 10,
                            DiscountType.DISCOUNT_10
                        ) + "折) "
                        else -> "¥ " + keepAuthAmount(t.discountTotal, viewModel.auth)
                    }
                )
                //只有开启序列号功能 才显示SN条
                val isSNlist = decodeBool("FeatureSerialNumber")
                // The serial-number bar appears only when the FeatureSerialNumber switch is on and
                // the row has serial data. The switch is read again for every bound row.
                holder.setVisible(R.id.tv_serial_number, isSNlist && !t.snDataList.isNullOrEmpty())
                holder.setOnClickListener(R.id.tv_serial_number) {
                    val kFullName = viewModel.detail.value?.kFullName ?: ""
                    // The serial count is passed as a Double, or 0.0 when snDataList is null, next
                    // to t.qty. The list is copied into a new ArrayList, which is empty when there
                    // is none.
                    val data = t.snDataList?.run {
                        size.toDouble()
                    } ?: 0.0
                    // 传数量和Sn为了sn页面数量核对
                    SerialNumberDetailFragment.startFragment(
                        this@SaleOrderDetailFragment,
                        t.pFullName,
                        kFullName,
                        t.snManCode,
                        t.qty,
                        data,
                        ArrayList(t.snDataList ?: listOf())
                    )
                }
            }
        }
        // The same rv hosts either the commodity list or, in initSubjectRv, the account list,
        // never both.
        requireView().findViewById<RecyclerView>(R.id.rv).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapterCommodity
        }
    }

    private fun observe() {
        viewModel.dataChange.observe(this) {
            // In BlueToothPrint mode the page is not rendered. It opens the print preview with the
            // loaded detail and finishes the hosting activity at once.
            if (print == BlueToothPrint) {
                jumpPrint()
                activity?.finish()
            } else {//针对状态赋值另作处理
                requireView().findViewById<ImageView>(R.id.iv_status).visibility = View.VISIBLE
                // draft 1, 2 and 3 pick the status image, and 3 also turns tv_num red. Any other
                // value, or a null detail, leaves the image as it is but visible.
                when (viewModel.detail.value?.draft) {
                    1 -> requireView().findViewById<ImageView>(R.id.iv_status)
                        .setImageResource(R.drawable.order_print_draft3)
                    2 -> requireView().findViewById<ImageView>(R.id.iv_status)
                        .setImageResource(R.drawable.order_print_posted3)
                    3 -> {
                        requireView().findViewById<TextView>(R.id.tv_num)
                            .setTextColor(ColorUtils.getColor(R.color.red_total))
                        requireView().findViewById<ImageView>(R.id.iv_status)
                            .setImageResource(R.drawable.order_print_redword3)
                    }
                }
                if (haveCommodity(viewModel.VchType)) {
                    adapterCommodity.notifyDataSetChanged()
                    hideSettledOrder()
                    // The count in the title is the size of detail.pLs, or 0 when the detail or
                    // its list is null.
                    requireView().findViewById<TextView>(R.id.tv_qty_title)
                        .let {
                            it.text = StringBuilder().append("选中商品(")
                                .append(viewModel.detail.value?.pLs?.size ?: 0).append(')').toString()
                        }
                } else {
                    // SKD and FKD orders title the two sections as accounts and settled orders.
                    if (viewModel.VchType == OrderType.SKD.id || viewModel.VchType == OrderType.FKD.id) {
                        requireView().findViewById<TextView>(R.id.tv_qty_title).let {
                            it.text = "结算账户"
                        }
                        requireView().findViewById<TextView>(R.id.tv_settled_order_title).let {
                            it.text = "结算单据"
                        }
                        // Only the title is hidden when balanceList is null or empty;
                        // rv_settled_order stays visible with no rows.
                        if (viewModel.detail.value?.balanceList.isNullOrEmpty()) {
                            requireView().findViewById<TextView>(R.id.tv_settled_order_title).let {
                                it.visibility = View.GONE
                            }
                        }
                    } else {
                        // Other non-commodity types hide both titles and the whole settled
                        // section.
                        requireView().findViewById<TextView>(R.id.tv_qty_title).let {
                            it.visibility = View.GONE
                        }
                        requireView().findViewById<TextView>(R.id.tv_settled_order_title).let {
                            it.visibility = View.GONE
                        }
                        hideSettledOrder()
                    }
                    adapterSubject.notifyDataSetChanged()
                    adapterSettledOrder.notifyDataSetChanged()
                }

                // Automatic actions run only when dataChange holds 1. print is not cleared
                // afterward, so a later value of 1, such as the reload in onActivityResult, runs
                // the same action again.
                val isGetDataSuccess = viewModel.dataChange.value ?: 0
                if (print == PINPrint && isGetDataSuccess == 1) {
                    getPinPrintData()
                }
                if (print == CloudPrint && isGetDataSuccess == 1) {
                    viewModel.getCloudPrinterList()
                }
                if (print == ShareOrder && isGetDataSuccess == 1) {
                    shareOrder2QQorWX()
                }
            }
        }
        viewModel.loading.observe(this) {
            if (it) loadingDialog.showLoading() else loadingDialog.dismiss()
        }
        // When true, the camera permission is requested and ScanFragment opens with
        // requestReceive; the denial callback does nothing. When false, posting goes ahead without
        // payment.
        viewModel.needPay.observe(this) {
            if (it) {
                PermissionUtils.withPermission(this, "android.permission.CAMERA",
                    "扫码需要相机权限", {
                        startFragmentResult(ScanFragment::class, requestReceive)
                    }, {
                    })
            } else {
                viewModel.postGZ()
            }
        }
        // Posting resumes with the payment's tradeNo only when that number is non-empty; otherwise
        // nothing further happens.
        viewModel.receiveMoney.observe(this) {
            if (it.tradeNo.isNotEmpty()) {
                viewModel.postGZ(it.tradeNo)
            }
        }

        viewModel.pinPrint.observe(this) {
            // The print bytes are appended to PrintQueue, which is obtained with the application
            // context rather than the fragment's.
            val byte = handlePrinterData(it.printDatas)
            val ctx = EasyCRMApplication.AppContext
            PrintQueue.getQueue(ctx).add(byte)
        }
        // A value already held when this view starts observing belongs to an earlier view.
        val handledShare = viewModel.shareBill.value
        viewModel.shareBill.observe(this){
            // The check uses identity (===), so a new object equal to the captured one still
            // triggers a share.
            if (it === handledShare) return@observe
            when(it.first){
                QQ_SHARE -> ShareUtils.shareUrlByQQ(it.second.companyInfo,
                    it.second.billCode,it.second.shareAddress,requireActivity())
                WX_SHARE -> ShareUtils.shareUrlByWX(it.second.companyInfo,
                    it.second.billCode,it.second.shareAddress,requireActivity())
            }
        }
        viewModel.shareImg.observe(this){
            ImageSharePreViewFragment.startFragment(this@SaleOrderDetailFragment, it)
        }
        // Reversal, deletion and cancellation each close the page with an empty result bundle, so
        // the previous screen can reload.
        viewModel.redOrderResult.observe(this){//跳转上一页面，刷新数据
            setResultAndFinish(Bundle())
        }
        viewModel.deleteOrderResult.observe(this){//跳转上一页面，刷新数据
            setResultAndFinish(Bundle())
        }
        viewModel.cancelOrderResult.observe(this){//跳转上一页面，刷新数据
            setResultAndFinish(Bundle())
        }
        viewModel.postOrderResult.observe(viewLifecycleOwner) {
            // A failed post either shows a toast or asks the user to confirm continuing without
            // the listed products.
            createOrderErrDialog(it)
        }
        viewModel.tips.observe(viewLifecycleOwner) {
            ToastUtils.show(it, requireContext())
        }
        viewModel.cloudPrinterData.observe(viewLifecycleOwner){//跳转至云打印
            YunPrinterAndTemplateListFragment.startFragment(this,it)
        }
    }

    private fun createOrderErrDialog(result: CreateReturnObj) {
        // With no products to list, the message in obj is shown as a toast and no dialog appears.
        if (result.checkPTypeList.isNullOrEmpty()) {
            ToastUtils.show(result.obj, requireContext())
            return
        }
        val dialog = CreateOrderFailedTipsDialog("以下商品" + result.obj + "，请确定是否继续？")
        // The dialog cannot be dismissed by tapping outside, so the user must choose. Confirming
        // posts again with removeCheckFlag, or an empty list when that is null.
        dialog.isCancelable = false
        dialog.setOnSureListener {
            viewModel.postGZ(flag = result.removeCheckFlag ?: emptyList())
        }
        // The !! cannot fail here, because an empty or null list already returned above.
        dialog.submitData(result.checkPTypeList!!)
        dialog.show(childFragmentManager, "CreateOrderFailedTipsDialog")
    }

    private fun hideSettledOrder() {
        // Hides the title, the list and the spacer of the settled section together.
        requireView().findViewById<TextView>(R.id.tv_settled_order_title).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.rv_settled_order).visibility = View.GONE
        requireView().findViewById<View>(R.id.space_settled_order).visibility = View.GONE
    }

    private fun initSubjectRv() {
        // Account rows come from viewModel.aList. Each row shows the account name, the total in
        // price format and the comment.
        adapterSubject = object :
            CommonAdapter<AccountEntity>(
                requireContext(),
                R.layout.item_receipt_pay_account,
                viewModel.aList
            ) {
            override fun convert(
                holder: ViewHolder, t: AccountEntity, position: Int,
            ) {
                holder.setText(R.id.tv_commodity_name, t.aFullName)
                holder.setText(
                    R.id.tv_total_price, keepPriceDecimalToString(t.total)
                )
                holder.setText(R.id.tv_remark, t.comment)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapterSubject
        }
        // Adds a 10f-high divider in the bg color between account rows.
        SimpleItemDecoration().let {
            it.setColor(ColorUtils.getColor(R.color.bg)).dividerHeight = 10f
            requireView().findViewById<RecyclerView>(R.id.rv).addItemDecoration(it)
        }
    }

    private fun initSettledOrder() {
        // Settled-order rows come from viewModel.bList and live in rv_settled_order. Each row
        // shows the number, jieTotal in amount format and the summary.
        adapterSettledOrder = object :
            CommonAdapter<SFBalanceEntity>(
                requireContext(),
                R.layout.item_settled_order,
                viewModel.bList
            ) {
            override fun convert(
                holder: ViewHolder, t: SFBalanceEntity, position: Int,
            ) {
                holder.setText(R.id.tv_commodity_name, t.number)
                holder.setText(
                    R.id.tv_total_price, keepAmountDecimalToString(t.jieTotal)
                )
                holder.setText(R.id.tv_remark, t.summary)
            }
        }
        requireView().findViewById<RecyclerView>(R.id.rv_settled_order).let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapterSettledOrder
        }
        SimpleItemDecoration().let {
            it.setColor(ColorUtils.getColor(R.color.bg)).dividerHeight = 10f
            requireView().findViewById<RecyclerView>(R.id.rv_settled_order).addItemDecoration(it)
        }
    }

    private fun back() {
        // The previous screen gets result code 1000 when viewModel.isPostTag is true, otherwise
        // 2000.
        setResultAndFinish(
            if (viewModel.isPostTag) 1000 else 2000,
            bundleOf()
        )
    }

    private fun initEvent() {
        // The tap on tv_back and the listener set through setBackListener both go through back(),
        // so the result code is set either way.
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            back()
        }
        setBackListener(requireView().findViewById<TextView>(R.id.tv_back)) {
            back()
        }

        requireView().findViewById<TextView>(R.id.tv_gz).setThrottleOnClickListener {
            // Orders flagged by feeModifyAuth cannot be posted here; the user only sees a toast.
            if (viewModel.feeModifyAuth) {
                //单据包含运费提示
                toast("单据包括运费，请到电脑端修改和过账！")
                return@setThrottleOnClickListener
            }
            // Payment is checked first only when aType.total is non-null and non-zero and
            // businessCode is non-empty. For example, total 50.0 with a code goes to
            // fetchCheckPayInfo, while total 0.0, a null total or an empty code posts directly.
            // The !! is reached only after total proved that aType is non-null.
            val total = viewModel.detail.value?.aType?.total
            if (total != null && viewModel.detail.value!!.aType!!.businessCode
                    .isNotEmpty()
                && total != 0.0
            ) {
                // 校验付款
                viewModel.fetchCheckPayInfo()
            } else {
                viewModel.postGZ()
            }
        }

        requireView().findViewById<TextView>(R.id.tv_update).setOnClickListener {
            if (viewModel.feeModifyAuth) {
                //单据包含运费提示
                toast("单据包括运费，请到电脑端修改和过账！")
                return@setOnClickListener
            }
            // Nothing happens before the detail loads. The detail is posted as a sticky event
            // keyed by this class's name before CreateOrderFragment starts, so it stays available
            // to a subscriber that registers later.
            viewModel.detail.value?.let { data ->
                EventBus.getDefault().postSticky(
                    EventData(
                        SaleOrderDetailFragment::class.java.name,
                        data
                    )
                )
                CreateOrderFragment.startFragmentUpdateOrder(
                    requireActivity(),
                    this,
                    requestUpdate,
                    viewModel.VchType
                )
            }
        }
        requireView().findViewById<TextView>(R.id.iv_menu).setOnClickListener {
            // Reversal needs redLimit 1, draft 2 and billFrom 0. Deletion needs deleteOrderAuth 1
            // and billFrom 0. Cancelling needs billFrom 1 and draft 1. With a null detail, every
            // comparison is false, so these entries are left out.
            val redFlag =
                viewModel.detail.value?.redLimit == 1 && viewModel.detail.value?.draft == 2 && viewModel.detail.value?.billFrom == 0
            val deleteFlag =
                viewModel.detail.value?.deleteOrderAuth == 1 && viewModel.detail.value?.billFrom == 0
            val printCheck = viewModel.detail.value?.printAuth ?: false
            val copyCheck = viewModel.detail.value?.copyAuth ?: false
            val qrCodeCheck = !viewModel.detail.value?.qrCode.isNullOrEmpty()
            val qrCode = viewModel.detail.value?.qrCode
            val cancelAuthCheck =
                viewModel.detail.value?.billFrom == 1 && viewModel.detail.value?.draft == 1
            val menuList = getMenuList(
                viewModel.VchType,
                redFlag,
                deleteFlag,
                printCheck,
                copyCheck,
                qrCodeCheck,
                cancelAuthCheck
            )
            // The callback receives a position in menuList and dispatches on the label stored
            // there. The list order therefore affects only the display.
            val popWin = OrderPopupWindow(requireContext(), menuList) {
                when (menuList[it]) {
                    QR_CODE -> startFragment(PictureFragment::class, bundleOf("qrCode" to qrCode))
                    BLUETOOTH -> jumpPrint()
                    PIN -> getPinPrintData()
                    RED -> redOrder()
                    DELETE -> deleteOrder()
                    CANCEL_BILL -> cancelOrder()
                    SHARE_ORDER -> shareOrder2QQorWX()
                    SHARE_IMG -> viewModel.fetchShareImg()
                    CLOUD_PRINT -> viewModel.getCloudPrinterList()
                    ORDER_COPY -> {
                        // Copying reuses the edit path with an extra true argument and the same
                        // requestUpdate code, so a returned VchCode also reloads this page.
                        viewModel.detail.value?.let { data ->
                            EventBus.getDefault().postSticky(
                                EventData(
                                    SaleOrderDetailFragment::class.java.name,
                                    data
                                )
                            )
                            CreateOrderFragment.startFragmentUpdateOrder(
                                requireActivity(),
                                this,
                                requestUpdate,
                                viewModel.VchType,
                                true
                            )
                        }
                    }
                }
            }.apply {
                // The content is measured before it is shown, so measuredWidth is known when the
                // offset is computed.
                contentView.measure(
                    makeDropDownMeasureSpec(width),
                    makeDropDownMeasureSpec(height)
                )
            }
            // The popup is shifted left by the difference. With an anchor 100 px wide and content
            // 300 px wide, the offset is 100 - 330 = -230.
            val xOffset = (requireView().findViewById<TextView>(R.id.iv_menu).measuredWidth - popWin.contentView.measuredWidth * 1.1).toInt()
            PopupWindowCompat.showAsDropDown(
                popWin,
                requireView().findViewById<TextView>(R.id.iv_menu),
                xOffset,
                0,
                Gravity.START
            )
        }
    }

    internal fun getMenuList(
        vchType: Int,
        redFlag: Boolean,
        deleteFlag: Boolean,
        printCheck: Boolean,
        copyCheck: Boolean,
        qrCodeCheck: Boolean,
        cancelAuthCheck: Boolean
    ): MutableList<String> {
        // Entries are added in a fixed order: the print items, which all require printCheck, then
        // share, reverse, delete, copy, QR code and cancel. With printCheck true, every type check
        // passing and every other flag false, the result is BLUETOOTH, CLOUD_PRINT, PIN,
        // SHARE_ORDER, SHARE_IMG.
        val list = mutableListOf<String>()
        if (printCheck) {
            list.add(BLUETOOTH)
        }
        if (OrderDetailUtils.isCloudPrintingSupport(vchType) && printCheck) {
            list.add(CLOUD_PRINT)
        }
        if (OrderDetailUtils.isPinPrintingSupport(vchType) && printCheck) {
            list.add(PIN)
        }
        if (OrderDetailUtils.isOrderShareSupport(vchType)) {
            list.add(SHARE_ORDER)
        }
        if (OrderDetailUtils.isImgShareSupport(vchType)) {
            list.add(SHARE_IMG)
        }
        if (redFlag) {
            list.add(RED)
        }
        if (deleteFlag) {
            list.add(DELETE)
        }
        if (copyCheck) {
            list.add(ORDER_COPY)
        }
        if (qrCodeCheck) {
            list.add(QR_CODE)
        }
        if (cancelAuthCheck) {
            list.add(CANCEL_BILL)
        }
        return list
    }

    /**
     * 点击单据分享
     */
    internal fun shareOrder2QQorWX(){
        // Each button in the dialog asks the view model for a share link with its target code. The
        // actual share runs later, in the shareBill observer.
        ShareOrderBottomDialog().let { dialog ->
            dialog.shareQQ = {
                viewModel.getShareLink(QQ_SHARE)
            }
            dialog.shareWx = {
                viewModel.getShareLink(WX_SHARE)
            }
            dialog.show(childFragmentManager, "Share Order")
        }
    }

    internal fun redOrder() {
        // The dialog is built from dialog_custom_view with custom title and button text.
        // Confirming calls viewModel.redOrder; the page then closes through the redOrderResult
        // observer.
        val builder = AlertDialog.Builder(requireContext())
        val dialogView =
            layoutInflater.inflate(R.layout.dialog_custom_view, null, false)
        builder.setView(dialogView)
        dialogView.findViewById<TextView>(R.id.tv_title).text = "红冲"
        dialogView.findViewById<TextView>(R.id.tv_msg).text = "确认要红冲该单据？"
        dialogView.findViewById<Button>(R.id.tv_sure).text = "红冲"
        val dialog: AlertDialog = builder.show()
        dialogView.findViewById<Button>(R.id.tv_sure).setOnClickListener {
            viewModel.redOrder()
            dialog.dismiss()
        }
        dialogView.findViewById<Button>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    internal fun deleteOrder() {
        // The same dialog layout is used here, but its title, message and button text are left as
        // inflated. Confirming calls viewModel.deleteOrder, and the deleteOrderResult observer
        // closes the page.
        val builder = AlertDialog.Builder(requireContext())
        val dialogView =
            layoutInflater.inflate(
                R.layout.dialog_custom_view,
                null,
                false
            )
        builder.setView(dialogView)
        val dialog: AlertDialog = builder.show()
        dialogView.findViewById<Button>(R.id.tv_sure).setOnClickListener {
            viewModel.deleteOrder()
            dialog.dismiss()
        }
        dialogView.findViewById<Button>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    internal fun cancelOrder() {
        // Confirming calls viewModel.cancelBill, and the cancelOrderResult observer closes the
        // page.
        val builder = AlertDialog.Builder(requireContext())
        val dialogView =
            layoutInflater.inflate(
                R.layout.dialog_custom_view,
                null,
                false
            )
        builder.setView(dialogView)
        dialogView.findViewById<TextView>(R.id.tv_title).text = "取消单据"
        dialogView.findViewById<TextView>(R.id.tv_msg).text = "单据取消后将无法恢复，请确认是否作废此商城单据？"
        dialogView.findViewById<Button>(R.id.tv_sure).text = "确定"
        val dialog: AlertDialog = builder.show()
        dialogView.findViewById<Button>(R.id.tv_sure).setOnClickListener {
            viewModel.cancelBill()
            dialog.dismiss()
        }
        dialogView.findViewById<Button>(R.id.tv_cancel).setOnClickListener {
            dialog.dismiss()
        }
    }

    /**
     * 跳转打印
     */
    internal fun jumpPrint() {
        // Does nothing until the detail has loaded.
        viewModel.detail.value?.let {
            PrintPreviewFragment.startFragment(this, viewModel.VchType, it)
        }
    }

    /**
     * 跳转针式打印
     */
    internal fun getPinPrintData() {
        // With no bonded printer, the Bluetooth settings screen opens instead of fetching. The
        // fetched data comes back through the pinPrint observer.
        if (!PrintUtil.isBondPrinter(activity, bluetoothAdapter)) {
            startFragment(BlueToothSettingFragment::class)
        } else {
            viewModel.fetchPinPrint()
        }
    }

    /**
     * 将针式打印返回的数据拼接为字节数组
     */
    private fun handlePrinterData(printerData: List<PrintDataInfo>):ByteArray {
        // Builds the result by passing the accumulated array and each new part to
        // ByteArrayUtils.twoToOne, whose return becomes the new accumulator. Entries with any
        // other intFlag add nothing.
        var byteData = byteArrayOf()
        printerData.forEach {
            when (it.intFlag) {
                // In the HEX_FLAG branch, each printInfo element is converted with toByte and
                // added one at a time.
                HEX_FLAG -> it.printInfo.forEach { it2 ->
                    byteData = ByteArrayUtils.twoToOne(byteData, it2.toByte())
                }
                // IntData 中的字符串按十六进制解析
                DEC_FLAG  -> {
                    byteData = ByteArrayUtils.twoToOne(byteData, strings2Bytes(it.intData))
                }
            }
        }
        return byteData
    }

    private fun strings2Bytes(list: List<String>): ByteArray {
        var byteArray: ByteArray = byteArrayOf()
        list.forEach {
            // Each string is parsed in base 16 and then narrowed to a byte. "1B" gives 27, "FF"
            // gives 255 and is stored as -1 (0xFF). A non-hex string throws NumberFormatException.
            byteArray = ByteArrayUtils.twoToOne(byteArray, it.toInt(16).toByte())
        }
        return byteArray
    }

    private fun receiveMoney(code: String, total: Double) {
        // Nothing is sent when the detail or its aType is missing. Only the scanned code is
        // encrypted; the total and the order fields go into OrderPayIn as they are.
        viewModel.detail.value?.let { detail ->
            detail.aType?.run {
                val barcode = AESCBCUtil.encrypt(code)
                val number = detail.number.orEmpty()
                val bFullName = detail.bFullName.orEmpty()
                val bTypeID = detail.bTypeID.orEmpty()
                val vchType = detail.vchType
                val typeID = detail.aType?.aTypeID.orEmpty()
                viewModel.orderPay(
                    OrderPayIn(
                        total,
                        barcode,
                        number,
                        bTypeID,
                        bFullName,
                        vchType,
                        typeID
                    )
                )
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A missing Intent returns before the resultBack check, so a resultBack without data does
        // not close this page.
        data ?: return
        // A returning screen that sets resultBack makes this page close too, with result code
        // 1000.
        if (resultCode == resultBack) {
            setResultAndFinish(1000, bundleOf())
            return
        }
        when (requestCode) {
            requestUpdate -> {
                val code = data.getIntExtra("VchCode", 0)
                // A VchCode of 0, meaning absent, keeps the current order; any other value loads
                // that order instead.
                if (code != 0) {
                    viewModel.VchCode = code
                    viewModel.fetchData()
                }
            }
            requestReceive -> {
                val code = data.getStringExtra("Barcode")
                val sum = viewModel.detail.value?.aType?.total
                // The scan result is used only when the barcode is non-empty and the order's
                // aType.total is non-null and non-zero.
                if (!code.isNullOrEmpty() && sum != null && sum != 0.0) {
                    receiveMoney(code, sum)
                }
            }
        }
    }
}
