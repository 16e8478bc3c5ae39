/*
 * Builds the profile screen by binding MyViewModel to the layout and wiring each row. Most rows
 * open a screen through startFragment, the commodity row uses its own launcher, and the after-sale
 * row opens a bottom sheet. The craft and business rows open the same order list and differ only
 * by the "Type" value in the bundle, 1 or 2. Sign-out clears the stored login, opens LoginActivity
 * and finishes the current activity.
 */
package com.melmelia.easycrm.ui.my

import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentMyBinding
import com.melmelia.easycrm.ui.base.VBBaseFragment
import com.melmelia.easycrm.ui.commodity.CommodityListFragment
import com.melmelia.easycrm.ui.employee.EmployeeListFragment
import com.melmelia.easycrm.ui.login.LoginActivity
import com.melmelia.easycrm.ui.my.about.AboutFragment
import com.melmelia.easycrm.ui.my.privacy.PrivacyFragment
import com.melmelia.easycrm.ui.my.userinfo.UserInfoFragment
import com.melmelia.easycrm.ui.my.warning.PTypeWarningFragment
import com.melmelia.easycrm.ui.orderList.OrderListFragment
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.ui.print.BlueToothSettingFragment
import com.melmelia.easycrm.ui.print.printer.PrintUtil
import com.melmelia.easycrm.ui.usersetting.UserSettingFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment
import com.melmelia.easycrm.util.SPUtils
import com.melmelia.modulebase.toast.ToastUtils

class MyFragment : VBBaseFragment<FragmentMyBinding>() {

    private val viewModel by viewModels<MyViewModel>()

    private val bluetoothAdapter by lazy { BluetoothAdapter.getDefaultAdapter() }   //蓝牙适配器

    override fun getLayoutId() = R.layout.fragment_my

    override fun init(view: View, savedInstanceState: Bundle?) {
        // The view model is put on the binding so the layout's expressions can read its LiveData.
        mBinding.viewModel = viewModel
        initEvent()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * 获取打印机名称
     */
    private fun getPrinterName(): String {
        // Falls back to a fixed placeholder label when the saved device name is null or empty, so
        // the result is never empty.
        val name = PrintUtil.getDefaultBluetoothDeviceName(activity)
        return if (name.isNullOrEmpty()) {
            "未知设备"
        } else {
            name
        }
    }

    private fun initEvent() {
        mBinding.rlAfterSale.setOnClickListener {
            //售后
            showAfaterSaleDialog()
        }

        mBinding.rlUser.setOnClickListener {
            startFragment(UserInfoFragment::class)
        }

        mBinding.rlUserSetting.setOnClickListener {
            startFragment(UserSettingFragment::class)
        }

        mBinding.rlUnit.setOnClickListener {
            //门店
            startFragment(OrganizationListFragment::class)
        }

        // Opens the commodity list in plain browse mode: selection is off, nothing is hidden, and
        // the ID and count arguments are empty or zero.
        mBinding.rlCommodity.setOnClickListener {
            //商品
            CommodityListFragment.startFragment(
                requireActivity(), this, 0, 0,
                ktypeID = "", giftAuth = 0, select = false,
                singleSelect = false, isHideBtn = false, isHideFzsl = false, selectpTypeListSize = 0
            )
        }

        mBinding.rlWarehouse.setOnClickListener {
            //仓库
            startFragment(WarehouseListFragment::class)
        }

        mBinding.rlStaff.setOnClickListener {
            //员工
            startFragment(EmployeeListFragment::class)

        }

        mBinding.rlCraft.setOnClickListener {
            //工艺
            startFragment(OrderListFragment::class, bundleOf(Pair("Type", 1)))
        }

        mBinding.rlBusiness.setOnClickListener {
            //经营
            startFragment(OrderListFragment::class, bundleOf(Pair("Type", 2)))
        }

        mBinding.rlAbout.setOnClickListener {
            //关于
            startFragment(AboutFragment::class)
        }

        mBinding.rlBluetooth.setOnClickListener {
            //蓝牙打印设置
            startFragment(BlueToothSettingFragment::class)
        }

        mBinding.rlWarning.setOnClickListener {
            //告警
            startFragment(PTypeWarningFragment::class)
        }

        // signOut removes the saved employee and turns off auto login. The "filter" preferences
        // are then cleared and applied before LoginActivity starts. finish keeps back navigation
        // from returning here.
        mBinding.llSignOut.setOnClickListener {
            //退出登录
            viewModel.signOut()
            SPUtils(
                requireContext(), "filter"
            ).clearAll().apply()
            startActivity(Intent(activity, LoginActivity::class.java))
            requireActivity().finish()
        }

        mBinding.rlPrivacy.setOnClickListener {
            //隐私政策
            startFragment(PrivacyFragment::class)
        }
    }

    /**
     * 售后弹窗
     */
    private fun showAfaterSaleDialog() {
        // A new sheet is built on each tap, and its callbacks are assigned before show. Inside
        // apply, plain this is the dialog, so the fragment is reached through this@MyFragment.
        AfterSaleBottomDialog().apply {
            this.onQQ = {
                try {
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789&version=1")
                    ).run {
                        this@MyFragment.startActivity(this)
                    }
                } catch (e: Exception) {
                    ToastUtils.show("请确认手机是否安装QQ", this@MyFragment.requireContext())
                }
            }
            // ACTION_DIAL opens the dialer with the tech_line number filled in but does not place
            // the call. If activity is null, nothing starts.
            this.onPhone = {
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:${this@MyFragment.resources.getString(R.string.tech_line)}")).run {
                    this@MyFragment.activity?.startActivity(this)
                }
            }
            // Using childFragmentManager ties the sheet to this fragment.
            this.show(this@MyFragment.childFragmentManager, "AfterSale")
        }
    }
}
