/*
 * Offers four permission categories for one role and opens MenuPermissionsContentFragment for the
 * chosen one. It passes a Type of 1 to 4 together with the role ID that this fragment received in
 * its own arguments.
 */
package com.melmelia.easycrm.ui.role.menu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import com.melmelia.easycrm.R
import com.melmelia.easycrm.ui.base.BaseFragment

class MenuPermissionsListFragment : BaseFragment() {
    /**
     * This is filled in onViewCreated before any click listener exists, so jumpDetail never sees
     * the default 0 unless the argument itself is 0.
     */
    private var roleID = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_menu_permissions_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws when the fragment has no arguments bundle; a bundle without RoleID gives
        // 0.
        roleID = arguments?.getInt("RoleID")!!
        initEvent()
    }

    private fun initEvent() {
        requireView().findViewById<TextView>(R.id.tv_back).setOnClickListener {
            activity?.finish()
        }
        // Each row's Type number matches a title chosen in the content fragment's initData.
        requireView().findViewById<RelativeLayout>(R.id.rl_order).setOnClickListener {
            jumpDetail(1)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_report).setOnClickListener {
            jumpDetail(2)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_info).setOnClickListener {
            jumpDetail(3)
        }
        requireView().findViewById<RelativeLayout>(R.id.rl_other).setOnClickListener {
            jumpDetail(4)
        }
    }

    /**
     * The bundle keys must match the "Type" and "RoleID" names that the content fragment reads.
     */
    private fun jumpDetail(type: Int) {
        startFragment(
            MenuPermissionsContentFragment::class,
            bundleOf("Type" to type, "RoleID" to roleID)
        )
    }
}
