package com.melmelia.easycrm.data.model

import android.os.Parcel
import android.os.Parcelable

data class CPPMenu(
    //数据添加权限（1有 0无）
    val AddAuth:Int,
    //数据添加次数
    val AddNumber:Int,
    val CheckAuth:Int,
    val CheckNumber:Int,
    //子目录
    var ChildMenus: List<CPPMenu>,
    //目录Id
    val ID: String,
    //是否为客户目录
    val IsCustomerMenu:Boolean,
    //是否为虚拟目录（一级目录）
    val IsVirtualMenu:Boolean,
    //目录名称
    val Name: String,
    val PostingAuth:Int,
    val PostingNumber:Int,
    val PrintAuth:Int,
    //打印、分享次数
    val PrintNumber:Int,
    //目录备注
    val Remark:String,
    //修改、删除权限（1有 0无）
    val UpdateAndDeletedAuth:Int,
    //修改、删除次数
    val UpdateAndDeletedNumber:Int
): Parcelable {

    /**
     * Fields are written in constructor order so that createFromParcel can pass its reads by
     * position; reordering either side shifts every later value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(AddAuth)
        parcel.writeInt(AddNumber)
        parcel.writeInt(CheckAuth)
        parcel.writeInt(CheckNumber)
        // Each child writes its whole subtree before the parent's ID, so the nesting follows the
        // depth of the menu tree.
        parcel.writeInt(ChildMenus.size)
        ChildMenus.forEach(){
            it.writeToParcel(parcel, 0)
        }

        parcel.writeString(ID)
        parcel.writeInt(if (IsCustomerMenu) 1 else 0)
        parcel.writeInt(if (IsVirtualMenu) 1 else 0)
        parcel.writeString(Name)
        parcel.writeInt(PostingAuth)
        parcel.writeInt(PostingNumber)
        parcel.writeInt(PrintAuth)
        parcel.writeInt(PrintNumber)
        parcel.writeString(Remark)
        parcel.writeInt(UpdateAndDeletedAuth)
        parcel.writeInt(UpdateAndDeletedNumber)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CPPMenu> {
        override fun createFromParcel(parcel: Parcel): CPPMenu {
            return CPPMenu(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                // child menus are written as a count followed by each menu's own fields
                ArrayList<CPPMenu>().apply{
                    (1..parcel.readInt()).forEach(){
                        // The recursive read consumes one complete child, including its own
                        // children, before starting the next; a count of 0 gives the empty range
                        // 1..0 and no children.
                        this.add(createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                parcel.readInt()!=0,
                parcel.readInt()!=0,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CPPMenu?> {
            return arrayOfNulls(size)
        }
    }

}
