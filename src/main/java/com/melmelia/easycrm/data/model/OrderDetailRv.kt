package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class OrderDetailRv(
        var AType: AccountEntity? = null//账户1
        , var ATypeList: MutableList<AccountEntity>? = null//账户2
        , var BFullName: String? = null//供应商单位
        , var BTypeID: String? = null//供应商单位编码
        , var Comment: String? = null//备注
        , var Date: String? = null//单据日期
        , var Draft: Int = 0//是否是草稿
        , var EFullName: String? = null//数据来源部门名称
        , var ETypeID: String? = null//数据来源部门
        , var InputName: String? = null//录单人名称
        , var InputNo: String? = null//录单人
        , var KFullName: String? = null//仓库名称

        , var KTypeID: String? = null//仓库编码
        , var Number: String? = null//单号
        , var PLs: MutableList<PTypeDetailEntity>? = null//品项列表
        , var PLs2: MutableList<PTypeDetailEntity>? = null//赠品列表
        , var Preferential: Double = 0.0//优惠金额
        , var SaveDate: String? = null//保存时间
        , var Summary: String? = null//摘要
        , var Total: Double = 0.0//合计 （应收金额）
        , var VchCode: Int = 0//单据代码
        , var VchType: Int = 0//单据类型

        , var TelAndAddress: String? = null//电话联系方式
        , var Address: String? = null//地址
        , var Person: String? = null//联系人姓名
        , var YouHuiHou: Double = 0.0//优惠后金额
        , var ModifyAuth: Boolean = false//修改权限
        , var PrintAuth: Boolean = false//打印权限
        , var PostingAuth: Boolean = false//过账权限
        , var PriceCheckAuth: Boolean = false//价格审核权限
        , var RedLimit: Int = 0//红单权限

        , var DeleteOrderAuth: Int = 0//删除单据权限
        , var CopyAuth: Boolean = false//复制单据权限
        , var TradeNo: String? = null//自有单号
        , var KTypeID2: String? = null//转入仓库编码
        , var KFullName2: String? = null//转入仓库名称
        , var StatisticalQty: Double = 0.0//折标数量（调拨单）
        , var BalanceList: MutableList<SFBalanceEntity>? = null//收付款明细列表
        , var ArTotal: Double = 0.0//应收款
        , var ApTotal: Double = 0.0//应付款

        , var BCYSYF: Double = 0.0//不含预收预付
        , var CQYS: Double = 0.0//超期应收
        , var LJYSYF: Double = 0.0//累计应收应付
        , var CheckAuth: Boolean = false//审核单据权限
        , var AssistCountOneTotal: Int = 0//招待数量（酒店版） = 赠品数量+备货数量
        , var InMoney: Double = 0.0//收款（应收回）
        , var InNum: Double =0.0//收件数（返品收回）
        , var OutMoney: Double =0.0//付款（应付回）
        , var OutNum:Double = 0.0//发件数（返品发出）

        , var transPTypeList: MutableList<PType>? = null//常用品项
        , var FeeModifyAuth: Int = 0//应收修改权限
        , var QrCode: String? = null//二维码
        , var BillFrom: Int = 0//是否为电商版的单据

) : Parcelable, BaseReturnValue() {
    // Nullable values are preceded by a 1/0 presence flag; lists additionally by their size
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var into a local lets the null check smart-cast it. The same pattern repeats
        // for every nullable list below.
        val aType = AType
        if (aType != null) {
            parcel.writeInt(1)
            // Nested objects are written without a class name, so the reader must use exactly that
            // type's CREATOR. Flags are always passed as 0 here rather than forwarded.
            aType.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val aTypeList = ATypeList
        // A list is written as flag 1, its size, then each element. A list of two entries becomes
        // 1, 2, entry, entry. An empty list becomes 1, 0 and reads back as an empty list. Null
        // becomes a single 0 and reads back as null.
        if (aTypeList != null) {
            parcel.writeInt(1)
            parcel.writeInt(aTypeList.size)
            for (entity in aTypeList) {
                entity.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // Strings go through writeString, which carries null itself, so they need no presence
        // flag.
        parcel.writeString(BFullName)
        parcel.writeString(BTypeID)
        parcel.writeString(Comment)
        parcel.writeString(Date)
        parcel.writeInt(Draft)
        parcel.writeString(EFullName)
        parcel.writeString(ETypeID)
        parcel.writeString(InputName)
        parcel.writeString(InputNo)
        parcel.writeString(KFullName)
        parcel.writeString(KTypeID)
        parcel.writeString(Number)
        val pLs = PLs
        if (pLs != null) {
            parcel.writeInt(1)
            parcel.writeInt(pLs.size)
            for (entity in pLs) {
                entity.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        val pLs2 = PLs2
        if (pLs2 != null) {
            parcel.writeInt(1)
            parcel.writeInt(pLs2.size)
            for (entity in pLs2) {
                entity.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeDouble(Preferential)
        parcel.writeString(SaveDate)
        parcel.writeString(Summary)
        parcel.writeDouble(Total)
        parcel.writeInt(VchCode)
        parcel.writeInt(VchType)
        parcel.writeString(TelAndAddress)
        parcel.writeString(Address)
        parcel.writeString(Person)
        parcel.writeDouble(YouHuiHou)
        // Booleans travel as 1 or 0; the reader treats any non-zero int as true.
        parcel.writeInt(if (ModifyAuth) 1 else 0)
        parcel.writeInt(if (PrintAuth) 1 else 0)
        parcel.writeInt(if (PostingAuth) 1 else 0)
        parcel.writeInt(if (PriceCheckAuth) 1 else 0)
        parcel.writeInt(RedLimit)

        parcel.writeInt(DeleteOrderAuth)
        parcel.writeInt(if (CopyAuth) 1 else 0)
        parcel.writeString(TradeNo)
        parcel.writeString(KTypeID2)
        parcel.writeString(KFullName2)
        parcel.writeDouble(StatisticalQty)
        val balanceList = BalanceList
        if (balanceList != null) {
            parcel.writeInt(1)
            parcel.writeInt(balanceList.size)
            for (entity in balanceList) {
                entity.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeDouble(ArTotal)
        parcel.writeDouble(ApTotal)

        parcel.writeDouble(BCYSYF)
        parcel.writeDouble(CQYS)
        parcel.writeDouble(LJYSYF)
        parcel.writeInt(if (CheckAuth) 1 else 0)
        parcel.writeInt(AssistCountOneTotal)
        parcel.writeDouble(InMoney)
        parcel.writeDouble(InNum)
        parcel.writeDouble(OutMoney)
        parcel.writeDouble(OutNum)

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
        parcel.writeInt(FeeModifyAuth)
        parcel.writeString(QrCode)
        // New fields must be appended after this one in both methods, at the same position, to
        // keep writes and reads in step.
        parcel.writeInt(BillFrom)

    }

    // 0 means the parcel holds no file descriptors.
    override fun describeContents(): Int = 0


    companion object {
        /**
         * These are the values expected in BillFrom.
         */
        const val NORMAL_BILL_FROM = 0 //普通订单

        const val SHOP_BILL_FROM = 1 //电商订单

        @JvmField

        val CREATOR = object : Parcelable.Creator<OrderDetailRv> {
            // Kotlin evaluates named arguments in the order they are written here, not in
            // constructor order, so this list is the read order. It must mirror writeToParcel
            // field for field; moving one argument shifts every later read, even though it still
            // compiles.
            override fun createFromParcel(source: Parcel) = OrderDetailRv(
                    AType = if (source.readInt() != 0) AccountEntity.CREATOR.createFromParcel(source) as AccountEntity else null,
                    ATypeList = if (source.readInt() != 0) {
                        // The size comes straight from the parcel and sets the ArrayList capacity;
                        // a negative value would make the constructor throw.
                        val size = source.readInt()
                        val list = ArrayList<AccountEntity>(size)
                        repeat(size) { list.add(AccountEntity.CREATOR.createFromParcel(source) as AccountEntity) }
                        list
                    } else null,
                    BFullName = source.readString(),
                    BTypeID = source.readString(),
                    Comment = source.readString(),

                    Date = source.readString(),
                    Draft = source.readInt(),
                    EFullName = source.readString(),
                    ETypeID = source.readString(),
                    InputName = source.readString(),
                    InputNo = source.readString(),

                    KFullName = source.readString(),
                    KTypeID = source.readString(),
                    Number = source.readString(),
                    PLs = if (source.readInt() != 0) {
                        val size = source.readInt()
                        val list = ArrayList<PTypeDetailEntity>(size)
                        repeat(size) { list.add(PTypeDetailEntity.CREATOR.createFromParcel(source) as PTypeDetailEntity) }
                        list
                    } else null,
                    PLs2 = if (source.readInt() != 0) {
                        val size = source.readInt()
                        val list = ArrayList<PTypeDetailEntity>(size)
                        repeat(size) { list.add(PTypeDetailEntity.CREATOR.createFromParcel(source) as PTypeDetailEntity) }
                        list
                    } else null,
                    Preferential = source.readDouble(),
                    SaveDate = source.readString(),
                    Summary = source.readString(),
                    Total = source.readDouble(),
                    VchCode = source.readInt(),
                    VchType = source.readInt(),
                    TelAndAddress = source.readString(),
                    Address = source.readString(),
                    Person = source.readString(),
                    YouHuiHou = source.readDouble(),
                    ModifyAuth = source.readInt() != 0,
                    PrintAuth = source.readInt() != 0,
                    PostingAuth = source.readInt() != 0,
                    PriceCheckAuth = source.readInt() != 0,
                    RedLimit = source.readInt(),
                    DeleteOrderAuth = source.readInt(),
                    CopyAuth = source.readInt() != 0,
                    TradeNo = source.readString(),
                    KTypeID2 = source.readString(),
                    KFullName2 = source.readString(),
                    StatisticalQty = source.readDouble(),
                    BalanceList = if (source.readInt() != 0) {
                        val size = source.readInt()
                        val list = ArrayList<SFBalanceEntity>(size)
                        repeat(size) { list.add(SFBalanceEntity.CREATOR.createFromParcel(source) as SFBalanceEntity) }
                        list
                    } else null,
                    ArTotal = source.readDouble(),
                    ApTotal = source.readDouble(),
                    BCYSYF = source.readDouble(),
                    CQYS = source.readDouble(),
                    LJYSYF = source.readDouble(),
                    CheckAuth = source.readInt() != 0,
                    AssistCountOneTotal = source.readInt(),
                    InMoney = source.readDouble(),
                    InNum = source.readDouble(),
                    OutMoney = source.readDouble(),
                    OutNum = source.readDouble(),
                    transPTypeList = if (source.readInt() != 0) {
                        val size = source.readInt()
                        val list = ArrayList<PType>(size)
                        repeat(size) { list.add(PType.CREATOR.createFromParcel(source) as PType) }
                        list
                    } else null,
                    FeeModifyAuth = source.readInt(),
                    QrCode = source.readString(),
                    BillFrom = source.readInt()
            )

            // Required by Parcelable.Creator; every slot starts as null.
            override fun newArray(size: Int): Array<OrderDetailRv?> = arrayOfNulls(size)
        }
    }
}
