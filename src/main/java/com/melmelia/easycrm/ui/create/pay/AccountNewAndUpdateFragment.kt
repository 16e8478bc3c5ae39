/*
 * Shows a form for creating or editing one entry, whose kind comes from the integer "Type"
 * argument, and passes the entered code, name and remark to AccountNewAndUpdateVM. init binds the
 * view model to the layout. initData then sets the titles and copies any AccountEntity argument
 * into the fields, initEvent wires the back, save and get-code buttons, and observe reacts to the
 * view model's loading, success and num values. The type, pID and aTypeID fields set in initData
 * are read later by the click handlers.
 */
package com.melmelia.easycrm.ui.create.pay

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.AccountEntity
import com.melmelia.easycrm.databinding.FragmentAccountNewAndUpdateBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.snack
import com.melmelia.easycrm.view.TextViewAndEditText

class AccountNewAndUpdateFragment : VBBaseFragment<FragmentAccountNewAndUpdateBinding>() {

    private val viewModel by viewModels<AccountNewAndUpdateVM>()
    /**
     * Holds the Type argument so save can pass it on. 0, 1 and any other value select the three
     * branches in initData.
     */
    private var type = 0
    private var pID = "00000"
    private var parUserCode = ""
    /**
     * Stays empty for a new entry. When editing, it is taken from the AccountEntity argument and
     * forwarded to viewModel.save.
     */
    private var aTypeID = ""

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel

        // initData must run first, because the handlers wired in initEvent read the pID and type
        // it sets.
        initData()
        initEvent()
        observe()
    }

    private fun initData() {
        val account = arguments?.getParcelable<AccountEntity?>("Account")
        val type = arguments?.getInt("Type")
        val title: String
        // Throws if there is no arguments bundle. If the bundle exists but lacks "Type", getInt
        // returns 0, which selects the first branch.
        this.type = type!!
        // The parent ID used for code generation depends on the kind of entry being edited
        if (type == 0) {
            pID = "0000100004"
            title = "账户"
        } else if (type == 1) {
            pID = "0000400003"
            title = "费用类科目"
        } else {
            pID = "0000300003"
            title = "收入类科目"
        }
        requireView().findViewById<TextView>(R.id.tv_title).apply {
            text = "新增$title"
        }
        requireView().findViewById<TextViewAndEditText>(R.id.te_num).setTitleText("${title}编号*")
        requireView().findViewById<TextViewAndEditText>(R.id.te_name).setTitleText("${title}名称*")

        // Runs only when an AccountEntity was passed. It replaces the "new" title set above with
        // the edit title and pre-fills the fields.
        account?.let {
            requireView().findViewById<TextView>(R.id.tv_title).apply {
                text = "修改$title"
            }
            aTypeID = it.aTypeID
            requireView().findViewById<TextViewAndEditText>(R.id.te_num).setText(it.aUserCode)
            requireView().findViewById<TextViewAndEditText>(R.id.te_name).setText(it.aFullName)
            requireView().findViewById<EditText>(R.id.et_remark).setText(it.comment)
        }
    }

    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<TextView>(R.id.tv_save).setOnClickListener {
            save()
        }
        requireView().findViewById<TextView>(R.id.tv_get_code).setOnClickListener {
            // The generated code comes back through the num observer below, not as a return value.
            viewModel.getCode(pID, parUserCode)
        }
    }

    private fun observe() {
        viewModel.apply {
            loading.observe(this@AccountNewAndUpdateFragment) {
                if (it) {
                    loadingDialog.showLoading()
                } else {
                    loadingDialog.dismiss()
                }
            }
            // A true value means the save went through, so the host activity is closed.
            success.observe(this@AccountNewAndUpdateFragment) {
                if (it) {
                    activity?.finish()
                }
            }
            num.observe(this@AccountNewAndUpdateFragment) {
                // A null or empty code is ignored, leaving whatever is already in the field.
                if (!it.isNullOrEmpty()) {
                    requireView().findViewById<TextViewAndEditText>(R.id.te_num).setText(it)
                }
            }
        }
    }

    private fun save() {
        val code = requireView().findViewById<TextViewAndEditText>(R.id.te_num).getText()
        val name = requireView().findViewById<TextViewAndEditText>(R.id.te_name).getText()
        val remarkEt = requireView().findViewById<EditText>(R.id.et_remark)
        val remark = remarkEt.text.toString()

        // Code and name are required and the remark is optional. If either required field is
        // empty, a snackbar is shown instead of saving.
        if (!code.isNullOrEmpty() && !name.isNullOrEmpty()) {
            viewModel.save(aTypeID, name, code, remark, type)
        } else  {
            snack("必填项不能为空")
        }
    }

    override fun getLayoutId() = R.layout.fragment_account_new_and_update
}
