/*
 * Lists Bluetooth devices in a RecyclerView-style list and marks a bonded device as connected when
 * its address matches a stored address. New devices from addDevices are added only once. The list
 * is then reordered so that bonded devices come before unbonded ones, and each group keeps its
 * arrival order before the list refreshes. The connected address starts from PrintUtil's saved
 * default, and setConnectedDeviceAddress replaces it and refreshes the list.
 */
package com.melmelia.easycrm.ui.print

import android.bluetooth.BluetoothDevice
import android.content.Context
import com.melmelia.easycrm.R
import com.melmelia.easycrm.ui.print.printer.PrintUtil
import com.melmelia.easycrm.view.recyclerview.CommonAdapter
import com.melmelia.easycrm.view.recyclerview.ViewHolder

class BlueToothAdapter(
    context: Context,
    private var mDevices: ArrayList<BluetoothDevice>
) : CommonAdapter<BluetoothDevice>(context, R.layout.item_blue_tooth, mDevices) {

    private var showStatus = true

    /**
     * Read once at construction; convert compares it to each device address by exact string
     * equality.
     */
    private var mConnectedDeviceAddress: String = PrintUtil.getDefaultBluethoothDeviceAddress(mContext)

    override fun convert(holder: ViewHolder, t: BluetoothDevice, position: Int) {
        var device = mDevices[position]
        // A null name and an empty name both fall back to the same label.
        val deviceName = if (device.name == null) "未知设备" else device.name
        holder.setText(R.id.tv_deviceName, if (!deviceName.isNullOrEmpty()) deviceName else "未知设备")
        val deviceAddress = if (device.address == null) "未知地址" else device.address
        // Status text shows only for a bonded device whose address equals the connected address;
        // otherwise it is set to empty, so a recycled row drops its old text.
        holder.setText(
            R.id.tv_status,
            if (device.bondState == BluetoothDevice.BOND_BONDED && deviceAddress == mConnectedDeviceAddress) "已连接" else ""
        )
    }

    fun notifyData() {
        if (mDevices.isNotEmpty()) {
            // sortByBond reorders this same list in place and returns it.
            mDevices = sortByBond(mDevices)
        }
        notifyDataSetChanged()
    }

    private fun sortByBond(mDevices: ArrayList<BluetoothDevice>): ArrayList<BluetoothDevice> {
        if (mDevices.size < 2) {
            return mDevices
        }
        var bondList = ArrayList<BluetoothDevice>()
        var noBondList = ArrayList<BluetoothDevice>()
        // Stable partition: for example, [A unbonded, B bonded, C unbonded] becomes [B, A, C].
        for (i in 0 until mDevices.size) {
            var device = mDevices.get(i)
            if (device.bondState == BluetoothDevice.BOND_BONDED) {
                bondList.add(device)
            } else {
                noBondList.add(device)
            }
        }
        mDevices.clear()
        mDevices.addAll(bondList)
        mDevices.addAll(noBondList)
        bondList.clear()
        noBondList.clear()
        return mDevices
    }

    fun addDevices(device: BluetoothDevice) {
        // A device already present by equals is ignored, and no refresh happens.
        if (!mDevices.contains(device)) {
            mDevices.add(device)
            notifyData()
        }
    }

    fun clear() {
        mDevices.clear()
        notifyDataSetChanged()
    }

    fun setConnectedDeviceAddress(macAddress: String) {
        this.mConnectedDeviceAddress = macAddress
        notifyData()
    }

    fun getItem(position: Int): BluetoothDevice {
        // Positions follow the sorted order, the same order convert displays.
        return mDevices[position]
    }
}
