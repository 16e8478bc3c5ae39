/*
 * Creates a new commodity category or edits an existing one. When the arguments carry a
 * PTypeClassInfo under "PType", the screen switches to edit mode: it hides the parent picker and
 * prefills the code and name. The parent row opens CommodityParentListFragment, and its result
 * sets pID and ParUserCode, which getCode and save then use. The view model's loading, num and
 * success LiveData drive the dialog, the code field and the finishing of the screen.
 */
package com.melmelia.easycrm.ui.commodity.parent

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PTypeClassInfo
import com.melmelia.easycrm.databinding.FragmentCommodityParentNewAndUpdateBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.snack
import com.melmelia.easycrm.view.TextViewAndEditText

class CommodityParentNewAndUpdateFragment :
    VBBaseFragment<FragmentCommodityParentNewAndUpdateBinding>() {
    private val viewModel: CommodityParentNewAndUpdateVM by viewModels()
    /**
     * Parent id sent to getCode and save; edit mode replaces it with parID, and the picker
     * replaces it with the chosen item's pTypeID.
     */
    private var pID = "00000"
    /**
     * Only the picker result replaces this, so getCode sends the default until a parent is picked.
     */
    private var ParUserCode = "000000000"
    /**
     * Stays empty when creating; in edit mode it holds the id of the category being changed.
     */
    private var pTypeID = ""
    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        initData()
        initEvent()
        observe()
    }

    private fun initData() {
        val bundle = arguments?.getParcelable<PTypeClassInfo>("PType")
        bundle?.let {
            pID = it.parID
            pTypeID = it.pTypeID
            requireView().findViewById<TextView>(R.id.tv_title).text = "修改商品类别"
            requireView().findViewById<RelativeLayout>(R.id.rl_parent_class).visibility = View.GONE
            requireView().findViewById<TextViewAndEditText>(R.id.te_num).setText(it.pUserCode)
            requireView().findViewById<TextViewAndEditText>(R.id.te_name).setText(it.pFullName)
        }
        // Runs in both modes, so a new category shows this default parent label until one is
        // picked.
        requireView().findViewById<TextView>(R.id.tv_parent_class).text = "全部商品"

    }

    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener { activity?.finish() }
        requireView().findViewById<TextView>(R.id.tv_save).setOnClickListener { save() }
        requireView().findViewById<TextView>(R.id.tv_get_code).setOnClickListener {
            // The generated code comes back through viewModel.num rather than as a return value.
            viewModel.getCode(pID,ParUserCode)
        }

        requireView().findViewById<RelativeLayout>(R.id.rl_parent_class).setOnClickListener {
            // Request code 1000; the chosen item is read in onActivityResult.
            startFragmentResult(
                CommodityParentListFragment::class,
                1000
            )
        }
    }

    private fun observe() {
        viewModel.loading.observe(this@CommodityParentNewAndUpdateFragment) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
        //1000表示成功
        viewModel.success.observe(this@CommodityParentNewAndUpdateFragment) {
            if (it) {
                setResultAndFinish(1000, Intent())
            }
        }
        viewModel.num.observe(this@CommodityParentNewAndUpdateFragment) {
            // A null or empty code is ignored, so text already in the field is kept.
            if (!it.isNullOrEmpty()) {
                requireView().findViewById<TextViewAndEditText>(R.id.te_num)
                    .setText(it)
            }

        }
    }

    private fun save() {
        val num = requireView().findViewById<TextViewAndEditText>(R.id.te_num).text
        val name = requireView().findViewById<TextViewAndEditText>(R.id.te_name).text
        // pID starts as "00000", so it is empty only when an edit argument or the picker supplied
        // an empty id.
        if (pID.isNullOrEmpty() ||num.isNullOrEmpty() || name.isNullOrEmpty()) {
            snack("必填项不能为空")
            return
        }
        viewModel.save(pTypeID, pID, name, num)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result carrying data is applied, whatever its requestCode or resultCode.
        if (data == null) return
        val bundle = data.getParcelableExtra<PTypeClassInfo>("PType")
        bundle?.let {
            // The picked category's own pTypeID becomes the parent id for save.
            pID = it.pTypeID
            ParUserCode = it.pUserCode
            requireView().findViewById<TextView>(R.id.tv_parent_class).text = it.pFullName
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_commodity_parent_new_and_update
    }

}
