/*
 * Stores and reads Bluetooth printer settings in one private SharedPreferences file named "bt":
 * the chosen device address and name, text charset, whether to print a sequence number, paper
 * width, a location-point multiplier, label alignment mode, barcode height and barcode type.
 * Setters take a caller-supplied Context and write through an Editor with apply(). Most getters
 * instead read through the global EasyCRMApplication.AppContext, and getSharedPreferences with the
 * same name returns the same app-wide file. Each getter supplies a default when its key is absent,
 * for example GB2312, MM58, 1.0f, alignment 1 and height 40. The address and name setters also
 * copy their value into static fields of AppInfo, and isBondPrinter checks the saved address
 * against the adapter's bonded-device list.
 */
package com.melmelia.easycrm.ui.print.printer;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.text.TextUtils;

import com.gprinter.command.LabelCommand;
import com.melmelia.easycrm.EasyCRMApplication;
import com.melmelia.easycrm.ui.print.bluetooth.AppInfo;
import com.melmelia.easycrm.ui.print.bluetooth.BtUtil;

import java.util.Set;

/**
 * Holds no instance state; every member is static, and persistent values live only in the "bt"
 * preferences file plus the AppInfo copies.
 */
public class PrintUtil {
	// 默认保存到该文件中
	private static final String FILENAME = "bt";
	// 默认的蓝牙设备地址键值
	private static final String DEFAULT_BLUETOOTH_DEVICE_ADDRESS = "default_bluetooth_device_address";
	// 默认的蓝牙设备名键值
	private static final String DEFAULT_BLUETOOTH_DEVICE_NAME = "default_bluetooth_device_name";
	// 默认的打印蓝牙字符集
	private static final String DEFAULT_BLUETOOTH_CHARSET = "charset";

	// 打印序号
	private static final String PRINTIndex = "printIndex";

	// 打印尺寸
	private static final String PRINTSIZE = "printSize";

	//设置Barcode高度
	private static final String BARCODE_HEIGHT = "40";

	//设置barcode编码
	private static final String BARCODE_ENCODE = "128";

	/**
	 * 设置默认连接的蓝牙地址
	 */
	public static void setDefaultBluetoothDeviceAddress(Context context,
			String defaultDeviceAddress) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				FILENAME, Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString(DEFAULT_BLUETOOTH_DEVICE_ADDRESS, defaultDeviceAddress);
		// apply() updates the in-memory preferences at once and writes to disk in the background,
		// so a getter called right after this sees the new address.
		apply(editor);
		// Keeps AppInfo.btAddress equal to the value just saved, so readers of that field see the
		// new address without reading preferences.
		AppInfo.btAddress = defaultDeviceAddress;
	}

	/**
	 * 设置默认连接的蓝牙设备名
	 */
	public static void setDefaultBluetoothDeviceName(Context context,
			String defaultDeviceName) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				FILENAME, Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString(DEFAULT_BLUETOOTH_DEVICE_NAME, defaultDeviceName);
		apply(editor);
		AppInfo.btName = defaultDeviceName;
	}

	/**
	 * 判断打印机是否配对；状态：已配对，已选定
	 */
	public static boolean isBondPrinter(Context context,
			BluetoothAdapter bluetoothAdapter) {
		// Returns false first if BtUtil.isOpen rejects the adapter, before the adapter is asked
		// for bonded devices.
		if (!BtUtil.isOpen(bluetoothAdapter)) {
			return false;
		}
		String defaultBluethoothDeviceAddress = getDefaultBluethoothDeviceAddress(context);
		// The getter returns "" when no address was saved, which means no printer is chosen, so
		// the bonded list is not consulted.
		if (TextUtils.isEmpty(defaultBluethoothDeviceAddress)) {
			return false;
		}
		// 获取已绑定的设备列表
		Set<BluetoothDevice> pairedDevices = bluetoothAdapter
				.getBondedDevices();
		// 若通过搜索绑定的设备列表中可以找到打印设备，则返回true
		if (null != pairedDevices && !pairedDevices.isEmpty()) {
			// Linear scan using an exact, case-sensitive String.equals on the address; a saved
			// address that differs from the bonded one only in letter case gives false.
			for (BluetoothDevice device : pairedDevices) {
				String deviceAddress = device.getAddress();
				if (deviceAddress.equals(defaultBluethoothDeviceAddress)) {
					return true;
				}
			}
		}
		// Reached when the bonded set is null, empty, or holds no device with the saved address.
		return false;
	}

	/**
	 * 设置提交修改设置数据
	 */
	public static void apply(Editor editor) {
		// Used by the address and name setters; the other setters call editor.apply() directly,
		// with the same effect.
		editor.apply();
	}

	/**
	 * 得到连接的蓝牙设备地址
	 */
	public static String getDefaultBluethoothDeviceAddress(Context context) {
		return context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
				.getString(DEFAULT_BLUETOOTH_DEVICE_ADDRESS, "");
	}

	/**
	 * Checks only that both an address and a name were saved; it does not consult the Bluetooth
	 * adapter or the bonded list, so it can be true while isBondPrinter is false.
	 */
	public static boolean isBondPrinterIgnoreBluetooth(Context context) {
		return !TextUtils.isEmpty(getDefaultBluethoothDeviceAddress(context))
				&& !TextUtils.isEmpty(getDefaultBluetoothDeviceName(context));
	}

	/**
	 * 得到连接的蓝牙设备名
	 */
	public static String getDefaultBluetoothDeviceName(Context context) {
		return context.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
				.getString(DEFAULT_BLUETOOTH_DEVICE_NAME, "");
	}

	// 字符集gb2312
	public static final String GB2312 = "gb2312";
	// 字符集utf-8
	public static final String UTF8 = "utf-8";
	// 字符集数组
	public static final String[] CODING_ARRAY = new String[] { GB2312, UTF8, };

	/**
	 * 获取默认的打印蓝牙字符集编码
	 */
	public static String getBluetoothCharSet() {
		// Falls back to GB2312 when no charset was saved; the value is one of CODING_ARRAY only if
		// setBluetoothCharSet was given one.
		return EasyCRMApplication.AppContext
				.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
				.getString(DEFAULT_BLUETOOTH_CHARSET,GB2312);
	}

	/**
	 * 设置打印的蓝牙字符集编码
	 */
	public static void setBluetoothCharSet(Context context, String charset) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				FILENAME, Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString(DEFAULT_BLUETOOTH_CHARSET, charset);
		editor.apply();
	}

	/////////////////// 编码结束 spilt line ///////////////////


	/**
	 * 获取默认的打印序号
	 */
	public static boolean getPrintIndex() {
		// Defaults to true, so sequence numbers print until setPrintIndex(context, false) is
		// stored.
		return EasyCRMApplication.AppContext
				.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
				.getBoolean(PRINTIndex,true);
	}

	/**
	 * 设置打印序号
	 */
	public static void setPrintIndex(Context context, boolean printIndex) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				FILENAME, Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putBoolean(PRINTIndex, printIndex);
		editor.apply();
	}

	/////////////////// 打印序号结束 spilt line ///////////////////


	// 打印尺寸58mm
	public static final String MM58 = "58mm";

	// 打印尺寸80mm
	public static final String MM80 = "80mm";

	// 打印尺寸110mm
	public static final String MM110 = "110mm";

	// 打印尺寸数组
	public static final String[] PAPER_WIDTH_ARRAY = new String[] { MM58, MM80,MM110 };

	/**
	 * 获取定位点电位差异倍数
	 */
	public static float getPrinterLocationPointUnit() {
		// The default 1.0f equals LOCATION_POINT_1; otherwise the result is whatever Float was
		// passed to setPrinterLocationPointUnit.
		return EasyCRMApplication.AppContext
				.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
				.getFloat(LOCATION_POINT_UNIT_KEY,1.0f);
	}

	/**
	 * 设置定位点电位差异倍数
	 */
	public static void setPrinterLocationPointUnit(Context context, Float unit) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				FILENAME, Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		// putFloat takes a primitive, so the Float argument is unboxed here, and a null unit
		// throws NullPointerException.
		editor.putFloat(LOCATION_POINT_UNIT_KEY, unit);
		editor.apply();
	}

	/////////////////// 定位点倍数结束 spilt line ///////////////////


	// 标签对齐模式键
	public static final String ALIGN_MODE_KEY = "AlignMode";

	// 标签对齐模式数组
	public static final int[] ALIGN_MODE_ARRAY = new int[] {
			// 标签用定位点实现对齐
			PrintUtil.ALIGN_POSITION,
			// 标签纯用空格实现对齐
			PrintUtil.ALIGN_BLANK, };

	/**
	 * 获取默认的标签纸关键字后值的对齐方式
	 */
	public static int getPrinterAlignMode() {
		// The default 1 is ALIGN_POSITION, so alignment by location point applies until another
		// mode is saved.
		return EasyCRMApplication.AppContext
				.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
				.getInt(ALIGN_MODE_KEY, 1);
	}

	/**
	 * 设置标签纸关键字后值的对齐方式
	 */
	public static void setPrinterAlignMode(Context context, int mode) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				FILENAME, Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putInt(ALIGN_MODE_KEY, mode);
		editor.apply();
	}

	/**
	 * 标签对齐模式 标签纯用关键字后第一个字定位对齐
	 */
	public static final int ALIGN_POSITION = 1;

	/**
	 * 标签对齐模式 标签纯用空格实现对齐
	 */
	public static final int ALIGN_BLANK = 2;

	/**
	 * 将标签对齐模式从int转成String
	 */
	public static String getPrinterAlignModeStr(int mode) {
		String strMode;
		// ALIGN_POSITION and ALIGN_BLANK are compile-time constants, so ALIGN_MODE_ARRAY holds 1
		// and 2 even though it is declared above them; any other int, e.g. 0, maps to the
		// undefined label.
		if (mode == ALIGN_POSITION) {
			strMode = "定位点（需支持ESC指令）";
		} else if (mode == ALIGN_BLANK) {
			strMode = "空格";
		} else {
			strMode = "未定义";
		}
		return strMode;
	}

	/////////////////// 标签对齐方式 spilt line ///////////////////
	
	
	// 定位点电位差异键
	public static final String LOCATION_POINT_UNIT_KEY = "LocationPointUnit";

	// 定位点电位差异数组
	public static final float[] LOCATION_POINT_UNIT_ARRAY = new float[] {
			// 0.5倍程序定位点电位差异
			PrintUtil.LOCATION_POINT_0,
			// 1倍程序定位点电位差异
			PrintUtil.LOCATION_POINT_1,
			// 1.5倍程序定位点电位差异
			PrintUtil.LOCATION_POINT_2, };

	/**
	 * 设置定位点电位差异 (0.5 倍)
	 */
	public static final float LOCATION_POINT_0 = 0.5f;

	/**
	 * 设置定位点电位差异 (1 倍)
	 */
	public static final float LOCATION_POINT_1 = 1;

	/**
	 * 设置定位点电位差异 (1.5 倍)
	 */
	public static final float LOCATION_POINT_2 = 1.5f;

	/**
	 * 将定位点电位差异从float转成String
	 */
	public static String getPrinterLocationPointUnitStr(float unit) {
		String strUnit;
		// Exact == comparison works because 0.5, 1 and 1.5 are exactly representable floats: the
		// default 1.0f from getPrinterLocationPointUnit yields "1倍", while 0.75f falls to the
		// undefined label. LOCATION_POINT_UNIT_ARRAY gets these values despite preceding them, as
		// they are compile-time constants.
		if (unit == LOCATION_POINT_0) {
			strUnit = "0.5倍";
		} else if (unit == LOCATION_POINT_1) {
			strUnit = "1倍";
		} else if (unit == LOCATION_POINT_2) {
			strUnit = "1.5倍";
		} else {
			strUnit = "未定义";
		}
		return strUnit;
	}

	/////////////////// 定位点电位差异 spilt line ///////////////////

	/**
	 * 获取Barcode高度
	 */
	public static int getBarCodeHeight() {
		// The preference key is the string "40" held in BARCODE_HEIGHT, and the default height is
		// the int 40; setBarcodeHeight writes under the same key.
		return EasyCRMApplication.AppContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).getInt(BARCODE_HEIGHT,40);
	}

	/**
	 * 设置Barcode高度
	 */
	public static void setBarcodeHeight(Context context,int height) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				FILENAME, Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putInt(BARCODE_HEIGHT, height);
		editor.apply();
	}

	/**
	 * 打印尺寸
	 */
	public static String getPrintSize() {
		// Defaults to MM58; the result is a free string that matches a PAPER_WIDTH_ARRAY entry
		// only if the setter was given one.
		return EasyCRMApplication.AppContext
				.getSharedPreferences(FILENAME, Context.MODE_PRIVATE)
				.getString(PRINTSIZE,MM58);
	}

	/**
	 * 设置打印尺寸
	 */
	public static void setPrintSize(Context context, String printSize) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				FILENAME, Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		editor.putString(PRINTSIZE, printSize);
		editor.apply();
	}

	/**
	 * 获取Barcode编码
	 */
	public static LabelCommand.BARCODETYPE getBarcodeEncode() {
		// The stored string, under the key "128" held in BARCODE_ENCODE, must be the name of a
		// LabelCommand.BARCODETYPE constant, since Enum.valueOf throws IllegalArgumentException
		// otherwise; with nothing stored, the default is the string form of CODE128.
		return LabelCommand.BARCODETYPE.valueOf(EasyCRMApplication.AppContext.getSharedPreferences(FILENAME, Context.MODE_PRIVATE).getString(BARCODE_ENCODE,String.valueOf(LabelCommand.BARCODETYPE.CODE128)));
	}

	/**
	 * 设置Barcode编码
	 */
	public static void setBarcodeEncode(Context context,String encode) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(
				FILENAME, Context.MODE_PRIVATE);
		Editor editor = sharedPreferences.edit();
		// The string is stored unchecked, and getBarcodeEncode can read it back only if it names a
		// BARCODETYPE constant.
		editor.putString(BARCODE_ENCODE, encode);
		editor.apply();
	}
}
