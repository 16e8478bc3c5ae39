/*
 * Runs a scan screen in one of two modes set by its launch arguments. In serial mode each scanned
 * code is normalized, checked against serialList for duplicates and counted, a pop-up list lets
 * the user review or remove entries, and the confirm button returns the whole list. Otherwise the
 * first scan is returned at once as a single barcode. startFragment packs the arguments that
 * initData reads back; selectSerial starts false, so a scan handled before initData takes the
 * single-barcode path.
 */
package com.melmelia.easycrm.ui.scan

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.melmelia.easycrm.databinding.FragmentScanBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.commodity.CommodityListVM
import com.melmelia.easycrm.ui.commodity.SerialSelectShopAdapter
import com.melmelia.easycrm.util.toast
import com.melmelia.modulebase.utils.StringUtils

class ScanSerialFragment : BaseScanFragment() {
    private lateinit var baseBind: FragmentScanBinding
    private val viewModel by viewModels<CommodityListVM>()
    private val serialShopAdapter by lazy { SerialSelectShopAdapter() }
    /**
     * Holds the most recent scan after StringUtils.replaceBlank, so duplicate checks and stored
     * entries use that form rather than the raw result.
     */
    private var barCode = ""
    private var selectCommodity = false
    private var selectSerial = false
    private var giftAuth = false
    private var vchType = 0
    private var selectPTypeListSize = 0
    private var kTypeID = ""

    /**
     * Codes collected in serial mode, in scan order; a code is added only when not already
     * present, so each appears once, and the list's size is the count shown in tvSize.
     */
    private val serialList = mutableListOf<String>()

    /**
     * Reads from baseBind, so it is only valid after onCreateView has inflated the binding.
     */
    override val remoteParentView: FrameLayout get() {
        return baseBind.rim
    }

    override fun onScanResult(result: String) {
        if (selectSerial) {
            baseBind.tvScanResult.visibility = View.VISIBLE
            baseBind.tvScanResult.text = result
            // The raw result is shown for 1000 ms, then hidden again.
            Handler().postDelayed({
                baseBind.tvScanResult.visibility = View.GONE
            }, 1000)
            barCode = StringUtils.replaceBlank(result)

            // Scanning the same code twice adds it on the first scan (count 1), then shows a toast
            // on the second and leaves the count at 1.
            if (serialList.contains(barCode)) {
                toast("\u5e8f\u5217\u53f7\u91cd\u590d")
            } else {
                serialList.add(barCode)
                calcTotal()
            }
            // Scanning is resumed whether the code was added or rejected.
            resumeScan()
        } else {
            // Single-barcode mode returns the unnormalized result under BARCODE with result code
            // 1000.
            val intent = Intent()
            intent.putExtra(BARCODE, result)
            setResultAndFinish(1000, intent)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        baseBind = FragmentScanBinding.inflate(inflater, container, false)
        return baseBind.root
    }

    override fun initView() {
        initEvent()
    }

    override fun initData() {
        selectCommodity = arguments?.getBoolean(SELECT_COMMODITY) ?: false
        selectSerial = arguments?.getBoolean(SELECT_SERIAL) ?: false
        vchType = arguments?.getInt(VCHTYPE) ?: 0
        kTypeID = arguments?.getString(KTYPEID) ?: ""
        // A missing argument Bundle gives null, which is not equal to 1, so giftAuth is false; a
        // missing key reads as 0, also false.
        giftAuth = arguments?.getInt(GIFT_AUTH) == 1
        selectPTypeListSize = arguments?.getInt(SELECT_PTYPE_LIST_SIZE) ?: 0

        viewModel.disassemblyType = arguments?.getInt(DISASSEMBLY_TYPE) ?: 0   //是否为拆分转码

        viewModel.vchType = vchType
        viewModel.kTypeID = kTypeID
        //选择序列号
        if (selectSerial) {
            // The product bar and the pop-up list adapter are set up only in serial mode.
            baseBind.rlProduct.visibility = View.VISIBLE
            baseBind.tvSelectFirst.text = "\u5df2\u6dfb\u52a0"
            baseBind.tvSelectEnd.text = "\u4e2a\u5e8f\u5217\u53f7"
            baseBind.rlPopShop.rvShop.layoutManager = LinearLayoutManager(activity)
            baseBind.rlPopShop.rvShop.adapter = serialShopAdapter
            baseBind.rlPopShop.rvShop.addItemDecoration(
                DividerItemDecoration(
                    activity,
                    DividerItemDecoration.VERTICAL
                )
            )
        }
    }

    private fun initEvent() {

        baseBind.tvBack.setOnClickListener {
            activity?.finish()
        }

        baseBind.ivShop.setOnClickListener {
            showShopPop()
        }

        baseBind.rlPopShop.llClear.setOnClickListener {
            serialShopAdapter.clear()
            calcTotal()
        }

        baseBind.rlPopShop.rlBlank.setOnClickListener {
            hideShop()
        }

        baseBind.tvSure.setOnClickListener {
            sure()
        }

        serialShopAdapter.clickListener = object : SerialSelectShopAdapter.ClickListener {
            override fun click(type: Int, v: View) {
                // The row position comes from the clicked view's tag; the count is recomputed
                // after removal.
                val pos = v.tag as Int
                serialShopAdapter.remove(pos)
                calcTotal()
            }

        }
    }

    private fun showShopPop() {
        // The button toggles the pop-up: a second tap hides it and resumes scanning.
        if (baseBind.rlPopShop.rlBlank.visibility == View.VISIBLE) {
            hideShop()
        } else {
            baseBind.rlPopShop.rlBlank.visibility = View.VISIBLE
            // The pop-up list is loaded from serialList each time it opens.
            serialShopAdapter.refresh(serialList)
        }
    }

    private fun hideShop() {
        baseBind.rlPopShop.rlBlank.visibility = View.GONE
        resumeScan()
    }

    /**
     * The count is always taken from serialList, not from the adapter.
     */
    private fun calcTotal() {
        val total = serialList.size
        baseBind.tvSize.text = total.toString()
    }

    private fun sure() {
        // An empty list shows a toast and keeps the screen open instead of returning an empty
        // result.
        if (serialList.size == 0) {
            toast("\u8bf7\u5148\u626b\u7801")
            return
        }
        // The collected codes are returned under BARCODELIST.
        setResultAndFinish(bundleOf(BARCODELIST to serialList))
    }


    companion object {
        @JvmStatic
        fun startFragment(
            fragment: Fragment,
            requestCode: Int,
            kTypeID: String,
            selectCommodity: Boolean,
            selectSerial: Boolean,
            giftAuth: Int,
            vchType: Int,
            selectPTypeListSize: Int,
            disassemblyType: Int = 0
        ) {
            val bundle = Bundle()
            bundle.putString(KTYPEID, kTypeID)
            bundle.putBoolean(SELECT_COMMODITY, selectCommodity)
            bundle.putBoolean(SELECT_SERIAL, selectSerial)
            bundle.putInt(GIFT_AUTH, giftAuth)
            bundle.putInt(VCHTYPE, vchType)
            bundle.putInt(SELECT_PTYPE_LIST_SIZE, selectPTypeListSize)
            bundle.putInt(
                DISASSEMBLY_TYPE,
                disassemblyType
            )
            // The screen is opened inside ContainerActivity, which receives this class name and
            // the argument Bundle as extras; the result reaches the calling fragment under
            // requestCode.
            val intent = Intent(fragment.requireContext(), ContainerActivity::class.java)
            intent.putExtra("fragment", ScanSerialFragment::class.java.name)
            intent.putExtra("bundle", bundle)
            fragment.startActivityForResult(intent, requestCode)
        }

        /**
         * These keys link the Bundle written by startFragment, the values read in initData and the
         * result extras.
         */
        const val KTYPEID = "KTypeID"
        const val SELECT_COMMODITY = "SelectCommodity"
        const val SELECT_SERIAL = "SelectSerial"
        const val VCHTYPE = "VchType"
        const val GIFT_AUTH = "GiftAuth"
        const val BARCODE = "Barcode"
        const val BARCODELIST = "BarcodeList"
        const val SELECT_PTYPE_LIST_SIZE = "SelectPTypeListSize"

        //拆分转码
        const val DISASSEMBLY_TYPE = "DISASSEMBLY_TYPE"
    }
}
