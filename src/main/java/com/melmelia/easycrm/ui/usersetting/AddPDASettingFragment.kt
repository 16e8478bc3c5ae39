/*
 * Collects an alias, a broadcast action and a field filter for a PDA broadcast, then stores them
 * through PDABroadcastManager. Save checks the three inputs in order and rejects an entry the
 * manager already contains. Otherwise it adds the entry and closes the hosting activity. Back
 * closes the activity without saving. startFragment opens this fragment inside ContainerActivity,
 * passing its class name, so the caller gets a result under its request code.
 */
package com.melmelia.easycrm.ui.usersetting

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PDABroadcastEntity
import com.melmelia.easycrm.databinding.FragmentAddPdaSettingsBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.base.PDABroadcastManager
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.modulebase.toast.ToastUtils
import kotlin.jvm.JvmStatic

class AddPDASettingFragment : BaseViewDataBindingFragment<FragmentAddPdaSettingsBinding>() {

    private fun getAlias() = baseBind.tePdaAlias.text

    private fun getAction() = baseBind.tePdaAction.text

    private fun getFilter() = baseBind.tePdaFilter.text

    /**
     * Created on first access, which happens only in saveSetting, so a visit that never saves does
     * not build the manager.
     */
    private val pdaManager by lazy { PDABroadcastManager() }

    override fun initData() {

    }

    override fun initModel() {}

    override fun initView() {
        onClick()
    }

    private fun onClick() {
        baseBind.tvBack.setOnClickListener(ThrottleOnClickListener {
            mActivity.finish()
        })
        baseBind.tvSave.setOnClickListener(ThrottleOnClickListener { saveSetting() })
    }

    private fun saveSetting() {
        // Each check returns on failure, so one click shows at most one toast, for the first empty
        // field.
        if (getAlias().isEmpty()) {
            ToastUtils.show("名称不能为空", mContext, 2)
            return
        }
        if (getAction().isEmpty()) {
            ToastUtils.show("广播不能为空", mContext, 2)
            return
        }
        if (getFilter().isEmpty()) {
            ToastUtils.show("字段不能为空", mContext, 2)
            return
        }

        val entity = PDABroadcastEntity(getAlias(), getAction(), getFilter())
        // On a duplicate the screen stays open, so the user can change the values and save again.
        if (pdaManager.contains(entity)) {
            ToastUtils.show("该配置已存在", mContext, 2)
            return
        }

        pdaManager.addPDAConfig(entity)
        mActivity.finish()
    }

    override fun getLayoutID(): Int = R.layout.fragment_add_pda_settings

    companion object {
        @JvmStatic
        fun startFragment(fragment: Fragment, requestCode: Int) {
            val intent = Intent(fragment.requireContext(), ContainerActivity::class.java)
            // Passes the fragment's class name and an empty bundle, since this screen takes no
            // arguments.
            intent.putExtra("fragment", AddPDASettingFragment::class.java.name)
            intent.putExtra("bundle", Bundle())

            fragment.startActivityForResult(intent, requestCode)
        }
    }

}
