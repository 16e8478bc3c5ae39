/*
 * Shows a QR code for the type ID and name passed in the fragment arguments, and lets the user
 * save or share the area around it. init copies the arguments into the view model, then fetchData
 * loads the bitmap. Observers draw the bitmap and toggle the loading dialog. Share clicks send a
 * code to the view model, and the (code, path) pair it posts back picks the share call.
 */
package com.melmelia.easycrm.ui.organization.qrcode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentQrCodeBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.util.setThrottleOnClickListener
import com.melmelia.modulebase.share.ShareUtils

class QRCodeFragment : VBBaseFragment<FragmentQrCodeBinding>() {

    private val viewModel by viewModels<QRCodeViewModel>()

    companion object {
        const val BUNDLE_B_TYPE_KEY = "BUNDLE_B_TYPE_KEY"
        const val BUNDLE_B_TYPE_NAME_KEY = "BUNDLE_B_TYPE_NAME_KEY"
    }


    override fun getLayoutId() = R.layout.fragment_qr_code

    /**
     * initArg must run before initData so the view model already holds the arguments when
     * fetchData runs.
     */
    override fun init(view: View, savedInstanceState: Bundle?) {
        setImmersiveStatusBar(requireActivity())
        initArg()
        initView()
        initData()
        initObserver()
    }


    private fun initArg() {
        // Missing arguments become empty strings, never null.
        viewModel.bTypeID = arguments?.getString(BUNDLE_B_TYPE_KEY) ?: ""
        viewModel.bTypeName = arguments?.getString(BUNDLE_B_TYPE_NAME_KEY) ?: ""
    }

    private fun initView() {
        mBinding.tvCustomerName.text = viewModel.bTypeName
        mBinding.tvBack.setThrottleOnClickListener {
            requireActivity().finish()
        }
        mBinding.llSave.setOnClickListener(ThrottleOnClickListener {
            viewModel.saveBitmapToAlbum(mBinding.rlBarcode)
        })
        mBinding.llQQ.setOnClickListener(ThrottleOnClickListener {
            // Code 1 here and 2 below are the values the share observer matches on.
            viewModel.getShareImagePath(requireContext(), 1, mBinding.rlBarcode)

        })
        mBinding.llWX.setOnClickListener(ThrottleOnClickListener {
            viewModel.getShareImagePath(requireContext(), 2, mBinding.rlBarcode)
        })
    }

    private fun initData() {
        viewModel.fetchData()
    }

    private fun initObserver() {
        viewModel.qrCodeBitmap.observe(viewLifecycleOwner) {
            mBinding.ivQrCode.setImageBitmap(it)
        }
        viewModel.globalLoading.observe(viewLifecycleOwner) {
            if (it) loadingDialog.showLoading() else loadingDialog.dismiss()
        }

        // A value already held when this view starts observing belongs to an earlier view.
        val handledShare = viewModel.shareImageToWXOrQQ.value
        viewModel.shareImageToWXOrQQ.observe(viewLifecycleOwner) {
            // The check compares identity, so only that exact held pair is skipped; a new pair
            // with equal contents still shares.
            if (it === handledShare) return@observe
            // Codes other than 1 or 2 do nothing, and a null path is passed on as an empty string.
            when (it.first) {
                1 -> {
                    ShareUtils.shareImageByQQ(it.second.orEmpty(), requireActivity())
                }
                2 -> {
                    ShareUtils.shareImageByWX(it.second.orEmpty(), requireContext())
                }
            }
        }
    }


}
