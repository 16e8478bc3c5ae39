package com.melmelia.easycrm.data.model

/**
 * Every lateinit field must be assigned before it is read, or the read throws.
 */
class LoginCPPAuthorizationIn : BaseIN() {
    lateinit var Password: String//密码

    lateinit var TelNumber: String//设备机器ID
    lateinit var SystemEdition: String //Android软件的系统版本
    lateinit var PhoneModel: String //手机型号
    lateinit var AppList: String //应用列表
    lateinit var ClientVersion: String // 安卓程序版本号
    lateinit var TelSnNumber: String //手机S/N序列号
    lateinit var CompanyName: String //公司名称
}
