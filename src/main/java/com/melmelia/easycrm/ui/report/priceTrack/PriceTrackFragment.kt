/*
 * A screen for choosing a commodity and an organization, then opening the price-track list with
 * the chosen ids. Each picker is launched for a result under its own request code.
 * onActivityResult matches that code, reads the returned parcelable and hands its id and name to
 * the view model. The observers then copy each name into its text field. The query button reads
 * the ids from the view model, so both stay empty strings until a selection comes back.
 */
package com.melmelia.easycrm.ui.report.priceTrack

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.databinding.FragmentPriceTrackBinding
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.commodity.CommoditySelectFragment
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.ui.report.priceTrack.list.PriceTrackListFragment
import com.melmelia.easycrm.util.ThrottleOnClickListener

/* 价格跟踪 */
class PriceTrackFragment : BaseViewDataBindingFragment<FragmentPriceTrackBinding>() {

    private val viewModel by viewModels<PriceTrackViewModel>()

    /**
     * The two request codes must differ, because onActivityResult uses them alone to tell which
     * picker answered.
     */
    private val requestBType = 1110

    private val requestCommodity = 1111

    override fun initView() {
        initEvent()
        initObserver()
    }

    private fun initObserver() {
        // The observers are tied to viewLifecycleOwner, so they are removed with the view and
        // re-fill the fields from the last value when the view is recreated.
        viewModel.pTypeName.observe(viewLifecycleOwner) {
            baseBind.tePType.setText(it)
        }
        viewModel.bTypeName.observe(viewLifecycleOwner) {
            baseBind.teBType.setText(it)
        }
    }

    private fun initEvent() {
        baseBind.tvBack.setOnClickListener(ThrottleOnClickListener {
            mActivity.finish()
        })
        baseBind.tePType.setOnClickListener(ThrottleOnClickListener {
            startActivityForResult(
                CommoditySelectFragment.newIntent(this),
                requestCommodity
            )
        })
        // The organization list receives these three flags, and its answer is read back under the
        // "BType" key in onActivityResult.
        baseBind.teBType.setOnClickListener(ThrottleOnClickListener {
            startActivityForResult(
                assemblyIntent(
                    OrganizationListFragment::class,
                    bundleOf(
                        "Select" to true,
                        "SelectParent" to true,
                        "Add" to false
                    )
                ),
                requestBType
            )
        })
        // Empty ids are passed unchanged when nothing has been picked yet.
        baseBind.llQuery.setOnClickListener(ThrottleOnClickListener {
            PriceTrackListFragment.startFragment(
                this,
                viewModel.bTypeId,
                viewModel.pTypeId
            )
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is never checked, so a result is applied whenever it carries an Intent,
        // whatever its code.
        if (data == null) return
        if (requestCode == requestBType) {
            data.getParcelableExtra<BTypeEntity>("BType")?.let {
                viewModel.setBType(it.bTypeID, it.bFullName)
            }
        } else if (requestCode == requestCommodity) {
            data.getParcelableExtra<PType>("Commodity")?.let {
                // A missing commodity id or name becomes an empty string, the same value as the
                // view model's default.
                viewModel.setPType(it.pTypeID ?: "", it.pFullName ?: "")
            }
        }
    }

    override fun getLayoutID(): Int = R.layout.fragment_price_track
}
