/*
 * Lets the user pick a Bluetooth printer: it asks for location and Bluetooth permissions, turns
 * the adapter on or off from sb, scans for nearby devices and lists the named ones in rv through
 * BlueToothAdapter. A BroadcastReceiver registered in onStart and removed in onStop drives the
 * flow. A state change to on starts a scan, discovery start and finish show and hide pb, and each
 * found device is appended to the list. Tapping a row asks for confirmation, then either stores an
 * already bonded device as the default printer through PrintUtil or starts bonding by reflection,
 * and most steps also write to BuglyLog.
 */
package com.melmelia.easycrm.ui.print

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.melmelia.easycrm.R
import com.melmelia.easycrm.ui.base.BaseFragment
import com.melmelia.easycrm.ui.print.bluetooth.BtUtil
import com.melmelia.easycrm.ui.print.printer.PrintQueue
import com.melmelia.easycrm.ui.print.printer.PrintUtil
import com.melmelia.easycrm.util.BuglyManager
import com.melmelia.easycrm.util.snack
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.recyclerview.MultiItemTypeAdapter
import com.melmelia.modulebase.permission.PermissionUtils
import com.tencent.bugly.crashreport.BuglyLog
import kotlinx.android.synthetic.main.fragment_blue_tooth_setting.*

class BlueToothSettingFragment : BaseFragment() {
    /**
     * 获取默认的蓝牙适配器
     */
    private val bluetoothAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // Created once on first use and shared by every handler below; LazyThreadSafetyMode.NONE
        // skips locking, so it relies on all reads happening on one thread.
        BluetoothAdapter.getDefaultAdapter()
    }

    // Created in initData. initEvent and the receiver callbacks use it, and the receiver is only
    // registered in onStart, which follows onViewCreated.
    private lateinit var mAdapterAble: BlueToothAdapter
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_blue_tooth_setting, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        BuglyLog.e("蓝牙问题测试", "onViewCreated")

        // initData must run before initEvent, because initEvent attaches the item click listener
        // to mAdapterAble, which initData creates.
        initData()
        initEvent()
    }

    override fun onDestroy() {
        super.onDestroy()
        BuglyLog.e("蓝牙问题测试", "onViewCreated")
        BuglyManager.send("蓝牙问题测试上传")
    }

    private fun initData() {
        val permissions = listOf<String>(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.BLUETOOTH,
        )
        BuglyLog.e(
            "蓝牙问题测试",
            "isAllGranted  ${PermissionUtils.isAllGranted(requireContext(), permissions)}"
        )

        // The first lambda runs when the permissions are granted and the second when they are
        // refused. sb's listener only acts when the requested state differs from what
        // BtUtil.isOpen reports. Setting isChecked here to match that state therefore never sends
        // an enable request or disables the adapter, whether or not initEvent has attached the
        // listener yet.
        PermissionUtils.withPermissions(
            this,
            permissions,
            "使用蓝牙打印相关功能需要开启位置权限",
            {
                if (BtUtil.isOpen(bluetoothAdapter)) {
                    sb.isChecked = true
                    pb.visibility = View.VISIBLE
                    searchDeviceOrOpenBluetooth()
                } else {
                    sb.isChecked = false
                }
            },
            {
                snack("使用蓝牙打印相关功能需要开启位置权限，请开启相关权限")
            }
        )

        // The list starts empty; rows are added only by btFoundDevice and removed only by clear()
        // when Bluetooth turns off.
        mAdapterAble = BlueToothAdapter(requireContext(), ArrayList())
        rv.layoutManager = LinearLayoutManager(requireContext())
        rv.adapter = mAdapterAble
        rv.addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                DividerItemDecoration.VERTICAL
            )
        )
    }

    private fun initEvent() {
        tv_back.setOnClickListener {
            activity?.finish()
        }
        tv_refresh.setOnClickListener {
            BuglyLog.e("蓝牙问题测试", "tv_refresh")
            searchDeviceOrOpenBluetooth()
        }
        // Checking shows the system enable request (code 1000, handled in onActivityResult) only
        // when Bluetooth is off. Unchecking stops any scan and disables the adapter, and the
        // resulting STATE_OFF broadcast empties the list in btStatusChanged.
        sb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                if (!BtUtil.isOpen(bluetoothAdapter)) {
                    val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivityForResult(intent, 1000)
                }
            } else {
                if (BtUtil.isOpen(bluetoothAdapter)) {
                    BtUtil.cancelDiscovery(bluetoothAdapter)
                    bluetoothAdapter.disable()
                }
            }
        }
        mAdapterAble.setOnItemClickListener(object : MultiItemTypeAdapter.OnItemClickListener {
            override fun onItemClick(
                view: View?,
                holder: RecyclerView.ViewHolder?,
                position: Int
            ) {
                connect(position)
            }

            override fun onItemLongClick(
                view: View?,
                holder: RecyclerView.ViewHolder?,
                position: Int
            ): Boolean {
                return false
            }

        })
    }

    override fun onStart() {
        super.onStart()
        BuglyLog.e("蓝牙问题测试", "onStart")

        // Paired with the unregister call in onStop, so broadcasts reach this screen only while it
        // is started.
        BtUtil.registerBluetoothReceiver(mBtReceiver, activity as Activity)
    }

    override fun onStop() {
        super.onStop()
        BuglyLog.e("蓝牙问题测试", "onStop")

        BtUtil.unregisterBluetoothReceiver(mBtReceiver, activity as Activity)
        // Stops a running scan so it does not keep going after the screen is hidden.
        BtUtil.cancelDiscovery(bluetoothAdapter)
    }

    private val mBtReceiver = object : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent?) {
            // Null intents and empty actions are dropped. ACTION_PAIRING_REQUEST is matched but
            // does nothing, and any other action matches no branch.
            if (intent == null) {
                return
            }
            val action = intent.action
            if (TextUtils.isEmpty(action)) {
                return
            }

            BuglyLog.e("蓝牙问题测试", "action  $action")

            when (action) {
                BluetoothAdapter.ACTION_STATE_CHANGED -> {
                    btStatusChanged(intent)
                }
                BluetoothDevice.ACTION_FOUND -> {
                    btFoundDevice(intent)
                }
                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> {
                    btStartDiscovery(intent)
                }
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> {
                    btFinishDiscovery(intent)
                }
                BluetoothDevice.ACTION_PAIRING_REQUEST -> {
                }
                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    btBondStatusChange(intent)
                }
            }
        }
    }

    private fun btStartDiscovery(intent: Intent) {
        Log.i("TAG", "btStartDiscovery")
        pb.visibility = View.VISIBLE
        BuglyLog.e("蓝牙问题测试", "btStartDiscovery")
    }

    private fun btFinishDiscovery(intent: Intent) {
        Log.i("TAG", "btFinishDiscovery")
        pb?.visibility = View.GONE
        BuglyLog.e("蓝牙问题测试", "btFinishDiscovery")
    }

    private fun btBondStatusChange(intent: Intent) {
        Log.i("TAG", "btBondStatusChange")
        BuglyLog.e("蓝牙问题测试", "btBondStatusChange")
        // The bond state is read from the device carried in EXTRA_DEVICE and is only logged.
        // Finishing a bond therefore does not call connectBlt, and the user has to tap the device
        // again to store it as the printer.
        val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        val state = device?.bondState
        if (state != null) {
            when (state) {
                BluetoothDevice.BOND_BONDING -> {
                    Log.d("TAG", "正在配对......")
                    BuglyLog.e("蓝牙问题测试", "正在配对")
                }
                BluetoothDevice.BOND_BONDED -> {
                    Log.d("TAG", "完成配对")
                    BuglyLog.e("蓝牙问题测试", "完成配对")
                }
                BluetoothDevice.BOND_NONE -> {
                    BuglyLog.e("蓝牙问题测试", "取消配对/未配对")
                }
                else -> {
                }
            }
        }
    }

    private fun connectBlt(bluetoothDevice: BluetoothDevice) {

        if (mAdapterAble != null) {
            // Marks the row with this address as connected, then saves the address and name as the
            // default printer through PrintUtil using the application context.
            mAdapterAble.setConnectedDeviceAddress(bluetoothDevice.address)
        }
        PrintUtil.setDefaultBluetoothDeviceAddress(
            activity?.applicationContext,
            bluetoothDevice.address
        )
        PrintUtil.setDefaultBluetoothDeviceName(activity?.applicationContext, bluetoothDevice.name)

    }

    private fun btStatusChanged(intent: Intent) {
        Log.i("TAG", "btStatusChanged")
        BuglyLog.e("蓝牙问题测试", "btStatusChanged")

        // The current adapter state is read, and only STATE_OFF and STATE_ON act on it; turning-on
        // and turning-off broadcasts fall through both checks. Off stops discovery and empties the
        // list, while on starts a fresh scan.
        if (bluetoothAdapter.state == BluetoothAdapter.STATE_OFF) {
            BtUtil.cancelDiscovery(bluetoothAdapter)
            mAdapterAble.clear()
        }
        if (bluetoothAdapter.state == BluetoothAdapter.STATE_ON) {
            searchDeviceOrOpenBluetooth()
        }
    }

    fun btFoundDevice(intent: Intent) {
        Log.i("TAG", "btFoundDevice")
        BuglyLog.e("蓝牙问题测试", "btFoundDevice")

        val BTDevice = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
        val adapter = bluetoothAdapter
        if (adapter != null) {
            // Devices whose name is null or empty are skipped, so unnamed devices never appear in
            // the list.
            if (BTDevice != null && !BTDevice.name.isNullOrEmpty()) {
                Log.i("TAG", "device:" + BTDevice.getName())
                BuglyLog.e("蓝牙问题测试", "device:" + BTDevice.getName())

                mAdapterAble.addDevices(BTDevice)
            }
        }
    }

    private fun searchDeviceOrOpenBluetooth() {
        if (BtUtil.isOpen(bluetoothAdapter)) {
            // The isDiscovering check stops a second call, such as onActivityResult and the
            // STATE_ON broadcast arriving close together, from restarting a running scan. When
            // BtUtil.isOpen reports the adapter closed, nothing happens.
            if (!bluetoothAdapter.isDiscovering) {
                BtUtil.searchDevices(bluetoothAdapter)
                BuglyLog.e("蓝牙问题测试", "searchDeviceOrOpenBluetooth")
            }
        }
    }

    private fun connect(position: Int) {
        if (mAdapterAble == null) {
            return
        }
        // position is the tapped row, so this is the device shown there; its name fills the dialog
        // title.
        val data: BluetoothDevice = mAdapterAble.getItem(position)
        AlertDialog.Builder(activity)
            .setTitle("绑定${data.getName()}?")
            .setMessage("点击确认绑定蓝牙设备")
            .setNegativeButton(
                "取消"
            ) { dialog, which -> dialog.dismiss() }
            .setPositiveButton("确认") { paramDialogInterface, paramInt ->
                try {
                    // Any scan is stopped before the device is stored or bonding starts.
                    BtUtil.cancelDiscovery(bluetoothAdapter)
                    // A bonded device becomes the default printer at once. Any other bond state
                    // calls BluetoothDevice.createBond through reflection, which only starts
                    // pairing; its progress arrives later in btBondStatusChange.
                    when (data.bondState) {
                        BluetoothDevice.BOND_BONDED -> connectBlt(data)
                        else -> {
                            val BLUETOOTH_DEVICE =
                                BluetoothDevice::class.java
                            val BLUETOOTH_DEVICE_CREATEBOND =
                                BLUETOOTH_DEVICE.getMethod("createBond")
                            BLUETOOTH_DEVICE_CREATEBOND.invoke(data)
                        }
                    }
                    // Runs after either branch, so every confirmed tap asks PrintQueue to
                    // disconnect.
                    PrintQueue.getQueue(activity?.applicationContext).disconnect()
                    data.name
                } catch (e: Exception) {
                    // Any exception, including a reflection failure, overwrites the stored default
                    // address and name with empty strings and shows a retry toast.
                    e.printStackTrace()
                    PrintUtil.setDefaultBluetoothDeviceAddress(
                        activity?.applicationContext,
                        ""
                    )
                    PrintUtil.setDefaultBluetoothDeviceName(
                        activity?.applicationContext ?: null,
                        ""
                    )
                    toast("蓝牙绑定失败,请重试")
                }
            }
            .create()
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the user refused, the switch is turned back off and searchDeviceOrOpenBluetooth
        // finds Bluetooth still off and does nothing.
        if (requestCode == 1000) {
            if (resultCode != Activity.RESULT_OK) {
                sb.isChecked = false
            }
            // After a successful result, this call does nothing if BtUtil.isOpen does not yet
            // report the adapter open. In that case the STATE_ON broadcast handled in
            // btStatusChanged starts the scan instead.
            searchDeviceOrOpenBluetooth()
        }
    }
}
