/*
 * Shows the QR-code payment setting, lets the user switch it on or off and pick a payee account,
 * and submits the choice. onViewCreated wires the click and switch listeners, then the observers,
 * and only then asks the view model to load the current setting. The view model's isOpen and
 * selectData are the shared state: the load fills both, SelectFragment's result replaces
 * selectData, and submit reads the switch into isOpen. A successful submit closes the hosting
 * activity.
 */
package com.melmelia.easycrm.ui.usersetting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.ui.base.BaseFragment
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.LoadingDialog

class QRCodeSettingFragment : BaseFragment() {

    private val viewModel: QRCodeSettingViewModel by viewModels()
    /**
     * Request code passed to SelectFragment; onActivityResult only takes a result whose code
     * equals this 1000.
     */
    private val requestAccountType = 1000
    lateinit var loadingDialog: LoadingDialog

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_qrcdoe_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be created before initData starts a request, because the loading observer calls
        // this lateinit dialog.
        loadingDialog = LoadingDialog(requireContext())
        initEvent()
        initObserver()
        initData()
    }

    private fun initData() {
        viewModel.getQRPayAType()
    }

    private fun initEvent() {
        requireView().findViewById<RelativeLayout>(R.id.rl_select_qr_code).setOnClickListener {
            startFragmentResult(
                SelectFragment::class, requestAccountType, bundleOf(
                    "Type" to SelectFragment.Select_PayAccount,
                    "IsStop" to 1
                )
            )
        }
        requireView().findViewById<TextView>(R.id.tv_sure).setOnClickListener {
            // The switch is copied into the view model only at submit time, not on every toggle.
            viewModel.isOpen = requireView().findViewById<SwitchCompat>(R.id.sb_qrcode).isChecked
            // Turning the feature on needs an account, so this shows a toast and stops. Turning it
            // off with no account is allowed and sends null account fields.
            if (viewModel.isOpen && viewModel.selectData == null) {
                "请选择二维码收款账户！".toast()
                return@setOnClickListener
            }
            viewModel.openQRCodePay()
        }
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            requireActivity().finish()
        }
        // The switch only shows or hides the account row; it leaves the saved state alone.
        requireView().findViewById<SwitchCompat>(R.id.sb_qrcode).setOnCheckedChangeListener { _, isChecked ->
            requireView().findViewById<RelativeLayout>(R.id.rl_select_qr_code).visibility =
                if (isChecked) View.VISIBLE else View.GONE
        }
    }

    private fun initObserver() {
        viewModel.openQrPayResult.observe(viewLifecycleOwner, Observer {
            requireActivity().finish()
        })
        viewModel.getQrPayResult.observe(viewLifecycleOwner, Observer {
            // Only writes the name when a selection exists, so an empty server list leaves the
            // label as it was.
            viewModel.selectData?.apply {
                requireView().findViewById<TextView>(R.id.tv_content).text = name
            }

            // Setting isChecked fires the listener above only if the value changes. The next line
            // sets visibility directly so the row is also right when it does not change.
            requireView().findViewById<SwitchCompat>(R.id.sb_qrcode).isChecked = viewModel.isOpen
            requireView().findViewById<RelativeLayout>(R.id.rl_select_qr_code).visibility =
                if (viewModel.isOpen) View.VISIBLE else View.GONE
        })
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                loadingDialog.showLoading()
            } else {
                loadingDialog.dismiss()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null intent, for example from a cancelled pick, is ignored.
        if (data == null) return
        if (requestCode == requestAccountType) {
            val data = data.getParcelableExtra<SelectData>("Data")
            if (data != null) {
                // Replaces the loaded account in memory only; it is not sent until the user
                // presses the confirm button.
                viewModel.selectData = data
                requireView().findViewById<TextView>(R.id.tv_content).text = data.name
            }
        }
    }
}
