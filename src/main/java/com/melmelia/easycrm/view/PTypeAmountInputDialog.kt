/*
 * Pops up a scale-animated dialog for editing one amount of a PType: its total for TYPE_TOTAL or
 * its discountTotal for TYPE_DISCOUNT_TOTAL. The field is prefilled from the model and given input
 * filters once BasePopupWindow creates the view. Confirming parses the text and passes the number
 * to onSureAction. Cancelling, confirming and rejecting all close the dialog.
 */
package com.melmelia.easycrm.view

import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ToastUtils
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.databinding.DialogProductAmountInputBinding
import com.melmelia.easycrm.util.DecimalConfigManager
import com.melmelia.easycrm.util.InputFilterMinMax
import com.melmelia.easycrm.util.NumRangeInputFilter
import com.melmelia.easycrm.util.keepAmountDecimalToString
import com.melmelia.modulebase.utils.NumberUtils
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

class PTypeAmountInputDialog(
    fragment: Fragment,
    private val pType: PType,
    private val type: Int = TYPE_DISCOUNT_TOTAL,
    private val onSureAction: (Double) -> Unit,
) : BasePopupWindow(fragment) {
    companion object {
        const val TYPE_TOTAL = 1
        const val TYPE_DISCOUNT_TOTAL = 2
    }

    /**
     * Inflated as a property initializer, which runs before the init block that installs its root
     * as content.
     */
    private val bind = DialogProductAmountInputBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = bind.root
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER.duration(100))
            .toDismiss()
    }

    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER.duration(100))
            .toShow()
    }

    private fun initView() {
        // There is no else branch, so any other type leaves the field empty.
        when (type) {
            TYPE_TOTAL -> {
                bind.etAmount.setText(keepAmountDecimalToString(pType.total))
            }

            TYPE_DISCOUNT_TOTAL -> {
                bind.etAmount.setText(keepAmountDecimalToString(pType.discountTotal))
            }
        }
        // Assigning the array replaces any filters from the layout. Input is limited by the bounds
        // 0.0 and 1000000 and by the DecimalConfigManager.ditTotal setting.
        bind.etAmount.filters = arrayOf(InputFilterMinMax(0.0, 1000000),
            NumRangeInputFilter(
                1000000,
                DecimalConfigManager.ditTotal
            ))
        bind.llSure.setOnClickListener {
            val text = bind.etAmount.text?.toString()?.trim()
            var d = NumberUtils.toDoubleSafety(text)
            // Only a discount amount is capped, by the item's total. With total 50, entering 60
            // shows a toast and closes without calling onSureAction, while entering 50 passes 50.
            if (d > pType.total && type == TYPE_DISCOUNT_TOTAL) {
                ToastUtils.showShort("运算结果折扣超过允许的值，最大只能支持100%")
                dismiss()
                return@setOnClickListener
            }
            onSureAction(d)
            dismiss()
        }
        bind.llCancel.setOnClickListener {
            dismiss()
        }
    }
}
