package com.melmelia.easycrm.ui.print.printcmd;

import java.util.List;

/**
 * Returns command chunks in send order; Print, Print2 and Print3 ignore printType.
 */
public interface PrintDataMaker {

    /**
     * 设置 printData打印数据
     * @param printType
     * @return  {@code  List<byte[]>}
     */
    List<byte[]> getPrintData(int printType);

}
