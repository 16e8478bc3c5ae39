/*
 * Shows one commodity unit's price for each price type in a list and hands the edited list back to
 * the calling activity. The unit id and starting prices arrive as fragment arguments and go to
 * CommodityUnitPriceSettingVM, which fetches every price type and rebuilds its rows. Each rebuild
 * bumps dataChange, whose observer pushes the rows into the adapter. Saving returns the adapter's
 * list under the same "Price" key with result code 1000.
 */
package com.melmelia.easycrm.ui.commodity.update

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PTypePrice
import com.melmelia.easycrm.databinding.FragmentCommodityUnitPriceSettingBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.printTag
import java.io.Serializable

class CommodityUnitPriceSettingFragment :
    VBBaseFragment<FragmentCommodityUnitPriceSettingBinding>() {
    private val viewModel: CommodityUnitPriceSettingVM by viewModels()
    private lateinit var adapter: CommodityUnitPriceSettingAdapter
    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initData()
        initEvent()
    }

    private fun initData() {
        // Both arguments are required: the !! throws if the fragment has no arguments or no
        // "Price" list, while a missing unitID falls back to 0.
        val unitID = arguments?.getInt("unitID", 0)!!
        val price = arguments?.getParcelableArrayList<PTypePrice>("Price")!!
        adapter = CommodityUnitPriceSettingAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv).layoutManager =
            LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rv).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rv).addItemDecoration(
            DividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL
            )
        )
        // Registered before the fetch starts, so every later dataChange replaces the adapter's
        // rows with viewModel.data.
        observe()
        mBinding.resId = R.color.swipe_color
        // priceList and unitId must be set before fetchData, because the fetch reads both while
        // building rows.
        viewModel.priceList = price
        printTag(price)
        viewModel.unitId = unitID
        viewModel.fetchData()
    }

    private fun observe() {
        viewModel.dataChange.observe(this) {
            adapter.refresh(viewModel.data)
        }
    }

    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            // Closes the activity without setting any result here.
            activity?.finish()
        }
        requireView().findViewById<TextView>(R.id.tv_save).setOnClickListener {
            val intent = Intent()
            // Cast to Serializable and sent back under the same "Price" key the prices arrived
            // with.
            intent.putExtra("Price", adapter.data as Serializable)
            setResultAndFinish(1000, intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_commodity_unit_price_setting
}
