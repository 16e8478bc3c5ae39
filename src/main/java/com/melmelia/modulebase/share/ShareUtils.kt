/*
 * Sends web links and local images to WeChat and QQ through their SDKs. init builds the two SDK
 * handles that the share methods use. The WeChat methods call init themselves, using this object's
 * own app ID fields, when the WeChat handle is unset. The QQ methods have no such check, so init
 * must run before them. Every share method first checks that the target app is installed and shows
 * a toast if it is not; the share results are not tracked.
 */
package com.melmelia.modulebase.share

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.FileProvider
import com.melmelia.modulebase.toast.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError
import java.io.File

object ShareUtils {

    /**
     * These are read only by the lazy init in the WeChat methods. init's own parameters shadow
     * these names.
     */
    private val wxAppID = "YOUR_WX_APP_ID"
    private val qqAppID = "YOUR_QQ_APP_ID"

    private lateinit var wxApi: IWXAPI
    private lateinit var qqApi: Tencent

    /**
     * Each call replaces both handles. The QQ instance gets the same FileProvider authority that
     * getShareUri uses.
     */
    fun init(context: Context, wxAppID: String, qqAppID: String) {
        wxApi = WXAPIFactory.createWXAPI(context, wxAppID, false)
        qqApi = Tencent.createInstance(qqAppID, context, "com.melmelia.easycrm.FileProvider")
        Tencent.setIsPermissionGranted(true)
    }

    /** 分享网页到QQ */
    fun shareUrlByQQ(
        title: String,
        summary: String,
        url: String,
        activity: Activity
    ) {
        if (qqApi.isQQInstalled(activity)) {
            val bundle = Bundle()
            bundle.putInt("req_type", 1)//分享网页类型
            bundle.putString("title", title)//标题
            bundle.putString("summary", summary)//摘要
            bundle.putString("targetUrl", url)//网址
            qqApi.shareToQQ(activity, bundle, EmptyListener())
        } else {
            ToastUtils.show("您的手机没有安装手机QQ", activity)
        }
    }

    /** 分享网页到微信 */
    fun shareUrlByWX(
        title: String,
        summary: String,
        url: String,
        activity: Activity
    ) {
        //未初始化时先初始化
        if (!::wxApi.isInitialized) {
            init(activity.applicationContext, wxAppID, qqAppID)
        }
        if (wxApi.isWXAppInstalled) {
            val webpageObject = WXWebpageObject()
            webpageObject.webpageUrl = url
            val msg = WXMediaMessage(webpageObject)
            msg.title = title
            msg.description = summary
            val request = SendMessageToWX.Req()
            // The tag is a type prefix plus the current milliseconds, so the same message type
            // sent twice within one millisecond gets a duplicate tag.
            request.transaction = buildTransaction(isImage = false)
            request.message = msg
            wxApi.sendReq(request)
        } else {
            ToastUtils.show("您的手机没有安装手机微信", activity)
        }
    }

    /** 分享图片到微信 */
    fun shareImageByWX(imagePath: String, context: Context) {
        //未初始化时先初始化
        if (!::wxApi.isInitialized) {
            init(context, wxAppID, qqAppID)
        }
        if (wxApi.isWXAppInstalled) {
            val file = File(imagePath)
            val imageObject = WXImageObject()
            // The image goes to WeChat as a content URI string rather than a raw file path.
            val uri = getShareUri(context, file)
            imageObject.imagePath = uri
            val msg = WXMediaMessage(imageObject)
            val request = SendMessageToWX.Req()
            request.transaction = buildTransaction(isImage = true)
            // WXSceneSession targets a chat conversation.
            request.scene = SendMessageToWX.Req.WXSceneSession
            request.message = msg
            wxApi.sendReq(request)
        } else {
            ToastUtils.show("您的手机没有安装手机微信", context)
        }
    }

    /**
     * Maps the file to a content URI under the FileProvider authority and grants the
     * com.tencent.mm package read access so WeChat can open it. getUriForFile throws if the file
     * lies outside the provider's configured paths.
     */
    private fun getShareUri(context: Context, file: File): String {
        val uri: Uri = FileProvider.getUriForFile(
            context, "com.melmelia.easycrm.FileProvider",
            file
        )
        context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        return uri.toString()
    }

    /** 分享图片到QQ */
    fun shareImageByQQ(imagePath: String, activity: Activity) {
        if (qqApi.isQQInstalled(activity)) {
            val mParams = Bundle()
            // QQ receives the plain local path, unlike the WeChat image share, which passes a
            // content URI.
            mParams.putString("imageLocalUrl", imagePath)
            mParams.putInt("req_type", 5)
            mParams.putInt("cflag", 2)
            qqApi.shareToQQ(activity, mParams, EmptyListener())
        } else {
            ToastUtils.show("您的手机没有安装手机QQ", activity)
        }
    }

    /** 构建一个请求标识 */
    private fun buildTransaction(isImage: Boolean): String {
        return if (isImage) "img" + System.currentTimeMillis() else "webpage" + System.currentTimeMillis()
    }

    /**
     * Passed to every shareToQQ call. All four callbacks are empty, so QQ share completion,
     * errors, warnings and cancellation are all dropped.
     */
    private class EmptyListener : IUiListener {
        override fun onWarning(code: Int) {}
        override fun onComplete(o: Any) {}
        override fun onError(uiError: UiError) {}
        override fun onCancel() {}
    }

}
