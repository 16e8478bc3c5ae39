/*
 * Describes a menu node in a tree, with a permission flag and a count for each action, and
 * flattens the whole tree into an Android Parcel. writeToParcel writes the scalar fields and
 * recurses into childMenus depth-first, putting each child's full record right after the child
 * count. createFromParcel mirrors this by calling itself for every child. Reading depends on the
 * exact write order, so a new field has to go in at the same position on both sides, or every
 * later value shifts.
 */
package com.melmelia.easycrm.data.model

import com.google.gson.annotations.SerializedName

import android.os.Parcel
import android.os.Parcelable

data class CPPMenu(
    //数据添加权限（1有 0无）
    val addAuth:Int,
    //数据添加次数
    val addNumber:Int,
    val checkAuth:Int,
    val checkNumber:Int,
    //子目录
    var childMenus: List<CPPMenu>,
    //目录Id
    @SerializedName("ID") val id: String,
    //是否为客户目录
    val isCustomerMenu:Boolean,
    //是否为虚拟目录（一级目录）
    val isVirtualMenu:Boolean,
    //目录名称
    val name: String,
    val postingAuth:Int,
    val postingNumber:Int,
    val printAuth:Int,
    //打印、分享次数
    val printNumber:Int,
    //目录备注
    val remark:String,
    //修改、删除权限（1有 0无）
    val updateAndDeletedAuth:Int,
    //修改、删除次数
    val updateAndDeletedNumber:Int
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(addAuth)
        parcel.writeInt(addNumber)
        parcel.writeInt(checkAuth)
        parcel.writeInt(checkNumber)
        // A leaf writes a count of 0 and no nested records. With two children, the count 2 is
        // followed by each child's whole subtree in list order, before this node's id.
        parcel.writeInt(childMenus.size)
        childMenus.forEach(){
            it.writeToParcel(parcel, 0)
        }

        parcel.writeString(id)
        parcel.writeInt(if (isCustomerMenu) 1 else 0)
        parcel.writeInt(if (isVirtualMenu) 1 else 0)
        parcel.writeString(name)
        parcel.writeInt(postingAuth)
        parcel.writeInt(postingNumber)
        parcel.writeInt(printAuth)
        parcel.writeInt(printNumber)
        parcel.writeString(remark)
        parcel.writeInt(updateAndDeletedAuth)
        parcel.writeInt(updateAndDeletedNumber)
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
                        // The recursive call consumes a child's entire subtree before the next
                        // sibling is read. A count of 0 gives the empty range 1..0, so nothing is
                        // read.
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
