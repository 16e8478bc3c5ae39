/*
 * Holds one order's details as returned by the server and carries it between Android components as
 * a Parcelable. The Gson annotations map three upper-case JSON keys onto their properties.
 * writeToParcel flattens every property in a fixed order, and CREATOR.createFromParcel reads them
 * back in that same order. Nested accounts, product lines, balance rows and product types are
 * written and rebuilt by their own parcel code. Any property added or moved must be placed at the
 * same position in both methods, or every later read will be misaligned.
 */
package com.melmelia.easycrm.data.model

import com.melmelia.easycrm.util.creatorOf

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailRv(
        var aType: AccountEntity? = null//账户1
        , var aTypeList: MutableList<AccountEntity>? = null//账户2
        , var bFullName: String? = null//供应商单位
        , var bTypeID: String? = null//供应商单位编码
        , var comment: String? = null//备注
        , var date: String? = null//单据日期
        , var draft: Int = 0//是否是草稿
        , var eFullName: String? = null//数据来源部门名称
        , var eTypeID: String? = null//数据来源部门
        , var inputName: String? = null//录单人名称
        , var inputNo: String? = null//录单人
        , var kFullName: String? = null//仓库名称

        , var kTypeID: String? = null//仓库编码
        , var number: String? = null//单号
        , var pLs: MutableList<PTypeDetailEntity>? = null//品项列表
        , var pLs2: MutableList<PTypeDetailEntity>? = null//赠品列表
        , var preferential: Double = 0.0//优惠金额
        , var saveDate: String? = null//保存时间
        , var summary: String? = null//摘要
        , var total: Double = 0.0//合计 （应收金额）
        , var vchCode: Int = 0//单据代码
        , var vchType: Int = 0//单据类型

        , var telAndAddress: String? = null//电话联系方式
        , var address: String? = null//地址
        , var person: String? = null//联系人姓名
        , var youHuiHou: Double = 0.0//优惠后金额
        , var modifyAuth: Boolean = false//修改权限
        , var printAuth: Boolean = false//打印权限
        , var postingAuth: Boolean = false//过账权限
        , var priceCheckAuth: Boolean = false//价格审核权限
        , var redLimit: Int = 0//红单权限

        , var deleteOrderAuth: Int = 0//删除单据权限
        , var copyAuth: Boolean = false//复制单据权限
        , var tradeNo: String? = null//自有单号
        , var kTypeID2: String? = null//转入仓库编码
        , var kFullName2: String? = null//转入仓库名称
        , var statisticalQty: Double = 0.0//折标数量（调拨单）
        , var balanceList: MutableList<SFBalanceEntity>? = null//收付款明细列表
        , var arTotal: Double = 0.0//应收款
        , var apTotal: Double = 0.0//应付款

        , @SerializedName("BCYSYF") var bcysyf: Double = 0.0//不含预收预付
        , @SerializedName("CQYS") var cqys: Double = 0.0//超期应收
        , @SerializedName("LJYSYF") var ljysyf: Double = 0.0//累计应收应付
        , var checkAuth: Boolean = false//审核单据权限
        , var assistCountOneTotal: Int = 0//招待数量（酒店版） = 赠品数量+备货数量
        , var inMoney: Double = 0.0//收款（应收回）
        , var inNum: Double =0.0//收件数（返品收回）
        , var outMoney: Double =0.0//付款（应付回）
        , var outNum:Double = 0.0//发件数（返品发出）

        , var transPTypeList: MutableList<PType>? = null//常用品项
        , var feeModifyAuth: Int = 0//应收修改权限
        , var qrCode: String? = null//二维码
        , var billFrom: Int = 0//是否为电商版的单据

) : Parcelable, BaseReturnValue() {
    // Nullable values are preceded by a 1/0 presence flag; lists additionally by their size
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A var property cannot be smart-cast after a null check, so it is first copied into a
        // local val; the same pattern is used for each list below.
        val aType = aType
        if (aType != null) {
            parcel.writeInt(1)
            // The nested entity's bytes follow the flag directly, so creatorOf<AccountEntity>()
            // must read exactly what this call writes.
            aType.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val aTypeList = aTypeList
        // A null list is written as a single 0, while a list is written as 1, then its size, then
        // each entry. For two accounts the header is 1, 2 followed by two account payloads. An
        // empty list writes 1, 0 and reads back as an empty list, not null.
        if (aTypeList != null) {
            parcel.writeInt(1)
            parcel.writeInt(aTypeList.size)
            for (entity in aTypeList) {
                entity.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // writeString records null itself, so nullable strings need no presence flag of their own.
        parcel.writeString(bFullName)
        parcel.writeString(bTypeID)
        parcel.writeString(comment)
        parcel.writeString(date)
        parcel.writeInt(draft)
        parcel.writeString(eFullName)
        parcel.writeString(eTypeID)
        parcel.writeString(inputName)
        parcel.writeString(inputNo)
        parcel.writeString(kFullName)
        parcel.writeString(kTypeID)
        parcel.writeString(number)
        // The product lines and the gift lines both use the PTypeDetailEntity layout, and their
        // order here fixes which list each is read into.
        val pLs = pLs
        if (pLs != null) {
            parcel.writeInt(1)
            parcel.writeInt(pLs.size)
            for (entity in pLs) {
                entity.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val pLs2 = pLs2
        if (pLs2 != null) {
            parcel.writeInt(1)
            parcel.writeInt(pLs2.size)
            for (entity in pLs2) {
                entity.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeDouble(preferential)
        parcel.writeString(saveDate)
        parcel.writeString(summary)
        parcel.writeDouble(total)
        parcel.writeInt(vchCode)
        parcel.writeInt(vchType)
        parcel.writeString(telAndAddress)
        parcel.writeString(address)
        parcel.writeString(person)
        parcel.writeDouble(youHuiHou)
        // Booleans are stored as the ints 1 and 0; the reader treats any nonzero value as true.
        parcel.writeInt(if (modifyAuth) 1 else 0)
        parcel.writeInt(if (printAuth) 1 else 0)
        parcel.writeInt(if (postingAuth) 1 else 0)
        parcel.writeInt(if (priceCheckAuth) 1 else 0)
        // redLimit and deleteOrderAuth are ints, not booleans, so they are copied as they are
        // rather than turned into 1 or 0.
        parcel.writeInt(redLimit)

        parcel.writeInt(deleteOrderAuth)
        parcel.writeInt(if (copyAuth) 1 else 0)
        parcel.writeString(tradeNo)
        parcel.writeString(kTypeID2)
        parcel.writeString(kFullName2)
        parcel.writeDouble(statisticalQty)
        val balanceList = balanceList
        if (balanceList != null) {
            parcel.writeInt(1)
            parcel.writeInt(balanceList.size)
            for (entity in balanceList) {
                entity.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeDouble(arTotal)
        parcel.writeDouble(apTotal)

        // The @SerializedName keys only affect JSON mapping; in the parcel these three doubles are
        // placed purely by position.
        parcel.writeDouble(bcysyf)
        parcel.writeDouble(cqys)
        parcel.writeDouble(ljysyf)
        parcel.writeInt(if (checkAuth) 1 else 0)
        parcel.writeInt(assistCountOneTotal)
        parcel.writeDouble(inMoney)
        parcel.writeDouble(inNum)
        parcel.writeDouble(outMoney)
        parcel.writeDouble(outNum)

        // The local is named transList but follows the same flag, size and entries layout as the
        // other lists.
        val transList = transPTypeList
        if (transList != null) {
            parcel.writeInt(1)
            parcel.writeInt(transList.size)
            for (type in transList) {
                type.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(feeModifyAuth)
        parcel.writeString(qrCode)
        // billFrom is the last value written, so it must also stay the last argument read in
        // createFromParcel.
        parcel.writeInt(billFrom)

    }

    // Returns 0 because none of the written values are file descriptors.
    override fun describeContents(): Int = 0


    companion object {
        /**
         * These are the two billFrom values this class names; billFrom is still a plain Int, so
         * other values parcel unchanged.
         */
        const val NORMAL_BILL_FROM = 0 //普通订单

        const val SHOP_BILL_FROM = 1 //电商订单

        @JvmField

        val CREATOR = object : Parcelable.Creator<OrderDetailRv> {
            // Kotlin evaluates named arguments in the order they are written at the call site, so
            // this argument list must follow the write sequence exactly and not the constructor's
            // parameter order.
            override fun createFromParcel(source: Parcel) = OrderDetailRv(
                    aType = if (source.readInt() != 0) creatorOf<AccountEntity>().createFromParcel(source) as AccountEntity else null,
                    aTypeList = if (source.readInt() != 0) {
                        // The size is read only after a nonzero flag, matching the writer, which
                        // writes a size only for a non-null list.
                        val size = source.readInt()
                        // Capacity is preset to the stored size; a negative size read from a
                        // misaligned parcel makes ArrayList throw IllegalArgumentException.
                        val list = ArrayList<AccountEntity>(size)
                        // repeat consumes exactly size entries, so the next read starts right
                        // after the last account payload.
                        repeat(size) { list.add(creatorOf<AccountEntity>().createFromParcel(source) as AccountEntity) }
                        list
                    } else null,
                    bFullName = source.readString(),
                    bTypeID = source.readString(),
                    comment = source.readString(),

                    date = source.readString(),
                    draft = source.readInt(),
                    eFullName = source.readString(),
                    eTypeID = source.readString(),
                    inputName = source.readString(),
                    inputNo = source.readString(),

                    kFullName = source.readString(),
                    kTypeID = source.readString(),
                    number = source.readString(),
                    pLs = if (source.readInt() != 0) {
                        val size = source.readInt()
                        val list = ArrayList<PTypeDetailEntity>(size)
                        // Each product line is rebuilt by PTypeDetailEntity's own CREATOR, which
                        // must read back what its writeToParcel wrote.
                        repeat(size) { list.add(PTypeDetailEntity.CREATOR.createFromParcel(source) as PTypeDetailEntity) }
                        list
                    } else null,
                    pLs2 = if (source.readInt() != 0) {
                        val size = source.readInt()
                        val list = ArrayList<PTypeDetailEntity>(size)
                        // Gifts are rebuilt the same way, into a separate list from pLs.
                        repeat(size) { list.add(PTypeDetailEntity.CREATOR.createFromParcel(source) as PTypeDetailEntity) }
                        list
                    } else null,
                    preferential = source.readDouble(),
                    saveDate = source.readString(),
                    summary = source.readString(),
                    total = source.readDouble(),
                    vchCode = source.readInt(),
                    vchType = source.readInt(),
                    telAndAddress = source.readString(),
                    address = source.readString(),
                    person = source.readString(),
                    youHuiHou = source.readDouble(),
                    modifyAuth = source.readInt() != 0,
                    printAuth = source.readInt() != 0,
                    postingAuth = source.readInt() != 0,
                    priceCheckAuth = source.readInt() != 0,
                    redLimit = source.readInt(),
                    deleteOrderAuth = source.readInt(),
                    copyAuth = source.readInt() != 0,
                    tradeNo = source.readString(),
                    kTypeID2 = source.readString(),
                    kFullName2 = source.readString(),
                    statisticalQty = source.readDouble(),
                    balanceList = if (source.readInt() != 0) {
                        val size = source.readInt()
                        val list = ArrayList<SFBalanceEntity>(size)
                        // Balance rows come from SFBalanceEntity.CREATOR and are assigned to
                        // balanceList; the arTotal and apTotal doubles follow right after the
                        // list.
                        repeat(size) { list.add(SFBalanceEntity.CREATOR.createFromParcel(source) as SFBalanceEntity) }
                        list
                    } else null,
                    arTotal = source.readDouble(),
                    apTotal = source.readDouble(),
                    bcysyf = source.readDouble(),
                    cqys = source.readDouble(),
                    ljysyf = source.readDouble(),
                    checkAuth = source.readInt() != 0,
                    assistCountOneTotal = source.readInt(),
                    inMoney = source.readDouble(),
                    inNum = source.readDouble(),
                    outMoney = source.readDouble(),
                    outNum = source.readDouble(),
                    transPTypeList = if (source.readInt() != 0) {
                        val size = source.readInt()
                        val list = ArrayList<PType>(size)
                        // Common product types are rebuilt through PType.CREATOR, the counterpart
                        // of the type.writeToParcel call used when writing.
                        repeat(size) { list.add(PType.CREATOR.createFromParcel(source) as PType) }
                        list
                    } else null,
                    feeModifyAuth = source.readInt(),
                    qrCode = source.readString(),
                    billFrom = source.readInt()
            )

            // Creates a typed array of nulls of the requested length for the framework to fill.
            override fun newArray(size: Int): Array<OrderDetailRv?> = arrayOfNulls(size)
        }
    }
}
