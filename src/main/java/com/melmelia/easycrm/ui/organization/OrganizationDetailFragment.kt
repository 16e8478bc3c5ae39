/*
 * Shows one organization's details and lets the user dial its numbers, edit it or open its QR
 * code. The entity comes from the "BType" argument, is held in the view model and is mirrored into
 * the binding. The QR icon shows only when shop ordering is enabled, the "UseShopAuth" argument is
 * 1 and the stored SHOP_IS_VALID flag is true. After an edit, onActivityResult replaces the entity
 * and recomputes the status and QR visibility with the same rules.
 */
package com.melmelia.easycrm.ui.organization

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.databinding.FragmentOrganizationDetailBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.organization.qrcode.QRCodeFragment
import com.melmelia.easycrm.util.decodeBool

class OrganizationDetailFragment : VBBaseFragment<FragmentOrganizationDetailBinding>() {
    private val viewModel: OrganizationDetailViewModel by viewModels()

    override fun init(view: View, savedInstanceState: Bundle?) {
        mBinding.viewModel = viewModel
        viewModel.bType = arguments?.getParcelable("BType")
        // This is null when there are no arguments, which never equals 1, so the shop views stay
        // hidden.
        val useShopAuth = arguments?.getInt("UseShopAuth", 0)
        val shopIsValid = decodeBool("SHOP_IS_VALID")
        mBinding.bType = viewModel.bType
        // Every when branch assigns it, so the read at the binding step always finds a value.
        lateinit var shopStatus : String
        when (viewModel.bType?.allowShopOrder) {
            0 ->{
                shopStatus = "关闭"
                mBinding.ivQrCode.visibility = View.GONE
            }
            1 ->{
                shopStatus = "启用"
                mBinding.ivQrCode.visibility = if (useShopAuth == 1 && shopIsValid) View.VISIBLE else View.GONE
            }
            else -> {
                shopStatus = "关闭"
                mBinding.ivQrCode.visibility = View.GONE
            }

        }

        mBinding.shopStatus = shopStatus


        // Unlike the QR icon, the status row depends only on shop authorization and not on whether
        // the shop is enabled.
        mBinding.llShopStatus.visibility = if (useShopAuth == 1 && shopIsValid) View.VISIBLE else View.GONE


        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener { activity?.finish() }
        requireView().findViewById<TextView>(R.id.tv_edit).setOnClickListener {
            val bundle = Bundle()
            bundle.putParcelable("BType", mBinding.bType)
            bundle.putInt("operateType", 1)
            // Request code 1000 is matched in onActivityResult, and the current entity is passed
            // with operateType 1.
            startFragmentResult(OrganizationNewAndUpdateFragment::class, 1000, bundle)
        }
        requireView().findViewById<LinearLayout>(R.id.ll_phone).setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBinding.bType?.telAndAddress))
            activity?.startActivity(intent)
        }

        requireView().findViewById<LinearLayout>(R.id.ll_tel_phone).setOnClickListener {
            // 跳转到拨号界面，同时传递电话号码
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBinding.bType?.moPhone))
            activity?.startActivity(intent)
        }

        mBinding.ivQrCode.setOnClickListener {
            val bundle = Bundle()
            // A missing id or name is sent as an empty string rather than null.
            bundle.putString("BUNDLE_B_TYPE_KEY",viewModel.bType?.bTypeID?:"")
            bundle.putString("BUNDLE_B_TYPE_NAME_KEY",viewModel.bType?.bFullName?:"")
            startFragment(QRCodeFragment::class,bundle)
        }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000){
            // Without a result intent, the current entity and views are left as they are.
            if (data == null) return
            // If the intent has no BType extra, this becomes null, so the status falls to closed
            // and the QR icon is hidden.
            viewModel.bType = data.getParcelableExtra<BTypeEntity>("BType")
            mBinding.bType = viewModel.bType
            val shopEnabled = viewModel.bType?.allowShopOrder == 1
            mBinding.shopStatus = if (shopEnabled) "启用" else "关闭"
            mBinding.ivQrCode.visibility = if (shopEnabled && arguments?.getInt("UseShopAuth", 0) == 1 && decodeBool("SHOP_IS_VALID")) View.VISIBLE else View.GONE
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_organization_detail

}
