/*
 * Lets the user pick one cloud printer and one print template for the bill passed in the
 * arguments, then sends the print request. initModel hands the parcelled entity to the view model,
 * which fills two LiveData lists; observers push them into two separate adapters of the same type.
 * The confirm button reads the selected ID from each adapter and calls cloudPrintOrder, and any
 * printState emission closes the page. Callers open it through startFragment, which puts the
 * fragment class name and its arguments into a ContainerActivity intent.
 */
package com.melmelia.easycrm.ui.yunprinter

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.YunPrinterEntity
import com.melmelia.easycrm.databinding.FragmentYunPrinterAndTemplateListBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.view.LoadingDialog
import com.melmelia.modulebase.toast.ToastUtils

class YunPrinterAndTemplateListFragment :
    BaseViewDataBindingFragment<FragmentYunPrinterAndTemplateListBinding>() {
    private val viewModel: YunPrinterAndTemplateListViewModel by viewModels()
    private val adapterPrint by lazy { YunPrinterAndTemplateListAdapter() }
    private val adapterTemplate by lazy { YunPrinterAndTemplateListAdapter() }

    override fun initModel() {
        //判断参数
        val arg = arguments?.getParcelable<YunPrinterEntity>("YunPrinterEntity")
        if (arg != null) {
            viewModel.checkArg(arg)
        } else {
            // Without the entity there is no bill to print, so the host activity is closed rather
            // than showing empty lists.
            mActivity.finish()
        }
    }

    override fun initView() {
        //初始化事件
        initEvent()
        //初始化监听数据
        initObserver()
        //初始化rv
        initRecycleView()
    }

    //初始化事件
    private fun initEvent() {
        baseBind.llBack.setOnClickListener {
            mActivity.finish()
        }
        baseBind.tvSure.setOnClickListener {
            // Either ID may be null; cloudPrintOrder then shows a tip and sends no request.
            val templateID = adapterTemplate.getSelectDataID() //模板
            val yunPrinterID = adapterPrint.getSelectDataID() //打印机
            viewModel.cloudPrintOrder(yunPrinterID, templateID)
        }
    }

    //设置rv
    private fun initRecycleView() {
        // Each list gets its own adapter instance, so selection in one list does not affect the
        // other.
        baseBind.rvPrint.layoutManager = LinearLayoutManager(mActivity)
        baseBind.rvPrint.adapter = adapterPrint

        baseBind.rvTemplate.layoutManager = LinearLayoutManager(mActivity)
        baseBind.rvTemplate.adapter = adapterTemplate
    }

    private fun initObserver() {
        viewModel.printList.observe(viewLifecycleOwner) {
            adapterPrint.submitList(it)
        }
        viewModel.templateList.observe(viewLifecycleOwner) {
            adapterTemplate.submitList(it)
        }
        viewModel.tips.observe(viewLifecycleOwner) {
            ToastUtils.show(it, mContext)
        }
        // A true value shows the loading dialog and false dismisses it; the view model sets true
        // before the request and false after it.
        viewModel.globalLoading.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
        // The emitted value is ignored, so any emission finishes the page; the view model only
        // sets it after a successful print.
        viewModel.printState.observe(viewLifecycleOwner){
            setResultAndFinish(Bundle())
        }
    }

    override fun getLayoutID(): Int {
        return R.layout.fragment_yun_printer_and_template_list
    }

    /**
     * Lazy so the dialog is built on first use, when mActivity is available.
     */
    private val loadingDialog by lazy { LoadingDialog(mActivity) }

    companion object {
        /**
         * 打开打印机和模板选择页面
         */
        @JvmStatic
        fun startFragment(fragment: Fragment, data: YunPrinterEntity) {
            val bundle = Bundle().apply {
                putParcelable("YunPrinterEntity", data)
            }
            val intent = Intent(fragment.requireContext(), ContainerActivity::class.java).apply {
                // The fragment travels as its class name and its arguments as the "bundle" extra,
                // not as fragment arguments directly.
                putExtra("fragment", YunPrinterAndTemplateListFragment::class.java.name)
                putExtra("bundle", bundle)
            }
            fragment.startActivity(intent)
        }
    }
}
