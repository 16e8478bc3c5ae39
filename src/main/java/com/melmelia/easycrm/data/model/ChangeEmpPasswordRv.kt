/*
 * Carries an integer obj status for a password change, with named constants for its known values.
 */
package com.melmelia.easycrm.data.model

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ChangeEmpPasswordRv(
    val obj: Int
) :BaseReturnValue(){
    /**
     * Compare obj against these; zero is success, and the negative codes are failures.
     */
    companion object {
        /**
         * 修改成功。
         */
        const val SUCCESS = 0
        /**
         * 用户新、旧密码验证失败！
         */
        const val WRONG_NEW_PASSWORD = -4
        /**
         * 原密码错误!
         */
        const val WRONG_OLD_PASSWORD = -5
    }
}
