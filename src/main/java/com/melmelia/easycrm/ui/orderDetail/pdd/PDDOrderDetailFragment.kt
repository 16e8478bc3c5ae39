/*
 * Shows the detail of one order, selected by the VchCode argument. It hands that code to
 * PDDOrderDetailViewModel, asks it to load the detail, and binds the view model's LiveData to the
 * views: tips, loading and refresh flags, header fields and the product list. The "again" button
 * passes the current order to CreatePDDFragment through a sticky EventBus event and opens that
 * screen for a result. If that screen returns a VchCode, the new order is loaded here; if it
 * returns result code 1000, this screen closes with 1000 as well.
 */
package com.melmelia.easycrm.ui.orderDetail.pdd

import android.content.Intent
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.CPPPDPType
import com.melmelia.easycrm.data.model.CommonEntity
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.ModifyType
import com.melmelia.easycrm.databinding.FragmentPddOrderDetailBinding
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.create.pdd.CreatePDDFragment
import com.melmelia.easycrm.ui.orderDetail.SerialNumberDetailFragment
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.loadCommodityByUrl
import com.melmelia.easycrm.util.setBackListener
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.LoadingDialog
import com.melmelia.easycrm.view.recyclerview.CommonAdapter
import com.melmelia.easycrm.view.recyclerview.ViewHolder
import org.greenrobot.eventbus.EventBus

class PDDOrderDetailFragment: BaseViewDataBindingFragment<FragmentPddOrderDetailBinding>() {

    override fun getLayoutID(): Int {
        return R.layout.fragment_pdd_order_detail
    }

    companion object {
        /**
         * The request code given to startFragmentResult, and matched in onActivityResult to reload
         * after CreatePDDFragment returns.
         */
        const val REQUEST_UPDATE = 100
    }

    val viewModel: PDDOrderDetailViewModel by viewModels()

    private val loadingDialog: LoadingDialog by lazy { LoadingDialog(mActivity) }

    private lateinit var adapterCommodity: CommonAdapter<CPPPDPType>

    override fun initView(){
        super.initView()
        // This is set before initData runs its first load. If the argument is missing, the code is
        // 0.
        viewModel.vchCode = arguments?.getInt("VchCode") ?: 0
        initEvent()
        observer()
    }

    override fun initData() {
        super.initData()
        // The first load passes false. Pull-to-refresh and the reload after an update pass true.
        viewModel.getOrderDetail(false)
    }

    private fun back(){
        // Closes this screen with result code 2000 and an empty bundle.
        setResultAndFinish(2000, bundleOf())
    }

    private fun initEvent() {
        // Only pull-to-refresh is used, so loading more is turned off.
        baseBind.refreshLayout.setEnableLoadMore(false)
        baseBind.tvBack.setOnClickListener(ThrottleOnClickListener {
            back()
        })
        setBackListener(baseBind.tvBack){
            back()
        }
        baseBind.refreshLayout.setOnRefreshListener {
            viewModel.getOrderDetail(true)
        }
        baseBind.tvAgain.setOnClickListener(ThrottleOnClickListener {
            val obj = viewModel.orderDetail?.obj
            val entity = CommonEntity(ModifyType.AGAIN, obj)
            // The entity is built even when obj is null, but it is only posted, and the create
            // screen only opened, when an order detail has loaded. A sticky post keeps the event,
            // so the screen started next can still receive it after it registers.
            if (obj != null){
                EventBus.getDefault().postSticky(EventData(PDDOrderDetailFragment::class.java.name, entity))
                startFragmentResult(CreatePDDFragment::class, REQUEST_UPDATE)
            }
        })
    }

    private fun observer(){
        viewModel.tips.observe(viewLifecycleOwner){
            toast(it)
        }
        viewModel.globalLoading.observe(viewLifecycleOwner){
            if (it) loadingDialog.showLoading() else loadingDialog.dismiss()
        }
        viewModel.refreshing.observe(viewLifecycleOwner){ isLoading ->
            if (isLoading){
                baseBind.refreshLayout.autoRefreshAnimationOnly()
            }else{
                baseBind.refreshLayout.finishRefresh()
            }
        }
        //单号
        viewModel.orderNum.observe(viewLifecycleOwner){
            baseBind.tvNum.text = it
        }
        //盘点仓库
        viewModel.kTypeName.observe(viewLifecycleOwner){
            // Two full-width spaces are put in front of the warehouse name.
            baseBind.tvStock.text = "　　" + it
        }
        //数量
        viewModel.pdNum.observe(viewLifecycleOwner){
            baseBind.tvTotalPDNum.text = it
        }
        //日期
        viewModel.date.observe(viewLifecycleOwner){
            baseBind.tvCreateTime.text = it
        }
        //操作员
        viewModel.eTypeName.observe(viewLifecycleOwner){
            baseBind.tvEType.text = it
        }
        //商品adapter
        viewModel.pList.observe(viewLifecycleOwner){
            when{
                // "Again" can only be seen when the order has at least one product.
                it.isNullOrEmpty() -> baseBind.tvAgain.visibility = View.GONE
                else -> baseBind.tvAgain.visibility = View.VISIBLE
            }
            initCommodityRv(it)
        }
    }

    private fun initCommodityRv(pList: List<CPPPDPType>){
        // A new adapter is built on every list emission and replaces the old one on the
        // RecyclerView.
        adapterCommodity = object : CommonAdapter<CPPPDPType>(requireContext(), R.layout.item_pdd_order_detail, pList) {
            override fun convert(holder: ViewHolder, t: CPPPDPType, position: Int) {
                // Shows the first image's URL, or an empty string when the product has no images.
                holder.getView<ImageView>(com.melmelia.modulebase.R.id.iv_photo).loadCommodityByUrl(if (!t.imageList.isNullOrEmpty()) t.imageList!![0].url else "")
                holder.setText(R.id.tv_commodity_data_name, t.pTypeName)
                holder.setText(R.id.tvItemUserCode, t.pUserCode)
                holder.setText(R.id.tvItemFZPDNum, t.fzpdNum)
                holder.setText(R.id.tvItemPDNum,"${t.pdNum.keepQtyDecimal()}${t.unitName}")
                // The serial-number link shows only when the FeatureSerialNumber flag is true and
                // the item has serial data.
                holder.setVisible(R.id.tvItemSerialNum, decodeBool("FeatureSerialNumber") && t.snDataList.isNotEmpty())
                holder.setOnClickListener(R.id.tvItemSerialNum){
                    val kTypeName = viewModel.kTypeName.value
                    // The number of serial entries is passed as a Double, and the list is copied
                    // into a new ArrayList.
                    SerialNumberDetailFragment.startFragment(this@PDDOrderDetailFragment, t.pTypeName ?: "", kTypeName ?: "", t.snManCode, t.qty, t.snDataList.size.toDouble(), ArrayList(t.snDataList))
                }
            }
        }
        baseBind.rv.layoutManager = LinearLayoutManager(requireContext())
        baseBind.rv.adapter = adapterCommodity
        adapterCommodity.notifyDataSetChanged()
        // the list is rebuilt on every refresh; add the divider only once
        if (baseBind.rv.itemDecorationCount == 0) {
            baseBind.rv.addItemDecoration(DividerItemDecoration(activity, DividerItemDecoration.VERTICAL))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no Intent is ignored, even when its code is 1000.
        data ?: return
        when(resultCode){
            // Result code 1000 is passed up and this screen closes, so no reload happens.
            1000 ->{
                setResultAndFinish(1000, bundleOf())
                return
            }
            else ->{}
        }
        when(requestCode){
            REQUEST_UPDATE ->{
                val vchCode = data.getIntExtra("VchCode", 0)
                // A VchCode of 0 means none came back, so the detail is not reloaded.
                if (vchCode != 0){
                    viewModel.vchCode = vchCode
                    viewModel.getOrderDetail(true)
                }
            }
            else ->{}
        }
    }

}
