/*
 * Lists the scanner broadcast configurations returned by PDABroadcastManager, lets the user delete
 * one after confirming, and opens AddPDASettingFragment to add one. The fragment owns configList
 * and the adapter displays that same list, so every change goes through loadConfig, which refills
 * the list from the manager and redraws. Both a deletion and a return from the add screen reload
 * the list from the manager.
 */
package com.melmelia.easycrm.ui.usersetting

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.data.model.PDABroadcastEntity
import com.melmelia.easycrm.databinding.FragmentPdaSettingsBinding
import com.melmelia.easycrm.databinding.ItemPdaSettingsBinding
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.ui.base.PDABroadcastManager
import com.melmelia.easycrm.util.ThrottleOnClickListener

/**
 * PDA设置：列出扫码枪广播配置（内置预设与自定义），可删除，或进入添加页新增
 */
class PDASettingFragment : BaseViewDataBindingFragment<FragmentPdaSettingsBinding>() {

    private val pdaManager by lazy { PDABroadcastManager() }

    /**
     * Owned by the fragment and shared with the adapter. Only its contents are replaced and it is
     * never reassigned, so the adapter keeps seeing it.
     */
    private val configList = mutableListOf<PDABroadcastEntity>()

    /**
     * The adapter's delete callback goes through a confirmation dialog rather than deleting at
     * once.
     */
    private val adapter by lazy { PDASettingAdapter(configList) { showDeleteDialog(it) } }

    override fun getLayoutID(): Int = R.layout.fragment_pda_settings

    override fun initModel() {}

    override fun initView() {
        baseBind.tvBack.setOnClickListener(ThrottleOnClickListener { mActivity.finish() })
        baseBind.tvAdd.setOnClickListener(ThrottleOnClickListener {
            // Started with REQUEST_ADD so that onActivityResult can reload once the add screen
            // closes.
            AddPDASettingFragment.startFragment(this, REQUEST_ADD)
        })
        baseBind.rv.layoutManager = LinearLayoutManager(mContext)
        baseBind.rv.addItemDecoration(DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL))
        baseBind.rv.adapter = adapter
    }

    override fun initData() {
        loadConfig()
    }

    private fun loadConfig() {
        // Clearing before adding keeps a reload from duplicating entries; notifyDataSetChanged is
        // needed because the list changes in place.
        configList.clear()
        configList.addAll(pdaManager.getPDAConfig())
        adapter.notifyDataSetChanged()
    }

    private fun showDeleteDialog(entity: PDABroadcastEntity) {
        AlertDialog.Builder(mContext)
            .setTitle("提示")
            .setMessage("确定删除“${entity.alias}”吗？")
            .setNegativeButton("取消", null)
            .setPositiveButton("删除") { _, _ ->
                pdaManager.removePDAConfig(entity)
                // Reloaded after removal, so the rows shown are re-read from the manager rather
                // than patched locally.
                loadConfig()
            }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The add screen closes without a result, so the list is reloaded whatever came back.
        if (requestCode == REQUEST_ADD) {
            loadConfig()
        }
    }

    private class PDASettingAdapter(
        private val data: List<PDABroadcastEntity>,
        private val onDelete: (PDABroadcastEntity) -> Unit
    ) : RecyclerView.Adapter<PDASettingAdapter.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                ItemPdaSettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val entity = data[position]
            holder.binding.tvAlias.text = entity.alias
            holder.binding.tvAction.text = "广播：${entity.action}\n字段：${entity.filter}"
            // Set on every bind, so a recycled holder's delete button refers to the entity now at
            // its position.
            holder.binding.llDel.setOnClickListener { onDelete(entity) }
        }

        override fun getItemCount(): Int = data.size

        class ViewHolder(val binding: ItemPdaSettingsBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        private const val REQUEST_ADD = 100

        @JvmStatic
        fun startFragment(fragment: Fragment) {
            val intent = Intent(fragment.requireContext(), ContainerActivity::class.java)
            intent.putExtra("fragment", PDASettingFragment::class.java.name)
            // An empty bundle keeps the same extras layout as the other screens that launch
            // ContainerActivity.
            intent.putExtra("bundle", Bundle())
            fragment.startActivity(intent)
        }
    }
}
