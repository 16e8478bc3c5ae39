/*
 * Offers wx and QQ share buttons in a bottom sheet. Tapping either button runs the matching
 * callback and then dismisses the sheet. The callbacks are public properties that the caller sets
 * before showing, and both default to doing nothing.
 */
package com.melmelia.easycrm.ui.orderDetail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.DialogWxAndQqShareBinding

/**
 * description: wx/qq 分享弹框
 */
class ShareOrderBottomDialog : BottomSheetDialogFragment() {
    private lateinit var baseBind : DialogWxAndQqShareBinding

    /**
     * These lambdas are ordinary fields, not saved state. A sheet recreated by the system gets the
     * no-op defaults, so a tap there only closes the sheet.
     */
    var shareWx : () -> Unit = {}
    var shareQQ : () -> Unit = {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears the window background so only the inflated layout's own background is drawn.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        baseBind = DialogWxAndQqShareBinding.inflate(inflater, container, false)
        return baseBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        baseBind.llWxShare.setOnClickListener {
            shareWx()
            dismiss()
        }
        baseBind.llQqShare.setOnClickListener {
            shareQQ()
            dismiss()
        }
    }
}
