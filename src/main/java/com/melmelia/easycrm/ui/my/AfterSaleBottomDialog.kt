/*
 * Shows a bottom sheet with two contact rows. The host sets onPhone and onQQ before showing it,
 * and tapping either row runs that callback and then closes the sheet.
 */
package com.melmelia.easycrm.ui.my

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.DialogAfterSaleBinding

class AfterSaleBottomDialog : BottomSheetDialogFragment() {

    private lateinit var baseBind: DialogAfterSaleBinding

    /**
     * Both callbacks default to no-ops, so tapping a row with nothing assigned only dismisses the
     * sheet.
     */
    var onPhone: () -> Unit = {}
    var onQQ: () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the bottom-sheet theme
        // takes effect.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        //背景透明
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        baseBind = DialogAfterSaleBinding.inflate(inflater, container, false)
        return baseBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseBind.llPhone.setOnClickListener {
            //拨打售后电话
            onPhone.invoke()
            this.dismiss()
        }
        baseBind.llQq.setOnClickListener {
            //拨打QQ联系
            onQQ.invoke()
            this.dismiss()
        }
    }
}
