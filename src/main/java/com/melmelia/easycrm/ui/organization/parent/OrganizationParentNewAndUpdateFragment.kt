/*
 * Backs a screen for creating or editing a parent business unit. If the "BType" argument is
 * present, the screen switches to edit mode: it fills the form and keeps the record's parent and
 * own IDs. The code button asks the view model for a code, which then fills the number field. Save
 * checks the required fields and sends them to the view model. When the view model emits the saved
 * object, the activity gets result 1000 and finishes.
 */
package com.melmelia.easycrm.ui.organization.parent

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.GetParentBtypeRv
import com.melmelia.easycrm.databinding.FragmentOrganizationParentNewAndUpdateBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.snack
import com.melmelia.easycrm.view.TextViewAndEditText

class OrganizationParentNewAndUpdateFragment :
    VBBaseFragment<FragmentOrganizationParentNewAndUpdateBinding>() {

    //上级往来单位ID
    private var pID = "00000"

    /**
     * Passed to getCode only; nothing shown here changes it.
     */
    private var ParUserCode = "000000000"

    private val viewModel: OrganizationParentNewAndUpdateVM by viewModels()

    /**
     * Stays empty in create mode and is passed to save that way.
     */
    private var bTypeID = ""

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initData()
        initEvent()
        observe()
    }

    private fun initData() {
        // Without this argument, pID keeps its default and bTypeID stays empty, so the screen acts
        // as a create form.
        val bType = arguments?.getParcelable<GetParentBtypeRv>("BType")
        bType?.let {
            pID = it.parID
            bTypeID = it.bTypeID
            requireView().findViewById<TextView>(R.id.tv_title).text = "修改父级往来单位"
            requireView().findViewById<RelativeLayout>(R.id.rl_parent_class).visibility = View.GONE
            requireView().findViewById<TextViewAndEditText>(R.id.te_num).setText(it.bUserCode)
            requireView().findViewById<TextViewAndEditText>(R.id.te_name).setText(it.bTypeName)
        }
        // Runs in both modes, even when the parent row above is hidden.
        requireView().findViewById<TextView>(R.id.tv_parent_class).text = "全部单位"
    }

    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }
        requireView().findViewById<TextView>(R.id.tv_save).setOnClickListener {
            save()
        }
        requireView().findViewById<TextView>(R.id.tv_get_code).setOnClickListener {
            viewModel.getCode(pID, ParUserCode)
        }
    }

    private fun observe() {
        viewModel.loading.observe(this) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
        // Null emissions are ignored; a non-null one goes back under the same "BType" key that
        // initData reads.
        viewModel.bType.observe(this) {
            it?.let { bType ->
                val intent = Intent()
                intent.putExtra("BType", bType)
                setResultAndFinish(1000, intent)
            }
        }
        viewModel.num.observe(this) {
            // A null or empty code leaves whatever the user typed in place.
            if (!it.isNullOrEmpty()) {
                requireView().findViewById<TextViewAndEditText>(R.id.te_num).setText(it)
            }
        }
    }

    private fun save() {
        val bUserCode = requireView().findViewById<TextViewAndEditText>(R.id.te_num).getText()
        val bTypeName = requireView().findViewById<TextViewAndEditText>(R.id.te_name).getText()
        // pID can be empty only if the passed-in parID was empty, which blocks saving.
        if (!pID.isNullOrEmpty() && !bUserCode.isNullOrEmpty() && !bTypeName.isNullOrEmpty()) {
            viewModel.save(1, bTypeID, pID, bTypeName, bUserCode, "", "", "", "", "", "")
        } else {
            snack("必填项不能为空")
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_organization_parent_new_and_update
    }
}
