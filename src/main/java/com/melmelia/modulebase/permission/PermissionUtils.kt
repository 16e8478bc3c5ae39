/*
 * Checks and requests runtime permissions through PermissionX. The check helpers read the current
 * grant state synchronously. The request helpers start an asynchronous flow from a fragment or an
 * activity: a rationale dialog with the caller's tip text comes first, then the overall outcome
 * runs exactly one of two callbacks. The single-permission variants wrap the permission in a
 * one-element list and delegate to the list versions.
 */
package com.melmelia.modulebase.permission

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX

object PermissionUtils {

    fun isGranted(context: Context, permission: String): Boolean {
        return PermissionX.isGranted(context, permission)
    }

    @JvmStatic
    fun isAllGranted(context: Context, permissions: List<String>): Boolean {
        // An empty list counts as all granted. Otherwise the loop returns false at the first
        // permission that is not granted.
        if (permissions.isEmpty()) return true
        permissions.forEach { s ->
            if (isGranted(context, s).not()) return false
        }
        return true
    }

    fun withPermissions(
        fragment: Fragment,
        permissions: List<String>,
        tips: String,
        onGrantedAction: () -> Unit,
        onDeniedAction: () -> Unit
    ) {
        // explainReasonBeforeRequest shows the rationale dialog before the system prompt. The
        // dialog lists the still-denied permissions with the tips text and fixed allow/deny button
        // labels.
        PermissionX.init(fragment)
            .permissions(permissions)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, tips, "允许", "拒绝")
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    onGrantedAction.invoke()
                } else {
                    // Runs when even one requested permission stays denied. The granted and denied
                    // lists passed to the callback are ignored.
                    onDeniedAction.invoke()
                }
            }
    }

    fun withPermission(
        fragment: Fragment,
        permissions: String,
        tips: String,
        onGrantedAction: () -> Unit,
        onDeniedAction: () -> Unit
    ) {
        withPermissions(fragment, listOf(permissions), tips, onGrantedAction, onDeniedAction)
    }

    fun withPermissions(
        activity: FragmentActivity,
        permissions: List<String>,
        tips: String,
        onGrantedAction: () -> Unit,
        onDeniedAction: () -> Unit
    ) {
        // Same flow as the fragment overload, but anchored to the activity.
        PermissionX.init(activity)
            .permissions(permissions)
            .explainReasonBeforeRequest()
            .onExplainRequestReason { scope, deniedList ->
                scope.showRequestReasonDialog(deniedList, tips, "允许", "拒绝")
            }
            .request { allGranted, _, _ ->
                if (allGranted) {
                    onGrantedAction.invoke()
                } else {
                    onDeniedAction.invoke()
                }
            }
    }

    fun withPermission(
        activity: FragmentActivity,
        permissions: String,
        tips: String,
        onGrantedAction: () -> Unit,
        onDeniedAction: () -> Unit
    ) {
        withPermissions(activity, listOf(permissions), tips, onGrantedAction, onDeniedAction)
    }

}
