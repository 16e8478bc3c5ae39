/*
 * Shows one commodity's details. The fragment reads the id and auth flags from its arguments,
 * binds the view model, sets up a horizontal unit list and a vertical price list, and then asks
 * the view model to fetch data. Each data change selects the first unit, if there is one, and
 * shows its prices, barcode and image; tapping another unit does the same for that unit. Edit
 * posts the current commodity as a sticky event before opening the edit screen with request code
 * 1000, and a returned result triggers a refetch. Delete needs confirmation, and a successful
 * result finishes with an empty bundle.
 */
package com.melmelia.easycrm.ui.commodity.detail

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.EventData
import com.melmelia.easycrm.data.model.PTypePrice
import com.melmelia.easycrm.databinding.FragmentCommodityDetailBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.RVBaseAdapter
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.commodity.update.CommodityNewAndUpdateFragment
import com.melmelia.easycrm.util.calcUnit
import com.melmelia.easycrm.util.fromHtml
import com.melmelia.easycrm.util.loadCommodityByUrl
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.easycrm.util.showPicListDetail
import com.melmelia.easycrm.util.toast
import org.greenrobot.eventbus.EventBus

class CommodityDetailFragment : VBBaseFragment<FragmentCommodityDetailBinding>() {

    private val viewModel: CommodityDetailVM by viewModels()

    private val unitAdapter = CommodityUnitSelectAdapter()

    private val priceAdapter = CommodityUnitPriceSelectAdapter()

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        // With no arguments the id falls back to an empty string and both auth flags to 0, so the
        // shop row stays hidden.
        viewModel.pTypeID = arguments?.getString(PTYPEID) ?: ""
        viewModel.costAuth = arguments?.getInt(COST_AUTH) ?: 0
        viewModel.useShopAuth = arguments?.getInt(USE_SHOP_AUTH) ?: 0 //1 有
        initView()
        initEvent()
        observer()
    }

    private fun initView() {
        // The shop status row shows only when useShopAuth is 1 and the view model reports the shop
        // as valid.
        mBinding.rlShopStatus.visibility =
            if (viewModel.useShopAuth == 1 && viewModel.shopIsValid) View.VISIBLE else View.GONE
        mBinding.rvUnit.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.HORIZONTAL, false
        )
        mBinding.rvUnit.adapter = unitAdapter
        mBinding.rvPrice.layoutManager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL, false
        )
        mBinding.rvPrice.adapter = priceAdapter
        priceAdapter.costAuth = true
        // Fetching starts before initEvent and observer register their observers; LiveData gives
        // the latest value to each observer when it subscribes.
        viewModel.fetchData()
    }


    private fun observer() {
        viewModel.globalLoading.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
        // A single flag controls both delete and edit, so they are always shown or hidden
        // together.
        viewModel.modifyAndDeleteAuth.observe(viewLifecycleOwner) {
            mBinding.tvDelete.visibility = if (it) View.VISIBLE else View.GONE
            mBinding.tvEdit.visibility = if (it) View.VISIBLE else View.GONE
        }
        viewModel.deleteResult.observe(viewLifecycleOwner) {
            if (it.isOK()) {
                setResultAndFinish(Bundle())
            } else {
                toast(it.result)
            }
        }
    }

    private fun initEvent() {
        mBinding.tvBack.setThrottleOnClickListener { activity?.finish() }
        mBinding.tvEdit.setThrottleOnClickListener {
            // The sticky event is keyed by this class name and carries the current pType, which
            // may be null. It is posted before the edit screen starts so that screen can read it
            // once it subscribes.
            EventBus.getDefault().postSticky(
                EventData(
                    CommodityDetailFragment::class.java.name,
                    viewModel.pType.value
                )
            )
            startFragmentResult(
                CommodityNewAndUpdateFragment::class,
                1000,
                bundleOf("operation_type" to 1)
            )
        }
        mBinding.tvDelete.setThrottleOnClickListener {
            showDeleteTipsDialog()
        }
        mBinding.ivCommodity.setThrottleOnClickListener {
            showPicListDetail(requireActivity(), viewModel.pType.value?.imageList)
        }
        // Runs on every data change, including refetches after an edit, so the unit selection
        // resets to the first unit each time.
        viewModel.dataChange.observe(viewLifecycleOwner) {
            val units = viewModel.pType.value?.pTypeUnitList ?: arrayListOf()
            unitAdapter.refresh(units)
            if (units.isNotEmpty()) {
                unitAdapter.setSelectUnitID(units.first().ordID)
                priceAdapter.refresh(assemblyPriceData(units.first().ordID))
                mBinding.tvUnitBarcode.text = units.first().barCode
            }
            // The unit summary goes into tv_unit, which is looked up through requireView, as HTML
            // built from the whole unit list.
            requireView().findViewById<TextView>(R.id.tv_unit).text =
                calcUnit(units.toMutableList(), true).fromHtml()
            // The unit label and list are hidden only for exactly one unit with an empty unit1.
            // With zero units, or several, they stay visible.
            if (units.isNotEmpty() && units.size == 1 && units.first().unit1.isEmpty()) {
                mBinding.tvUnit.visibility = View.GONE
                mBinding.rvUnit.visibility = View.GONE
            } else {
                mBinding.tvUnit.visibility = View.VISIBLE
                mBinding.rvUnit.visibility = View.VISIBLE
            }

            // With no images, an empty URL is passed to the loader.
            loadCommodityByUrl(
                mBinding.ivCommodity,
                viewModel.pType.value?.imageList?.firstOrNull()?.url ?: ""
            )
        }
        // A tap moves the barcode, the highlighted unit and the price list to the tapped row's
        // unit.
        unitAdapter.itemClick = object : RVBaseAdapter.ItemClick {
            override fun onItemClick(v: View, position: Int) {
                mBinding.tvUnitBarcode.text = unitAdapter.getItemObj(position).barCode
                unitAdapter.setSelectUnitID(unitAdapter.getItemObj(position).ordID)
                priceAdapter.refresh(assemblyPriceData(unitAdapter.getItemObj(position).ordID))
            }
        }
    }

    private fun showDeleteTipsDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle("删除提示")
            .setMessage("确认要删除该商品吗？")
            .setNegativeButton("取消") { _, _ -> }
            .setPositiveButton("确认") { _, _ ->
                viewModel.deletePType()
            }
            .show()
    }

    /**
     * Builds a fresh list of the prices for one unit that have a non-empty prDisName. For example,
     * prices (unit 1, named), (unit 2, named), (unit 1, empty name) with unitID 1 give only the
     * first. With no price list, the result is empty.
     */
    private fun assemblyPriceData(unitID: Int): ArrayList<PTypePrice> {
        val data = arrayListOf<PTypePrice>()
        val oldData = viewModel.pType.value?.pTypePriceList
        if (oldData.isNullOrEmpty().not()) {
            for (price in oldData!!) {
                if (price.unitID == unitID && price.prDisName.isNullOrEmpty().not()) {
                    data.add(price)
                }
            }
        }
        return data
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that carry no intent data are ignored, even for request code 1000, so no refetch
        // happens.
        if (data == null) return
        if (requestCode == 1000) {
            viewModel.fetchData()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_commodity_detail
    }

    companion object {
        const val PTYPEID = "PTypeID"
        const val COST_AUTH = "CostAuth"
        const val USE_SHOP_AUTH = "USE_SHOP_AUTH"

        @JvmStatic
        fun startFragment(
            fragment: Fragment,
            requestCode: Int,
            pTypeID: String,
            costAuth: Int,
            useShopAuth: Int
        ) {
            // An empty id starts nothing, so the caller gets no result.
            if (pTypeID.isEmpty()) return
            fragment.startActivityForResult(
                Intent(
                    fragment.requireActivity(),
                    ContainerActivity::class.java
                ).apply {
                    // ContainerActivity is given this fragment's class name under "fragment" and
                    // the arguments under "bundle"; init reads the arguments back with the same
                    // keys.
                    putExtra("fragment", CommodityDetailFragment::class.java.name)
                    putExtra("bundle", Bundle().apply {
                        putString(PTYPEID, pTypeID)
                        putInt(COST_AUTH, costAuth)
                        putInt(USE_SHOP_AUTH, useShopAuth)
                    })
                }, requestCode
            )
        }
    }
}
