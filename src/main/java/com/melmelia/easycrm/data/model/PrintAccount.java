/*
 * Serializable holder of one account row for printing; the constructor sets name, total and
 * remarks but leaves ATypeID null.
 */
package com.melmelia.easycrm.data.model;

import java.io.Serializable;

public class PrintAccount implements Serializable {
    public String AFullName;
    public String Total;
    public String ATypeID;
    public String Remarks;

    public PrintAccount(String AFullName, String total, String remarks) {
        this.AFullName = AFullName;
        Total = total;
        Remarks = remarks;
    }

}
