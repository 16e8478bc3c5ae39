/*
 * Edits two stored preferences: whether batch info warnings are on, and the day count they use.
 * initView loads the saved values into the switch and the days field. It then adds a filter that
 * keeps days within MIN_DAYS and MAX_DAYS and shows a toast for each violation. Confirm writes
 * both values back under the same keys used for loading, then closes the activity.
 */
package com.melmelia.easycrm.ui.usersetting

import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentBatchPtypeWarningBinding
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.util.MinMaxTipsInputFilter
import com.melmelia.easycrm.util.decodeBool
import com.melmelia.easycrm.util.decodeInt
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.modulebase.toast.ToastUtils

class BatchInfoWarningSettingFragment : BaseViewDataBindingFragment<FragmentBatchPtypeWarningBinding>() {

    override fun getLayoutID(): Int {
        return R.layout.fragment_batch_ptype_warning
    }

    private var days = DEFAULT_DAYS
    override fun initView() {
        super.initView()
        setViewState()
        setFilter()
        onClick()

    }

    private fun setViewState() {
        val enable = decodeBool("EnableBatchInfoWarning")
        // This local hides the days field, which changes only on confirm.
        val days = decodeInt("BatchInfoDays", DEFAULT_DAYS)
        baseBind.sbEnableWarning.isChecked = enable
        baseBind.etDays.setText("$days")

    }

    private fun setFilter() {
        baseBind.etDays.filters = arrayOf(MinMaxTipsInputFilter(MIN_DAYS, MAX_DAYS,
                object : MinMaxTipsInputFilter.InputErrorListener {
                    override fun error(isOver: Boolean) {
                        if (isOver) {
                            ToastUtils.show("最大只能输入180天", mContext)
                        } else {
                            ToastUtils.show("最小支持一天", mContext)
                        }
                    }

                }))
    }

    private fun onClick() {

        baseBind.tvBack.setOnClickListener(ThrottleOnClickListener {
            mActivity.finish()
        })


        baseBind.tvSure.setOnClickListener(ThrottleOnClickListener {
            val days = baseBind.etDays.text.toString()
            // An empty field falls back to DEFAULT_DAYS, so clearing the box and confirming saves
            // 10.
            this.days = if (days.isEmpty()) DEFAULT_DAYS else days.toInt()

            encode("BatchInfoDays", this.days)
            encode("EnableBatchInfoWarning", baseBind.sbEnableWarning.isChecked)
            mActivity.finish()
        })

    }

    companion object {
        /**
         * Stored as doubles to serve as MinMaxTipsInputFilter's bounds; 1 to 180 matches the toast
         * texts above.
         */
        const val MIN_DAYS = 1.0
        const val MAX_DAYS = 180.0
        const val DEFAULT_DAYS = 10
    }

}
