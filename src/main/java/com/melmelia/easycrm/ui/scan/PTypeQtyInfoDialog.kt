/*
 * Shows a bottom-sheet dialog for editing a product's quantity and gift quantity, with optional
 * read-only batch details. onViewCreated fills the views from pType, hides the batch and gift rows
 * as flagged, and wires the buttons. Plus and minus buttons change the text fields by one, while
 * save copies both fields back into the same pType object and passes it to onSavePType before
 * closing. pType must be set through the secondary constructor before the view is created.
 */
package com.melmelia.easycrm.ui.scan

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.databinding.DialogPtypeQtyInfoBinding
import com.melmelia.easycrm.util.keepQtyDecimal
import com.melmelia.easycrm.util.selectEnd
import com.melmelia.easycrm.util.toDouble

/**
 * 产品数量信息dialog
 *
 * @param hasBatch 是否显示批次信息(生产日期和有效期)
 * @param hideGift 是否隐藏赠品
 *
 * Show it through the constructor that takes the pType. The no-argument form exists only so the
 * system can recreate the fragment; a dialog recreated that way has no pType and closes itself.
 */
class PTypeQtyInfoDialog(
    private val hasBatch: Boolean = false,
    private val hideGift: Boolean = false
) : DialogFragment() {

    /**
     * Only the secondary constructor assigns this; any read before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var pType: PType

    constructor(pType: PType, hasBatch: Boolean, hideGift: Boolean) : this(hasBatch, hideGift) {
        this.pType = pType
    }

    /**
     * Receives the pType instance that savePType has just changed in place. The default does
     * nothing, and the value is not restored when the fragment is recreated.
     */
    var onSavePType: (pType: PType) -> Unit = {}

    private lateinit var baseBind: DialogPtypeQtyInfoBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppBottomSheetDialog)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        baseBind = DialogPtypeQtyInfoBinding.inflate(inflater, container, false)
        return baseBind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returning here skips every pType read below, which would otherwise throw after
        // recreation.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }
        if (hasBatch) {
            baseBind.llBatch.visibility = View.VISIBLE
            // The batch number is shown but cannot be edited; each null batch field displays "无".
            baseBind.etBatchNum.isEnabled = false
            baseBind.tvCreateDate.text = pType.outFactoryDate ?: "无"
            baseBind.tvValidityPeriod.text = pType.usefulEndDate ?: "无"
            baseBind.etBatchNum.setText(pType.jobNumber ?: "无")

        } else {
            baseBind.llBatch.visibility = View.GONE
        }

        if (hideGift) {
            baseBind.rlGift.visibility = View.GONE
        }
        onClick()

        updatePTypeInfo()
    }

    override fun onStart() {
        super.onStart()
        // The dialog window exists by onStart, so the width can be set here to span the screen.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    private fun onClick() {
        baseBind.tvCancel.setOnClickListener {
            dismiss()
        }
        // Save writes to pType and fires the callback before closing. Cancel closes without
        // touching pType.
        baseBind.tvSave.setOnClickListener {
            savePType()

            dismiss()
        }
        baseBind.llSub.setOnClickListener {
            val num = baseBind.etQtyNum.toDouble()
            // A step down applies only while the value is above 0: 3 becomes keepQtyDecimal(2.0),
            // and 0 stays unchanged.
            if (num > 0.0) {
                baseBind.etQtyNum.setText(keepQtyDecimal(num - 1.0))
                baseBind.etQtyNum.selectEnd()
            }
        }
        baseBind.llPlus.setOnClickListener {
            val num = baseBind.etQtyNum.toDouble()
            // A step up applies only while the value is below 1000000.0.
            if (num < 1000000.0) {
                baseBind.etQtyNum.setText(keepQtyDecimal(num + 1.0))
                baseBind.etQtyNum.selectEnd()
            }
        }
        baseBind.llGiftSub.setOnClickListener {
            val num = baseBind.etGiftNum.toDouble()
            if (num > 0.0) {
                baseBind.etGiftNum.setText(keepQtyDecimal(num - 1.0))
                baseBind.etGiftNum.selectEnd()
            }
        }
        baseBind.llGiftPlus.setOnClickListener {
            val num = baseBind.etGiftNum.toDouble()
            if (num < 1000000.0) {
                baseBind.etGiftNum.setText(keepQtyDecimal(num + 1.0))
                baseBind.etGiftNum.selectEnd()
            }
        }

    }

    private fun updatePTypeInfo() {
        baseBind.tvName.text = pType.pFullName
        // A zero count shows an empty field instead of a formatted 0.
        if (pType.selectCount == 0.0) {
            baseBind.etQtyNum.setText("")
        } else {
            baseBind.etQtyNum.setText(keepQtyDecimal(pType.selectCount))
            baseBind.etQtyNum.selectEnd()
        }
        if (pType.selectGiftCount == 0.0) {
            baseBind.etGiftNum.setText("")
        } else {
            baseBind.etGiftNum.setText(keepQtyDecimal(pType.selectGiftCount))
            baseBind.etGiftNum.selectEnd()
        }

    }

    private fun savePType() {
        // Both fields are read at save time, so hand-typed values count as well as stepper
        // changes.
        val newQty = baseBind.etQtyNum.toDouble()
        val newGiftQty = baseBind.etGiftNum.toDouble()

        pType.selectCount = newQty
        pType.selectGiftCount = newGiftQty

        onSavePType.invoke(pType)
    }
}
