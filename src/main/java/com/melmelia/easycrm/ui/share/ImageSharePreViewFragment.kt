/*
 * Shows a shared image full-screen and lets the user save it or send it to QQ or WeChat.
 * startFragment opens ContainerActivity with this fragment's class name and the image path.
 * initModel prefixes that path with the image share base URL and stores it in the view model, or
 * finishes the activity if the path is missing. initView wires the buttons, subscribes to the view
 * model's share and loading LiveData, then downloads the image with Glide into a file for a
 * zoomable SubsamplingScaleImageView. Save and share taps call the view model, and the share
 * result comes back through the observer, which opens the QQ or WeChat share.
 */
package com.melmelia.easycrm.ui.share

import android.graphics.BitmapFactory
import android.graphics.PointF
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.davemorrissey.labs.subscaleview.ImageSource
import com.davemorrissey.labs.subscaleview.ImageViewState
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.melmelia.easycrm.data.network.Network
import com.melmelia.easycrm.ui.ContainerActivity
import com.melmelia.easycrm.ui.base.BaseViewDataBindingFragment
import com.melmelia.easycrm.databinding.FragmentImageSharePreviewBinding
import com.melmelia.easycrm.util.ThrottleOnClickListener
import com.melmelia.easycrm.util.toast
import com.melmelia.easycrm.view.LoadingDialog
import com.melmelia.modulebase.screen.ScreenUtils
import com.melmelia.modulebase.share.ShareUtils
import java.io.File

class ImageSharePreViewFragment : BaseViewDataBindingFragment<FragmentImageSharePreviewBinding>() {

    companion object {
        /**
         * Only the relative path goes into the bundle; initModel adds the base URL later.
         */
        fun startFragment(fragment: Fragment,url:String){
            val b = Bundle()
            b.putString(SHARE_IMG_URL,url)
            val intent = Intent(fragment.context, ContainerActivity::class.java)
            intent.putExtra("fragment", ImageSharePreViewFragment::class.java.name)
            intent.putExtra("bundle", b)
            fragment.startActivity(intent)
        }
        const val SHARE_IMG_URL = "SHARE_IMG_URL"
    }
    private val viewModel by viewModels<ImageSharePreViewViewModel>()
    /**
     * Built on first use, once mActivity exists. Both the Glide callbacks and the globalLoading
     * observer use it, so either one can dismiss a dialog the other showed.
     */
    private val loadingDialog by lazy { LoadingDialog(mActivity) }

    override fun getLayoutID(): Int =com.melmelia.easycrm.R.layout.fragment_image_share_preview

    override fun initModel() {
        arguments?.getString(SHARE_IMG_URL)?.let {
            viewModel.imgURL = Network.IMAGE_SHARE_RELEASE_BASE_URL+it
        }?:run{
            mActivity.finish()
            "图片分享失败".toast()
        }
    }

    override fun initView() {
        initEvent()
        initObserver()
        initImg()
    }

    private fun initImg() {
        // Loads only when initModel has set a URL.
        if(viewModel.imgURL.isNotEmpty()){
            loadImage(viewModel.imgURL)
        }
    }

    private fun initObserver() {
        // first: 1 = QQ, 2 = WeChat; second: local image path
        // A value already held when this view starts observing belongs to an earlier view.
        val handledShare = viewModel.shareImageToWXOrQQ.value
        viewModel.shareImageToWXOrQQ.observe(viewLifecycleOwner){
            // Identity is compared, not equality, so a later share with the same type and path
            // still goes through.
            if (it === handledShare) return@observe
            // Any type code other than 1 or 2 is ignored.
            when(it.first){
                1->{
                    ShareUtils.shareImageByQQ(it.second, mActivity)
                }
                2->{
                    ShareUtils.shareImageByWX(it.second, mContext)
                }
            }
        }
        viewModel.globalLoading.observe(viewLifecycleOwner){
            if (it){
                loadingDialog.showLoading()
            }else{
                loadingDialog.dismiss()
            }
        }
    }

    private fun initEvent() {
        baseBind.tvBack.setOnClickListener(ThrottleOnClickListener{
            mActivity.finish()
        })
        baseBind.llSave.setOnClickListener(ThrottleOnClickListener{
            viewModel.saveBitmapToAlbum(mContext)
        })
        baseBind.llQQ.setOnClickListener(ThrottleOnClickListener {
            viewModel.getShareImagePath(mContext,1)
        })
        baseBind.llWX.setOnClickListener(ThrottleOnClickListener {
            viewModel.getShareImagePath(mContext,2)
        })
    }

    private fun loadImage(data: String?) {
        baseBind.ivPreviewImage.setQuickScaleEnabled(true)
        baseBind.ivPreviewImage.maxScale=15F
        baseBind.ivPreviewImage.setZoomEnabled(true)
        baseBind.ivPreviewImage.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
        // asFile downloads the image into Glide's cache and returns the file, so the scale view
        // can decode it in tiles from disk instead of taking a full bitmap.
        Glide.with(mContext).asFile()
            .load(data)
            .placeholder(com.melmelia.easycrm.R.drawable.image_placeholder)
            .error(com.melmelia.easycrm.R.drawable.image_placeholder)
            .into(object : CustomTarget<File>() {

                // Decodes only the bounds first, so it can choose a display mode from the image
                // size.
                override fun onResourceReady(resource: File, transition: Transition<in File>?) {
                    loadingDialog.dismiss()
                    var options = BitmapFactory.Options()
                    //inJustDecodeBounds为true不解析即不加载到内存
                    options.inJustDecodeBounds = true
                    // With inJustDecodeBounds set, only outWidth and outHeight are filled in and
                    // no bitmap is returned.
                    BitmapFactory.decodeFile(resource.absolutePath, options)
                    val width = options.outWidth
                    val height = options.outHeight
                    options.inJustDecodeBounds = false
                    val screenWidth = ScreenUtils.getAppScreenWidth()
                    val screenHeight =ScreenUtils.getAppScreenHeight()
                    if (height>=screenHeight){
                        // This is integer division. On a 1080-wide screen, a 300-wide image gives
                        // 3 and takes the center-crop branch. A 540-wide image gives 2 and takes
                        // the else branch.
                        if (screenWidth / width >= 3){
                            baseBind.ivPreviewImage.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CENTER_CROP)
                            // Narrow tall images open with saved state scale 0.5, center
                            // PointF(0,0) and orientation 0.
                            baseBind.ivPreviewImage.setImage(
                                ImageSource.uri(Uri.fromFile(resource)),
                                ImageViewState(0.5f, PointF(0f, 0f), 0)
                            )
                        }else{
                            baseBind.ivPreviewImage.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
                            baseBind.ivPreviewImage.setImage(ImageSource.uri(Uri.fromFile(resource)))
                            baseBind.ivPreviewImage.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER_IMMEDIATE)
                        }
                    }else{
                        // Images shorter than the screen use the same setup as tall images that
                        // are not narrow.
                        baseBind.ivPreviewImage.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM)
                        baseBind.ivPreviewImage.setImage(ImageSource.uri(Uri.fromFile(resource)))
                        baseBind.ivPreviewImage.setDoubleTapZoomStyle(SubsamplingScaleImageView.ZOOM_FOCUS_CENTER_IMMEDIATE)
                    }
                }
                // Shows the dialog while the download runs; onResourceReady and onLoadFailed both
                // dismiss it.
                override fun onLoadStarted(placeholder: Drawable?) {
                    super.onLoadStarted(placeholder)
                    loadingDialog.showLoading()
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    loadingDialog.dismiss()
                    "图片加载失败".toast()
                }
                // CustomTarget declares this abstract, so it must be overridden. Nothing is
                // released here.
                override fun onLoadCleared(placeholder: Drawable?) {
                }
            })
    }
}
