/*
 * Hosts an order-creation screen with three tabs, each showing a lazily created
 * CreateParentFragment child in the R.id.fr container. The order type and the update and copy
 * flags read in initModel decide which tab is selected first and whether the suspend button shows,
 * and all arguments are passed on to each child. Both tab selection and the initial setCurrentItem
 * call go through updateTabContent, which reuses a child cached per tab or one the child fragment
 * manager restored. A suspend request is a SuspendEventBus posted with the current order type,
 * sent either from the button or when a phone call is detected.
 */
package com.melmelia.easycrm.ui.create

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.SuspendEventBus
import com.melmelia.easycrm.databinding.FragmentCreateOrderBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BasePhoneCallDataBindingFragment
import com.melmelia.easycrm.ui.home.HomeAuth
import com.melmelia.easycrm.ui.orderList.OrderListFragment
import com.melmelia.easycrm.util.SuspendOrderUtils
import com.melmelia.easycrm.util.getColor
import com.melmelia.easycrm.util.setBackListener
import com.melmelia.easycrm.util.showDialog
import com.melmelia.modulebase.utils.BarUtils
import org.greenrobot.eventbus.EventBus

class CreateOrderFragment: BasePhoneCallDataBindingFragment<FragmentCreateOrderBinding>() {

    companion object {
        private const val VCHTYPE = "VchType"
        private const val UPDATE = "Update"
        const val IS_COPY = "IsCopyOrder"

        /**
         * Tab positions: initViewPager adds tabs in this order, so SALE, PURCHASE and COST are
         * positions 0, 1 and 2.
         */
        private const val SALE = 0
        private const val PURCHASE = 1
        private const val COST = 2

        /**
         * Opens ContainerActivity with the extra "fragment" naming this class and "bundle" holding
         * the arguments, with UPDATE always set to true.
         */
        fun startFragmentUpdateOrder(
            activity: Activity,
            fragment: Fragment?,
            requestCode: Int,
            vchType: Int,
            isCopy: Boolean = false
        ) {
            // An order type of 0 returns without launching anything.
            if (vchType == 0) return

            val bundle = Bundle()
            bundle.putInt(VCHTYPE, vchType)
            bundle.putBoolean(UPDATE, true)
            bundle.putBoolean(IS_COPY, isCopy)

            val intent = Intent(activity, ContainerActivity::class.java)
            intent.putExtra(
                "fragment",
                CreateOrderFragment::class.java.name
            )
            intent.putExtra("bundle", bundle)

            // startActivityForResult returns Unit, so when fragment is non-null the Elvis branch
            // is skipped; only a null fragment makes the activity start it, and the result goes to
            // whichever one started it.
            fragment?.startActivityForResult(intent, requestCode)
                ?: activity.startActivityForResult(intent, requestCode)
        }
    }

    private var isUpdate = false
    private var isCopy = false
    var vchType = 0

    /**
     * Cached child per tab: Xs is position 0, Jh position 1 and Qt position 2; each stays null
     * until its tab is first shown.
     */
    private var fragmentXs: Fragment? = null
    private var fragmentJh: Fragment? = null
    private var fragmentQt: Fragment? = null


    private val homeAuth = HomeAuth()

    /**
     * Missing arguments give 0 and false; Bundle.getInt also yields 0 for an absent key.
     */
    override fun initModel() {
        vchType = arguments?.getInt(VCHTYPE) ?: 0
        isUpdate = arguments?.getBoolean(UPDATE) ?: false
        isCopy = arguments?.getBoolean(IS_COPY) ?: false
    }

    override fun initView() {
        initBusiness()
        initViewPager()
        onClick()
    }

    override fun initData() {
       // Whether the suspend button may show depends on SuspendOrderUtils.needSuspend for this
       // order type.
       showSusPend(SuspendOrderUtils.needSuspend(vchType))
    }

    /**
     * 初始化标题栏
     */
    private fun initBar() {
        BarUtils.addMarginTopEqualStatusBarHeight(baseBind.llTab)
        with(requireActivity()) {
            BarUtils.setStatusBarLightMode(window, false)
            BarUtils.setStatusBarColor(this, this@CreateOrderFragment.getColor(R.color.white), true)
        }
    }

    /**
     * 初始化业务入口
     */
    private fun initBusiness() {
        if (homeAuth.getCheckAuth(210)) {
            baseBind.llBusiness.visibility = View.VISIBLE
        } else {
            baseBind.llBusiness.visibility = View.INVISIBLE
        }
        baseBind.llBusiness.setOnClickListener {
            // Opens OrderListFragment with "Type" set to 2.
            startFragment(
                OrderListFragment::class,
                bundleOf(
                    "Type" to 2
                )
            )
        }
    }

    /**
     * 监听
     */
    private fun onClick() {
        // 返回键
        baseBind.llBack.setOnClickListener {
            back()
        }

        // The system back path goes to the same confirmation as the on-screen back control.
        setBackListener(baseBind.llBack) {
            back()
        }
        //挂单
        baseBind.tvSuspend.setOnClickListener {
            EventBus.getDefault().post(SuspendEventBus(vchType))
        }
    }

   fun showSusPend(show: Boolean) {
        // Copies and updates never show the button: for example, isUpdate true gives INVISIBLE
        // even when show is true.
        baseBind.tvSuspend.visibility = if (show && !isCopy && !isUpdate) View.VISIBLE else View.INVISIBLE
    }

    /**
     * 初始化
     */
    @SuppressLint("CommitTransaction")
    private fun initViewPager() {
        val arrayButton = listOf(
            0,   //销售
            1,   //进货
            2    //其他
        )

        arrayButton.forEach {
            when (it) {
                SALE -> {
                    baseBind.tab.addTab(baseBind.tab.newTab().setText("销售"))
                }
                PURCHASE -> {
                    baseBind.tab.addTab(baseBind.tab.newTab().setText("进货"))
                }
                COST -> {
                    baseBind.tab.addTab(baseBind.tab.newTab().setText("其它"))
                }
            }
        }

        // TabLayout的监听
        baseBind.tab.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is treated as position 0.
                updateTabContent(tab?.position ?: 0)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }
        })

        // The first added tab is already selected, so selecting it again fires onTabReselected and
        // not onTabSelected. setCurrentItem therefore builds the content directly. For tabs 1 and
        // 2, select also fires updateTabContent, which reuses the cached child. An order type
        // outside every group leaves the container empty.
        setCurrentItem(vchType)
    }

    private fun updateTabContent(position: Int) {
        // After recreation the restored child (not yet one of the fields) is kept for its own tab
        // instead of being replaced by a fresh one.
        val restored = childFragmentManager.findFragmentById(R.id.fr)
        // The child's INDEX is its position plus 1, so on the purchase tab (position 1) the
        // restored child must carry INDEX 2.
        if (restored is CreateParentFragment && restored !in listOf(fragmentXs, fragmentJh, fragmentQt) &&
            restored.arguments?.getInt(CreateParentFragment.INDEX) == position + 1
        ) {
            when (position) { 0 -> fragmentXs = restored; 1 -> fragmentJh = restored; 2 -> fragmentQt = restored }
            return
        }
        // Each new child gets index position+1 (1 to 3), the order type, and a copy of this
        // fragment's arguments or an empty Bundle.
        val f: Fragment? = when (position) {
            0 -> {
                if (fragmentXs == null)
                    fragmentXs = CreateParentFragment.newInstance(
                        1,
                        vchType,
                        arguments ?: Bundle()
                    )
                fragmentXs
            }
            1 -> {
                if (fragmentJh == null)
                    fragmentJh = CreateParentFragment.newInstance(
                        2,
                        vchType,
                        arguments ?: Bundle()
                    )
                fragmentJh
            }
            2 -> {
                if (fragmentQt == null)
                    fragmentQt = CreateParentFragment.newInstance(
                        3,
                        vchType,
                        arguments ?: Bundle()
                    )
                fragmentQt
            }
            else -> null
        }

        val transaction = childFragmentManager.beginTransaction()
        // Only positions 0 to 2 produce a child, because any other value reaches f!! as null and
        // throws. replace swaps out whatever child is currently in R.id.fr.
        transaction.replace(R.id.fr, f!!).commit()
    }

    private fun setCurrentItem(vchType: Int) {
        // The order type chooses the tab by group: for example, a vchType equal to
        // OrderType.JHD.id shows and selects tab 1.
        if (vchType == OrderType.XSD.id || vchType == OrderType.XSTH.id || vchType == OrderType.SKD.id) {
            updateTabContent(0)
            baseBind.tab.getTabAt(0)?.select()
        } else if (vchType == OrderType.JHD.id || vchType == OrderType.JHTD.id || vchType == OrderType.FKD.id) {
            updateTabContent(1)
            baseBind.tab.getTabAt(1)?.select()
        } else if (vchType == OrderType.CZD.id || vchType == OrderType.BSD.id ||
            vchType == OrderType.BYD.id || vchType == OrderType.PDD.id || vchType == OrderType.YBFY.id ||
            vchType == OrderType.TJDB.id || vchType == OrderType.XJFY.id || vchType == OrderType.QTCKD.id ||
            vchType == OrderType.QTRKD.id || vchType == OrderType.QTSR.id
        ) {
            updateTabContent(2)
            baseBind.tab.getTabAt(2)?.select()
        }
    }

    /**
     * 返回确认
     */
    private fun back() {
        // Only the positive button finishes the host activity; the negative button just dismisses
        // the dialog.
        showDialog(
            "返回操作将丢失所做单据", "是否返回",
            "否", "是",
            negativeClick = {

            },
            positiveClick = {
                activity?.finish()
            }

        )
    }

    override fun getLayoutID() = R.layout.fragment_create_order

    override fun scanResult(barcode: String) {

    }

    /**
     * Posts the same event as the suspend button but checks only needSuspend, not the copy and
     * update flags that hide the button.
     */
    override fun onCalling() {
        Log.e("SuspendOrderUtils", "监听到电话")
        if (SuspendOrderUtils.needSuspend(vchType)) {
            EventBus.getDefault().post(SuspendEventBus(vchType))
        }
    }
}
