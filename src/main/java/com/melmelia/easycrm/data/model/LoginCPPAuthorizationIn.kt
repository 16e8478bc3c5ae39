/*
 * Login request input with a password and device details; all fields are lateinit, so each must be
 * assigned before it is read.
 */
package com.melmelia.easycrm.data.model

class LoginCPPAuthorizationIn : BaseIN() {
    lateinit var password: String//密码

    lateinit var telNumber: String//设备机器ID
    lateinit var systemEdition: String //Android软件的系统版本
    lateinit var phoneModel: String //手机型号
    lateinit var appList: String //应用列表
    lateinit var clientVersion: String // 安卓程序版本号
    lateinit var telSnNumber: String //手机S/N序列号
    lateinit var companyName: String //公司名称
}
