/*
 * Activity extension functions that each check one permission and, if it is denied, ask the system
 * for a group of related runtime permissions. When a request is needed, the caller's lambda is
 * wrapped in a PermissionCallback and stored in PermissionManager.permissionList under a new code
 * taken from the shared counter. The same counter value is passed as the request code. When the
 * checked permission is already held, the lambda is called at once with true and nothing is stored
 * or requested.
 */
package com.melmelia.easycrm.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

/**
 * Shared request-code counter for every function below. It is pre-incremented before use, so the
 * first request gets code 1, the next 2, and so on; codes are never reused while the process
 * lives.
 */
internal var permissionCode = 0

/**
 * 请求位置权限
 */
fun Activity.locationPermission(granted: (Boolean) -> Unit) {
    // Only ACCESS_COARSE_LOCATION decides the branch. If coarse location is held but fine location
    // is not, the lambda still gets true and no request is made.
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_DENIED
    ) {
        // With the counter at 0, code becomes 1 and permissionCode is also 1. The callback must be
        // stored under that key before the request so it can be found by the same code.
        val code = ++permissionCode
        PermissionManager.permissionList[code] = PermissionCallback(granted)
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ), permissionCode
        )
    } else {
        // The lambda runs synchronously on the caller's thread here, before this function returns.
        granted(true)
    }
}

/**
 * 请求存储权限
 */
fun Activity.storagePermission(granted: (Boolean) -> Unit) {
    // READ_EXTERNAL_STORAGE alone decides the branch, while WRITE_EXTERNAL_STORAGE is requested
    // alongside it.
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_DENIED
    ) {
        val code = ++permissionCode
        PermissionManager.permissionList[code] = PermissionCallback(granted)
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), permissionCode
        )
    } else {
        granted(true)
    }
}

/**
 * 请求联系人权限
 */
fun Activity.contactsPermission(granted: (Boolean) -> Unit) {
    // The decision rests on READ_CONTACTS; GET_ACCOUNTS and WRITE_CONTACTS are only added to the
    // request when READ_CONTACTS is denied.
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_CONTACTS
        ) == PackageManager.PERMISSION_DENIED
    ) {
        val code = ++permissionCode
        PermissionManager.permissionList[code] = PermissionCallback(granted)
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.READ_CONTACTS,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_CONTACTS
            ), permissionCode
        )
    } else {
        granted(true)
    }
}

/**
 * 请求电话权限
 */
fun Activity.phonePermission(granted: (Boolean) -> Unit) {
    // READ_PHONE_STATE is the single permission checked, yet the request below asks for seven
    // call-related permissions at once.
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_PHONE_STATE
        ) == PackageManager.PERMISSION_DENIED
    ) {
        val code = ++permissionCode
        PermissionManager.permissionList[code] = PermissionCallback(granted)
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_CALL_LOG,
                Manifest.permission.USE_SIP,
                Manifest.permission.PROCESS_OUTGOING_CALLS,
                Manifest.permission.ADD_VOICEMAIL
            ), permissionCode
        )
    } else {
        granted(true)
    }
}

/**
 * 请求日历权限
 */
fun Activity.calendarPermission(granted: (Boolean) -> Unit) {
    // READ_CALENDAR decides the branch; WRITE_CALENDAR is requested with it but never checked on
    // its own.
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_CALENDAR
        ) == PackageManager.PERMISSION_DENIED
    ) {
        val code = ++permissionCode
        PermissionManager.permissionList[code] = PermissionCallback(granted)
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR
            ), permissionCode
        )
    } else {
        granted(true)
    }
}

/**
 * 请求相机权限
 */
fun Activity.cameraPermission(granted: (Boolean) -> Unit) {
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.CAMERA
        ) == PackageManager.PERMISSION_DENIED
    ) {
        val code = ++permissionCode
        PermissionManager.permissionList[code] = PermissionCallback(granted)
        // Only CAMERA is requested here, the same permission the check above is made on.
        ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), permissionCode)
    } else {
        granted(true)
    }
}

/**
 * 请求传感器权限
 */
fun Activity.sensorsPermission(granted: (Boolean) -> Unit) {
    // BODY_SENSORS is both the checked and the only requested permission.
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.BODY_SENSORS
        ) == PackageManager.PERMISSION_DENIED
    ) {
        val code = ++permissionCode
        PermissionManager.permissionList[code] = PermissionCallback(granted)
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.BODY_SENSORS),
            permissionCode
        )
    } else {
        granted(true)
    }
}

/**
 * 请求麦克风权限
 */
fun Activity.microphonePermission(granted: (Boolean) -> Unit) {
    // RECORD_AUDIO is both the checked and the only requested permission.
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_DENIED
    ) {
        val code = ++permissionCode
        PermissionManager.permissionList[code] = PermissionCallback(granted)
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.RECORD_AUDIO),
            permissionCode
        )
    } else {
        granted(true)
    }
}

/**
 * 请求短信权限
 */
fun Activity.smsPermission(granted: (Boolean) -> Unit) {
    // READ_SMS is the only permission checked, while five SMS/MMS permissions are requested
    // together.
    if (ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_SMS
        ) == PackageManager.PERMISSION_DENIED
    ) {
        val code = ++permissionCode
        PermissionManager.permissionList[code] = PermissionCallback(granted)
        ActivityCompat.requestPermissions(this, arrayOf(
            Manifest.permission.READ_SMS,
            Manifest.permission.RECEIVE_WAP_PUSH,
            Manifest.permission.RECEIVE_MMS,
            Manifest.permission.RECEIVE_SMS,
            Manifest.permission.SEND_SMS
        ), permissionCode)
    } else {
        granted(true)
    }
}
