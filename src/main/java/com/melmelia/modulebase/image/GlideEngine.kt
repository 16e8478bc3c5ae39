/*
 * Implements PictureSelector's ImageEngine by turning each call into a Glide request tied to the
 * given context. Every method first passes the context to ActivityCompatHelper.assertValidRequest
 * and does nothing if it is rejected. The constructor is private, so the one lazily built instance
 * from createGlideEngine is shared by every caller. The engine itself keeps no state.
 */
package com.melmelia.modulebase.image

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * PictureSelector image loading through Glide.
 */
class GlideEngine private constructor() : ImageEngine {

    /** Preview image. */
    override fun loadImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).load(url).into(imageView)
    }

    /** Image scaled to at most [maxWidth] x [maxHeight]. */
    override fun loadImage(context: Context, imageView: ImageView, url: String?, maxWidth: Int, maxHeight: Int) {
        // Returns before any Glide call, so nothing is loaded into the view for a rejected
        // context.
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        val request = Glide.with(context).load(url)
        // Both bounds must be positive for the size limit to apply. With 0 or a negative value in
        // either, Glide sizes the image to the target view.
        if (maxWidth > 0 && maxHeight > 0) {
            request.override(maxWidth, maxHeight).into(imageView)
        } else {
            request.into(imageView)
        }
    }

    /** Album cover: a small centre-cropped thumbnail with rounded corners. */
    override fun loadAlbumCover(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // override(180, 180) and then sizeMultiplier(0.5f) decode the image at 90 x 90. CenterCrop
        // runs before RoundedCorners(8), so the corners are rounded on the cropped square and not
        // on the full image.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    /** Grid thumbnail. */
    override fun loadGridImage(context: Context, url: String?, imageView: ImageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // A fixed 200 x 200 decode, whatever the cell's size, centre-cropped to fill the view.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .placeholder(com.luck.picture.lib.R.drawable.ps_image_placeholder)
            .into(imageView)
    }

    override fun pauseRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        // Pauses and resumes the request manager of this context, for example while a grid is
        // flung.
        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return
        Glide.with(context).resumeRequests()
    }

    companion object {
        /**
         * by lazy builds the instance on first use under a lock, so concurrent first calls still
         * get the same object.
         */
        private val instance: GlideEngine by lazy { GlideEngine() }

        @JvmStatic
        fun createGlideEngine(): GlideEngine = instance
    }
}
