/*
 * Edits the default header selections: supplier, customer, out warehouse, in warehouse, EType and
 * account. Each field shows the name of a SelectData decoded under its key. Tapping a field opens
 * a picker through startFragmentResult with a request code. onActivityResult maps that code back
 * to the field, shows the picked name and encodes it under the matching key. Pickers are shared in
 * pairs (organization list, warehouse list, SelectFragment), so the request code is the only thing
 * that tells the two fields of a pair apart.
 */
package com.melmelia.easycrm.ui.usersetting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.BTypeEntity
import com.melmelia.easycrm.data.model.KTypeEntity
import com.melmelia.easycrm.data.model.SelectData
import com.melmelia.easycrm.ui.base.BaseFragment
import com.melmelia.easycrm.ui.create.select.SelectFragment
import com.melmelia.easycrm.ui.organization.OrganizationListFragment
import com.melmelia.easycrm.ui.warehouse.WarehouseListFragment
import com.melmelia.easycrm.util.decodeClass
import com.melmelia.easycrm.util.encode
import com.melmelia.easycrm.util.removeValuesForKeys
import com.melmelia.easycrm.view.TextViewAndEditText

class OrderTitleSettingFragment : BaseFragment() {

    /**
     * These codes must stay distinct, because onActivityResult routes each result solely by
     * comparing against them.
     */
    private val requestSupplier = 1000
    private val requestCustom = 1001
    private val requestOutWarehouse = 1002
    private val requestInWarehouse = 1003
    private val requestAccount = 1004
    private val requestEType = 1005

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_order_title_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()

        initEvent()
    }

    /**
     * When decodeClass yields null, the safe call passes null to setText.
     */
    private fun initData() {
        requireView().findViewById<TextViewAndEditText>(R.id.te_supplier)
            .setText(decodeClass("Supplier", SelectData::class.java)?.name)
        requireView().findViewById<TextViewAndEditText>(R.id.te_customer)
            .setText(decodeClass("Customer", SelectData::class.java)?.name)
        requireView().findViewById<TextViewAndEditText>(R.id.te_out_warehouse)
            .setText(decodeClass("OutWarehouse", SelectData::class.java)?.name)
        requireView().findViewById<TextViewAndEditText>(R.id.te_in_warehouse)
            .setText(decodeClass("InWarehouse", SelectData::class.java)?.name)
        requireView().findViewById<TextViewAndEditText>(R.id.te_e_type)
            .setText(decodeClass("EType", SelectData::class.java)?.name)
        requireView().findViewById<TextViewAndEditText>(R.id.te_account)
            .setText(decodeClass("AccountInfo", SelectData::class.java)?.name)
    }

    private fun initEvent() {

        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }

        requireView().findViewById<TextView>(R.id.tv_reset).setOnClickListener {
            // Removes all six stored selections. The fields are then cleared by hand, because
            // initData does not run again after this.
            removeValuesForKeys(
                arrayOf(
                    "Supplier",
                    "Customer",
                    "OutWarehouse",
                    "InWarehouse",
                    "EType",
                    "AccountInfo"
                )
            )
            requireView().findViewById<TextViewAndEditText>(R.id.te_supplier).setText("")
            requireView().findViewById<TextViewAndEditText>(R.id.te_customer).setText("")
            requireView().findViewById<TextViewAndEditText>(R.id.te_out_warehouse).setText("")
            requireView().findViewById<TextViewAndEditText>(R.id.te_in_warehouse).setText("")
            requireView().findViewById<TextViewAndEditText>(R.id.te_e_type).setText("")
            requireView().findViewById<TextViewAndEditText>(R.id.te_account).setText("")
        }
        // Supplier and customer open the same organization list with the same bundle; only the
        // request code differs.
        requireView().findViewById<TextViewAndEditText>(R.id.te_supplier).setOnClickListener {
            startFragmentResult(
                OrganizationListFragment::class, requestSupplier, bundleOf("Select" to true),
            )
        }
        requireView().findViewById<TextViewAndEditText>(R.id.te_customer).setOnClickListener {
            startFragmentResult(
                OrganizationListFragment::class, requestCustom, bundleOf("Select" to true),
            )
        }
        requireView().findViewById<TextViewAndEditText>(R.id.te_out_warehouse).setOnClickListener {
            // Both warehouse fields send "IsStop" set to 1, as the EType picker does; the account
            // picker does not.
            startFragmentResult(
                WarehouseListFragment::class, requestOutWarehouse,
                bundleOf("Select" to true, "IsStop" to 1),
            )
        }
        requireView().findViewById<TextViewAndEditText>(R.id.te_in_warehouse).setOnClickListener {
            startFragmentResult(
                WarehouseListFragment::class, requestInWarehouse,
                bundleOf("Select" to true, "IsStop" to 1),
            )
        }
        requireView().findViewById<TextViewAndEditText>(R.id.te_e_type).setOnClickListener {
            startFragmentResult(
                SelectFragment::class,
                requestEType,
                bundleOf("Type" to SelectFragment.Select_EType, "IsStop" to 1)
            )
        }
        requireView().findViewById<TextViewAndEditText>(R.id.te_account).setOnClickListener {
            startFragmentResult(
                SelectFragment::class,
                requestAccount,
                bundleOf("Type" to SelectFragment.Select_Account)
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // With no intent there is nothing to read. Each branch below also returns if its expected
        // parcelable is missing, leaving both the field and the stored value unchanged.
        if (data == null) {
            return
        }
        if (requestCode == requestCustom) {
            val bTypeEntity = data.getParcelableExtra<BTypeEntity>("BType") ?: return
            requireView().findViewById<TextViewAndEditText>(R.id.te_customer)
                .setText(bTypeEntity.bFullName)
            // Wraps the entity's ID and full name in a SelectData, the type that initData decodes
            // back under this key.
            encode("Customer", SelectData(bTypeEntity.bTypeID, bTypeEntity.bFullName))
        } else if (requestCode == requestSupplier) {
            val bTypeEntity = data.getParcelableExtra<BTypeEntity>("BType") ?: return
            requireView().findViewById<TextViewAndEditText>(R.id.te_supplier)
                .setText(bTypeEntity.bFullName)
            encode("Supplier", SelectData(bTypeEntity.bTypeID, bTypeEntity.bFullName))
        } else if (requestCode == requestOutWarehouse) {
            // Warehouse pickers return a KTypeEntity under "KType"; it is converted to SelectData
            // the same way as the organization results.
            val kTypeEntity = data.getParcelableExtra<KTypeEntity>("KType") ?: return
            requireView().findViewById<TextViewAndEditText>(R.id.te_out_warehouse)
                .setText(kTypeEntity.kFullName)
            encode("OutWarehouse", SelectData(kTypeEntity.kTypeID, kTypeEntity.kFullName))
        } else if (requestCode == requestInWarehouse) {
            val kTypeEntity = data.getParcelableExtra<KTypeEntity>("KType") ?: return
            requireView().findViewById<TextViewAndEditText>(R.id.te_in_warehouse)
                .setText(kTypeEntity.kFullName)
            encode("InWarehouse", SelectData(kTypeEntity.kTypeID, kTypeEntity.kFullName))
        } else if (requestCode == requestAccount) {
            // The account and EType pickers already return a SelectData under "Data", so it is
            // stored as received.
            val selectData = data.getParcelableExtra<SelectData>("Data") ?: return
            requireView().findViewById<TextViewAndEditText>(R.id.te_account)
                .setText(selectData.name)
            encode("AccountInfo", selectData)
        } else if (requestCode == requestEType) {
            val selectData = data.getParcelableExtra<SelectData>("Data") ?: return
            requireView().findViewById<TextViewAndEditText>(R.id.te_e_type)
                .setText(selectData.name)
            encode("EType", selectData)
        }
    }
}
