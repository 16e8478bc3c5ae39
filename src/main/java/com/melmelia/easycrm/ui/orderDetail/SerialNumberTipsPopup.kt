/*
 * Shows a serial-number tips popup that closes when its confirm area is tapped. The binding is
 * inflated when the object is constructed and set as the popup content in init. The click listener
 * is attached once the base class reports the view as created. Show and dismiss both scale from
 * the centre over 100 ms.
 */
package com.melmelia.easycrm.ui.orderDetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import com.melmelia.easycrm.databinding.DialogSerialNumberTipsBinding
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.ScaleConfig

/**

功能描述：序列号弹框

 */
class SerialNumberTipsPopup(context: Context) : BasePopupWindow(context) {
    /**
     * Declared before the init block, so this initialiser runs first and the binding exists when
     * init assigns contentView.
     */
    private val bind = DialogSerialNumberTipsBinding.inflate(LayoutInflater.from(context))

    init {
        contentView = bind.root
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        initView()
    }

    private fun initView() {
        bind.llSure.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Scales in from the centre over 100 ms. The dismiss animation below mirrors it in reverse.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER.duration(100))
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withScale(ScaleConfig.CENTER.duration(100))
            .toDismiss()
    }
}
