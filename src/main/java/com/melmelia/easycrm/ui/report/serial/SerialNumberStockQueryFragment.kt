/*
 * Lets the user pick a commodity and a warehouse, then opens the serial-number stock list filtered
 * by their ids. Each picker is opened with its own request code and returns its choice through
 * onActivityResult, which updates the label and the stored id. The query button always passes the
 * current ids, so an unpicked filter goes out as an empty string. Other screens open this one
 * through startFragment, which hosts it inside ContainerActivity.
 */
package com.melmelia.easycrm.ui.report.serial

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.PType
import com.melmelia.easycrm.databinding.FragmentSerialNumberStockQueryBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.commodity.CommoditySelectFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment

class SerialNumberStockQueryFragment : BaseViewDataBindingFragment<FragmentSerialNumberStockQueryBinding>() {

    companion object {

        /**
         * These request codes tell onActivityResult which picker returned, so the two values must
         * stay distinct.
         */
        private const val REQUEST_COMMODITY = 200
        private const val REQUEST_STOCK = 201

        @JvmStatic
        fun startFragment(fragment: Fragment) {
            // ContainerActivity gets this fragment's class name under "fragment" and an empty
            // bundle under "bundle", because the screen takes no arguments.
            val intent = Intent(fragment.requireContext(), ContainerActivity::class.java)
            intent.putExtra("fragment", SerialNumberStockQueryFragment::class.java.name)
            intent.putExtra("bundle", Bundle())
            fragment.startActivity(intent)
        }

    }

    /**
     * Both ids stay empty until a picker returns a value, and they keep their last value until
     * another pick replaces them.
     */
    private var pTypeID: String = ""
    private var kTypeID: String = ""

    override fun getLayoutID(): Int = R.layout.fragment_serial_number_stock_query

    override fun initView() {
        onClick()
    }

    private fun onClick() {
        baseBind.llBack.setOnClickListener {
            mActivity.finish()
        }
        baseBind.teCommodity.setOnClickListener {
            startCommodityFragment()
        }
        baseBind.teStock.setOnClickListener {
            startStockFragment()
        }
        baseBind.llQuery.setOnClickListener {
            // The ids are read when the button is clicked, so the query can run before any
            // selection is made.
            SerialNumberStockListFragment.startFragment(this, pTypeID, kTypeID)
        }
    }

    private fun startStockFragment() {
        // The warehouse choice comes back to onActivityResult under REQUEST_STOCK.
        WarehouseListFragment.startFragment(this, REQUEST_STOCK, false, true)
    }

    private fun startCommodityFragment() {
        CommoditySelectFragment.startFragment(this, REQUEST_COMMODITY)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker that returns no Intent, such as one that was backed out of, leaves the current
        // selection unchanged.
        if (data == null) {
            return
        }
        when (requestCode) {
            REQUEST_COMMODITY -> {
                // The "Commodity" key must match what the picker puts in its result. If reading
                // the extra fails, the exception is swallowed and the previous selection stays.
                try {
                    val pType = data.getParcelableExtra<PType>("Commodity")
                    if (pType != null) {
                        baseBind.teCommodity.text = pType.pFullName
                        // A null pTypeID becomes an empty string, so the query sends no commodity
                        // filter.
                        pTypeID = pType.pTypeID ?: ""
                    }
                } catch (e: Exception) {
                }
            }
            REQUEST_STOCK -> {
                try {
                    // The "KType" key must match the warehouse picker's result, and failures are
                    // swallowed in the same way as for the commodity.
                    val kType = data.getParcelableExtra<KTypeEntity>("KType")
                    if (kType != null) {
                        baseBind.teStock.text = kType.kFullName
                        kTypeID = kType.kTypeID
                    }
                } catch (e: Exception) {
                }
            }
        }
    }

    override fun initModel() {

    }

    override fun initData() {

    }
}
