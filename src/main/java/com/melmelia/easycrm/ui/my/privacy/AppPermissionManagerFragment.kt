/*
 * Shows a list of permission groups, each with a title, a description and a granted or not-granted
 * label, and lets the user request any group that is not yet granted. The fragment builds the
 * entries once, when its view is set up, and hands them to a ListAdapter. A tap on a row goes back
 * to the fragment through a callback field on the adapter. On a grant, the fragment sets that
 * entry's status itself and asks the adapter to redraw only that row.
 */
package com.melmelia.easycrm.ui.my.privacy

import android.Manifest
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.melmelia.easycrm.R
import com.melmelia.easycrm.databinding.FragmentAppPermissionManagerBinding
import com.melmelia.easycrm.databinding.ItemPermissionManagerBinding
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.modulebase.permission.PermissionUtils
import com.melmelia.modulebase.toast.ToastUtils

class AppPermissionManagerFragment : BaseViewDataBindingFragment<FragmentAppPermissionManagerBinding>() {

    companion object {
        /**
         * Its fields are mutable because the click handler sets status on the same object the
         * adapter holds; permission is the group requested as one unit.
         */
        data class PermissionManagerEntity(
            var title: String,
            var status: Boolean,
            var permission: List<String>,
            var des: String
        )
    }

    /**
     * Lazy, so the adapter is first created when initEvent sets its listener, before the
     * RecyclerView receives it.
     */
    private val adapter: PermissionManagerAdapter by lazy {
        PermissionManagerAdapter()
    }

    override fun getLayoutID(): Int = R.layout.fragment_app_permission_manager

    override fun initView() {
        // Runs before the RecyclerView is wired, so the adapter already has its listener and list
        // when it is attached.
        initEvent()
        baseBind.rv.let {
            it.layoutManager = LinearLayoutManager(mContext)
            it.adapter = adapter
        }
    }

    private fun initEvent() {
        baseBind.tvBack.setOnClickListener(ThrottleOnClickListener {
            mActivity.finish()
        })

        // Only rows whose status is false start a request; taps on granted rows do nothing.
        adapter.onItemClickListener = { it, position ->
            if (!it.status) {
                PermissionUtils.withPermissions(
                    this@AppPermissionManagerFragment,
                    it.permission,
                    "APP运行需要以下权限",
                    {
                        // The entry is changed in place and no new list is submitted, so
                        // ListAdapter cannot see the change; notifyItemChanged is what makes the
                        // row rebind and show the new label.
                        it.status = true
                        adapter.notifyItemChanged(position)
                    },
                    {
                        ToastUtils.show("未获取到权限", mContext)
                    }
                )
            }
        }

        // Each status is a snapshot taken here. A permission granted or revoked elsewhere, for
        // example in system settings, shows up only when this list is rebuilt.
        adapter.submitList(buildPermissionData())
    }

    private fun buildPermissionData(): List<PermissionManagerEntity> {
        // Each entry checks the same list it would request, so a row counts as granted only when
        // every permission in its group is granted. For a group of two with one granted,
        // isAllGranted is false and the row stays tappable.
        return listOf(
            PermissionManagerEntity(
                "访问SD卡、照片、媒体内容等文件",
                PermissionUtils.isAllGranted(
                    mContext,
                    listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ),
                listOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                "此权限允许app将数据存入或读取，以保证一些基础功能的使用，如读取、上传图片、APP日志文件等"
            ),
            PermissionManagerEntity(
                "访问手机位置信息",
                PermissionUtils.isAllGranted(
                    mContext,
                    listOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_NETWORK_STATE,
                    )
                ),
                listOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_NETWORK_STATE,
                ),
                "当需要搜索附件硬件设备、蓝牙设备时，需要访问设备位置信息"
            ),
            PermissionManagerEntity(
                "相机权限",
                PermissionUtils.isAllGranted(
                    mContext,
                    listOf(
                        Manifest.permission.CAMERA
                    )
                ),
                listOf(
                    Manifest.permission.CAMERA
                ),
                "权限用于门头拍照、个人信息、商品图片拍照等功能模块块"
            ),
            PermissionManagerEntity(
                "设备蓝牙状态",
                PermissionUtils.isAllGranted(
                    mContext,
                    listOf(
                        Manifest.permission.BLUETOOTH,
                        Manifest.permission.BLUETOOTH_ADMIN
                    )
                ),
                listOf(
                    Manifest.permission.BLUETOOTH,
                    Manifest.permission.BLUETOOTH_ADMIN
                ),
                "当需要外置硬件设备如便携式蓝牙打印机、蓝牙配网等功能时，需授权蓝牙权限"
            ),
            PermissionManagerEntity(
                "存储权限",
                PermissionUtils.isAllGranted(
                    mContext,
                    listOf(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ),
                listOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ),
                "用于存储账套、用户配置调整等功能"
            ),
            PermissionManagerEntity(
                "APP自启动和关联启动",
                PermissionUtils.isAllGranted(
                    mContext,
                    listOf(
                        Manifest.permission.RECEIVE_BOOT_COMPLETED,
                    )
                ),
                listOf(
                    Manifest.permission.RECEIVE_BOOT_COMPLETED,
                ),
                "为了使您能够正常使用我们的产品或服务，我们可能根据特定业务场景自行启动或自行启动第三方应用。例如，当您使用示例应用“分享”功能时，QQ、微信等第三方应用将可能唤醒自行启动；当您使用APP涉及到“系统”功能时，通讯录、拨号界面、相机、图库、设置页等第三方应用将可能关联自行启动。"
            )
        )
    }

    /**
     * Draws the entries and forwards row taps to onItemClickListener along with the tapped
     * position.
     */
    class PermissionManagerAdapter :
        ListAdapter<PermissionManagerEntity, PermissionManagerAdapter.ViewHolder>(DIFF_CALLBACK) {

        companion object {
            private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<PermissionManagerEntity>() {
                override fun areItemsTheSame(
                    oldItem: PermissionManagerEntity,
                    newItem: PermissionManagerEntity
                ): Boolean {
                    // Both checks compare only status. Any two entries with equal status, such as
                    // two ungranted rows with different titles, count as the same item with the
                    // same contents.
                    return oldItem.status == newItem.status
                }

                override fun areContentsTheSame(
                    oldItem: PermissionManagerEntity,
                    newItem: PermissionManagerEntity
                ): Boolean {
                    return oldItem.status == newItem.status
                }
            }
        }

        /**
         * Defaults to a no-op, so bind can call it before the fragment assigns the real handler.
         */
        var onItemClickListener: (PermissionManagerEntity, Int) -> Unit = { _, _ -> }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            // attachToParent is false because the RecyclerView adds the row view itself.
            val binding = ItemPermissionManagerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Passes along whichever listener the adapter holds when the row is bound.
            holder.bind(getItem(position), onItemClickListener)
        }

        class ViewHolder(val binding: ItemPermissionManagerBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(
                item: PermissionManagerEntity,
                onItemClickListener: (PermissionManagerEntity, Int) -> Unit
            ) {
                binding.apply {
                    // Chooses the label from status alone; other text comes straight from the
                    // entry.
                    tvStatus.text = if (item.status) "已授权" else "未授权"
                    tvTitle.text = item.title
                    tvDes.text = item.des

                    root.setOnClickListener {
                        // The position is read when the click happens, not at bind time, so it
                        // follows later moves of the row. It can be RecyclerView.NO_POSITION if
                        // the holder is no longer bound.
                        onItemClickListener.invoke(item, adapterPosition)
                    }
                }
            }
        }
    }
}
