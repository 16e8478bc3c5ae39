package com.melmelia.easycrm.ui.print.printer;

/**
 * 打印机信息标示
 */
public class PrinterMsgType {

	//打印机状态变化
	public static final int MESSAGE_STATE_CHANGE = 1;
	//弹出Toast消息
	public static final int MESSAGE_TOAST = 2;
	// 空闲
	public static final int MESSAGE_STATE_NONE = 3;

}
