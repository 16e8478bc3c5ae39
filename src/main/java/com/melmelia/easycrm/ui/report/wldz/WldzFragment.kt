/*
 * Shows a query form for the wldz report: the user picks a B type, an E type, an order type and a
 * date range, and then opens the result list. Each picker is launched with startActivityForResult
 * and its own request code. onActivityResult routes each result by that code into a WldzViewModel
 * setter, and the view model's name LiveData is observed to echo the choice back into its text
 * field. The query button sends the stored ids and dates to WldzListFragment only when checkParams
 * accepts them.
 */
package com.melmelia.easycrm.ui.report.wldz

import android.content.Intent

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels

import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.databinding.FragmentWldzBinding
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.ui.report.wldz.list.WldzListFragment
import com.melmelia.easycrm.util.ThrottleOnClickListener

class WldzFragment : BaseViewDataBindingFragment<FragmentWldzBinding>() {

    private val viewModel: WldzViewModel by viewModels()

    /**
     * The three codes must stay distinct, because onActivityResult uses them alone to tell which
     * picker answered.
     */
    private val requestBType = 1110
    private val requestEType = 1111
    private val requestOrderType = 1112

    override fun initView() {
        // The listeners and observers are both bound to viewLifecycleOwner-scoped views here, so
        // they are rebuilt each time the view is recreated.
        initEvent()
        initObserver()
    }

    private fun initObserver() {
        viewModel.bTypeName.observe(viewLifecycleOwner) {
            baseBind.teBType.setText(it)
        }
        viewModel.eTypeName.observe(viewLifecycleOwner) {
            baseBind.teEType.setText(it)
        }
        viewModel.orderTypeName.observe(viewLifecycleOwner) {
            baseBind.teOrderType.setText(it)
        }
    }

    private fun initEvent() {
        baseBind.tvBack.setOnClickListener(ThrottleOnClickListener {
            mActivity.finish()
        })
        baseBind.tsv.setListener {
            // The date range goes straight into the view model, which later supplies beginDate and
            // endDate to the query.
            viewModel.setSelectDate(baseBind.tsv.getSelectTime())
        }
        baseBind.teBType.setOnClickListener(ThrottleOnClickListener {
            // These flags configure the organization list as a picker with parent selection and no
            // add option; its result comes back under the "BType" key.
            startActivityForResult(assemblyIntent(
                OrganizationListFragment::class,
                bundleOf(
                    "Select" to true,
                    "SelectParent" to true,
                    "Add" to false
                )
            ),requestBType)
        })
        baseBind.teEType.setOnClickListener(ThrottleOnClickListener {
            startActivityForResult(assemblyIntent(SelectFragment::class,
                bundleOf("Type" to SelectFragment.Select_EType)
            ),requestEType)
        })
        baseBind.teOrderType.setOnClickListener(ThrottleOnClickListener {
            startActivityForResult(assemblyIntent(SelectFragment::class,
                bundleOf("Type" to SelectFragment.Select_VchType)
            ),requestOrderType)
        })
        baseBind.llQuery.setOnClickListener(ThrottleOnClickListener {
            if (viewModel.checkParams()) {
                WldzListFragment.startFragment(this, viewModel.bTypeId, viewModel.eTypeId, viewModel.orderTypeId, viewModel.beginDate, viewModel.endDate)
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Without an Intent there is no extra to read, so the result is ignored.
        data ?: return
        if (requestCode == requestBType) {
            data.getParcelableExtra<BTypeEntity>("BType")?.let {
                viewModel.setBType(it.bTypeID,it.bFullName)
            }
        } else if (requestCode == requestEType) {
            // Both SelectFragment pickers return their choice under "Data", so the request code
            // alone decides whether it is treated as an E type or an order type.
            data.getParcelableExtra<SelectData>("Data")?.let {
                viewModel.setEType(it.id, it.name)
            }
        } else if (requestCode == requestOrderType) {
            data.getParcelableExtra<SelectData>("Data")?.let {
                viewModel.setOrderType(it.id, it.name)
            }
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_wldz
    }
}
