/*
 * Form screen for creating or editing a warehouse. If the arguments hold a "KType" parcel,
 * initData fills the fields and keeps its ID, so save updates that entry; otherwise kTypeID stays
 * empty. init binds the view model, then runs initData, the click handlers and the observers in
 * that order, and each of these uses requireView. Saving checks the required fields and passes
 * them to the view model. The observers toggle the loading dialog, close the activity on success
 * and put a generated code into the number field.
 */
package com.melmelia.easycrm.ui.warehouse

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.databinding.FragmentWarehouseNewAndUpdateBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.snack
import com.melmelia.easycrm.view.TextViewAndEditText

class WarehouseNewAndUpdateFragment : VBBaseFragment<FragmentWarehouseNewAndUpdateBinding>() {

    private val viewModel by viewModels<WarehouseNewAndUpdateVM>()
    /**
     * pID and parUserCode are only read by getCode and are never changed here, so code generation
     * always uses "00000" and an empty parent code.
     */
    private var pID = "00000"
    private var parUserCode = ""
    /**
     * Stays empty for a new warehouse; it is set from the argument when editing and is passed to
     * viewModel.save.
     */
    private var kTypeID = ""

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initData()
        initEvent()
        observe()
    }

    private fun initData() {
        val kType = arguments?.getParcelable<KTypeEntity>("KType")
        if (kType != null) {
            requireView().findViewById<TextView>(R.id.tv_title).text = "修改仓库"
            kTypeID = kType.kTypeID
            requireView().findViewById<TextViewAndEditText>(R.id.te_num).setText(kType.kUserCode)
            requireView().findViewById<TextViewAndEditText>(R.id.te_name).setText(kType.kFullName)
            requireView().findViewById<EditText>(R.id.et_remark).setText(kType.kComment)
        }
    }

    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.tv_back)
            .setOnClickListener {
                activity?.finish()
            }
        requireView().findViewById<TextView>(R.id.tv_save)
            .setOnClickListener {
                save()
            }
        requireView().findViewById<TextView>(R.id.tv_get_code)
            .setOnClickListener {
                viewModel.getCode(pID, parUserCode)
            }
    }

    private fun observe() {
        viewModel.loading.observe(this) {
            if (it) loadingDialog.showLoading() else loadingDialog.dismiss()
        }
        viewModel.success.observe(this) {
            if (it) activity?.finish()
        }
        viewModel.num.observe(this) {
            // Skips null or empty codes so that a failed generation does not wipe what the user
            // typed.
            if (!it.isNullOrEmpty()) {
                requireView().findViewById<TextViewAndEditText>(R.id.te_num).setText(it)
            }
        }
    }

    private fun save() {
        val code = requireView().findViewById<TextViewAndEditText>(R.id.te_num).getText()
        val name = requireView().findViewById<TextViewAndEditText>(R.id.te_name).getText()
        val remark = requireView().findViewById<EditText>(R.id.et_remark).text.toString()

        // Code and name are required; the remark may be empty. The message tells the user that
        // required fields cannot be empty.
        if (code.isNullOrEmpty() || name.isNullOrEmpty()) {
            snack("必填项不能为空")
            return
        }

        viewModel.save(kTypeID, name, code, remark)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_warehouse_new_and_update
    }
}
