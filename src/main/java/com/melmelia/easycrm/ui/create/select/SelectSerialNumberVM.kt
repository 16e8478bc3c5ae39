/*
 * Holds the serial-number picking state for an order line. Scanned barcodes are added to
 * snManCodeList after a duplicate check, then checkSnManCode sends all of them to the server in
 * one request. For PDD the reply must contain every selected serial. For other types, any returned
 * serial is a problem and its row is flagged. Results go out through LiveData signals:
 * snManCodeState means redraw the list, snManCodeCheckState means the check passed, existSnManCode
 * covers a PDD failure, and tips carries messages. pTypeID, kTypeID, vchType and disassemblyType
 * must be set before adding or checking, because they go into the entries and the request.
 */
package com.melmelia.easycrm.ui.create.select

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.melmelia.easycrm.data.model.CPPCheckSnManCodeIn
import com.melmelia.easycrm.data.model.CPPSnManCodeEntity
import com.melmelia.easycrm.data.model.CPPSnManCodeListRv
import com.melmelia.easycrm.data.model.CPPSnManCodeRv
import com.melmelia.easycrm.data.model.OrderType
import com.melmelia.easycrm.data.model.SNDataModel
import com.melmelia.easycrm.ui.base.BaseViewModel
import com.melmelia.easycrm.ui.create.OrderTypeUtils
import com.melmelia.modulebase.utils.LiveDataUtils
import java.util.concurrent.CancellationException
import kotlinx.coroutines.launch

class SelectSerialNumberVM : BaseViewModel() {

    val pTypeName: MutableLiveData<String> = MutableLiveData()
    val kTypeName: MutableLiveData<String> = MutableLiveData()
    val pTypeNum: MutableLiveData<Double> = MutableLiveData()
    val strictSerialNumber: MutableLiveData<Boolean> = MutableLiveData()
    val snManCodeState: MutableLiveData<Int> = MutableLiveData()
    val snManCodeCheckState: MutableLiveData<Int> = MutableLiveData()

    var barcode: String = ""
    var pTypeID: String = ""
    var kTypeID: String = ""
    var goodBatchID: String = ""
    var vchType: Int = 0
    var disassemblyType: Int = 0
    var goodOrderID: Int = 0

    val snManCodeList: MutableList<SelectSerialNumberAdapter.SnManCodeUI> = mutableListOf()

    var tips: MutableLiveData<String> = MutableLiveData()
    var existSnManCode: MutableLiveData<Int> = MutableLiveData()

    fun checkSnManCode() {
        loading.value = true
        viewModelScope.launch {
            // The try expression gives back either the response or the caught exception, so one
            // when handles success and failure.
            when (val res = try {
                network.checkSnManCode(buildRequest())
            } catch (e: Exception) {
                e
            }) {
                is CPPSnManCodeListRv -> {
                    if (res.listData?.isNotEmpty() == true) {
                        // Outside PDD, each returned serial marks the matching selected row
                        // invalid. For example, if A and B are selected and A comes back, only A
                        // turns red.
                        if (vchType != OrderType.PDD.id) {
                            res.listData?.forEach { rv1 ->
                                snManCodeList.forEach { rv2 ->
                                    if (rv2.entity.snNo == rv1.snNo) rv2.isValid = false
                                }
                            }
                        }

                        LiveDataUtils.update(snManCodeState)

                        if (vchType == OrderType.PDD.id) {
                            // If A and B are selected and only A comes back, B is missing and
                            // existSnManCode fires. If both come back, the check passes.
                            if (!contains(res.listData!!)) {
                                LiveDataUtils.update(existSnManCode)
                            }else {
                                LiveDataUtils.update(snManCodeCheckState)
                            }
                        } else {
                            // A sale order gets the not-in-stock message, and every other type
                            // gets the duplicated-in-stock one.
                            var msg = if (OrderTypeUtils.isSaleOrder(vchType, disassemblyType)) "序列号在库存中不存在" else "序列号在库存中重复"
                            tips.value = msg
                        }

                    } else {
                        // A null or empty reply passes for non-PDD types. For PDD it means none of
                        // the serials were found.
                        if (vchType == OrderType.PDD.id) {
                            LiveDataUtils.update(existSnManCode)
                        } else {
                            LiveDataUtils.update(snManCodeCheckState)
                        }
                    }
                }
                is Exception -> {
                    // A cancelled coroutine, for example when the screen closes, shows no message.
                    if (res !is CancellationException) {
                        tips.value = res.message ?: ""
                    }
                }
            }
            // Both branches catch their errors, so the spinner is cleared after success and after
            // failure alike.
            loading.value = false
        }
    }

    private fun buildRequest(): CPPCheckSnManCodeIn {

        // PDD always asks for a repeat check, and other types only when they count as purchase
        // orders.
        val isCheckRepeat = if (vchType == OrderType.PDD.id) true else OrderTypeUtils.isPurchaseOrder(vchType, disassemblyType)
        val billBillType = if (vchType == OrderType.PDD.id) 1 else 0

        // Every entry is sent with the current pTypeID, not the pTypeID stored in its SNDataModel.
        val listData = snManCodeList.map { CPPSnManCodeEntity(it.entity.snNo, pTypeID) }
        return CPPCheckSnManCodeIn(isCheckRepeat, billBillType, kTypeID, listData)
    }

    fun checkSerialNum(barcode: String) {
        // While strictSerialNumber has no value, a scanned barcode is dropped without a message.
        when (strictSerialNumber.value) {
            true -> checkSerialNumRepeat(barcode)
            false -> checkSerialNumRepeat(barcode)
            else -> {}
        }
    }

    private fun checkSerialNumRepeat(barcode: String) {
        if (snManCodeList.isEmpty()) {
            addSerialNum(barcode)
        } else if (contains(barcode)) {
            tips.value = "序列号重复"
        } else {
            addSerialNum(barcode)
        }
    }

    /**
     * This is a linear scan, so each add costs O(n) in the number of selected serials.
     */
    private fun contains(barcode: String): Boolean {
        for (multipleSerialNumber in snManCodeList) {
            if (multipleSerialNumber.entity.snNo == barcode) return true
        }
        return false
    }

    // True when every selected serial number appears in the given list
    private fun contains(mutableList: List<CPPSnManCodeRv>): Boolean {
        for (multipleSerialNumber in snManCodeList) {
            if (!mutableList.containse(multipleSerialNumber.entity.snNo)) {
                return false
            }
        }
        return true
    }

    /**
     * This is an exact string match on snNo. It is public, so code outside this class can also
     * call it on any such list.
     */
    fun List<CPPSnManCodeRv>.containse(barcode: String): Boolean {
        for (multipleSerialNumber in this) {
            if (barcode == multipleSerialNumber.snNo) return true
        }
        return false
    }

    fun addSerialNum(barcode: String) {
        // A new entry starts out valid and takes the current pTypeID, and the signal below asks
        // the list to redraw.
        snManCodeList.add(SelectSerialNumberAdapter.SnManCodeUI(SNDataModel(pTypeID, barcode), true))
        LiveDataUtils.update(snManCodeState)
    }
}
